/*
 * Abstract data-binding base for a layout with an input field, a RecyclerView, close and info
 * icons, and a header. Four bindable variables, an adapter, a callback, a medication record and a
 * list of symptom items, are set through abstract setters that a concrete subclass implements. The
 * constructor only forwards the component, root and field count to ViewDataBinding and stores the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.SymptomsItemAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.SymptomsListCallBack;
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.util.List;

public abstract class SymptomsBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView symptomsList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView infoIcon;

  /**
   * May be null until setAdapter has been called; the symptomsList view does not receive it from
   * this class.
   */
  @Bindable
  public SymptomsItemAdapter mAdapter;

  @Bindable
  public SymptomsListCallBack mCallback;

  @Bindable
  public TemperatureMedicationDataClass mMedication;

  /**
   * Holds the list reference the setter receives, which may be null, so code reading it must check
   * before iterating.
   */
  @Bindable
  public List<SymptomsItem> mSymptoms;

  /**
   * Views arrive by position. symptomTitle is accepted but kept in no field, so it cannot be
   * reached through this binding.
   */
  public SymptomsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, ConstraintLayout rootLayout, ImageView closeIcon,
      RecyclerView symptomsList, TextView symptomTitle, RelativeLayout headerLayout,
      ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.symptomsList = symptomsList;
    this.headerLayout = headerLayout;
    this.infoIcon = infoIcon;
  }

  public abstract void setAdapter(@Nullable SymptomsItemAdapter adapter);

  public abstract void setCallback(@Nullable SymptomsListCallBack callback);

  public abstract void setMedication(@Nullable TemperatureMedicationDataClass medication);

  public abstract void setSymptoms(@Nullable List<SymptomsItem> symptoms);
}
