/*
 * Abstract data-binding holder for one item with a CheckBox and a TextView and a single @Bindable
 * SymptomsItem, whose abstract setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem;

public abstract class SymptomItemBinding extends ViewDataBinding {
  @Bindable
  public SymptomsItem mSymptom;

  @NonNull
  public final CheckBox symptomCheckbox;

  @NonNull
  public final TextView symptomLabel;

  /**
   * Both views are stored once after the base constructor and, being final, cannot be replaced
   * later.
   */
  public SymptomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox symptomCheckbox, TextView symptomLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.symptomCheckbox = symptomCheckbox;
    this.symptomLabel = symptomLabel;
  }

  public abstract void setSymptom(@Nullable SymptomsItem symptom);
}
