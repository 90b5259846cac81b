/*
 * Abstract data-binding base for a number-picker dialog. It holds two NumberPicker views for
 * minimum and maximum plus their labels, a value label and a unit label, and declares no bindable
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final NumberPicker minPicker;

  @NonNull
  public final NumberPicker maxPicker;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final TextView maxLabel;

  public NumberPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView minLabel, TextView maxLabel, NumberPicker minPicker, NumberPicker maxPicker,
      TextView unitLabel, TextView valueLabel, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameters arrive in a different order from the field declarations, so each one is
    // assigned by name.
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.minPicker = minPicker;
    this.maxPicker = maxPicker;
    this.unitLabel = unitLabel;
    this.valueLabel = valueLabel;
  }
}
