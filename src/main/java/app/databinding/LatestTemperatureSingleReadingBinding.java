/*
 * Abstract data binding with final references to a title, a card, a label and an editable text
 * field, plus bindable medication data and an enabled flag that a concrete subclass applies
 * through the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

public abstract class LatestTemperatureSingleReadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final EditText inputView;

  @Bindable
  public TemperatureMedicationDataClass mMedication;

  /**
   * A Boolean object rather than a boolean, so it stays null until setEnabled is given a value.
   */
  @Bindable
  public Boolean mEnabled;

  public LatestTemperatureSingleReadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, CardView cardView, TextView labelView,
      EditText inputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cardView = cardView;
    this.labelView = labelView;
    this.inputView = inputView;
  }

  public abstract void setMedication(@Nullable TemperatureMedicationDataClass medication);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
