/*
 * Abstract base for a rating layout binding: it holds the action button plus two @Bindable fields,
 * a RatingActions and a RatingMode, for subclasses to fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.rating.RatingActions;
import app.rating.RatingMode;

public abstract class PositiveEventAppRatingLessStarBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @Bindable
  public RatingActions statusModel;

  @Bindable
  public RatingMode settingsModel;

  public PositiveEventAppRatingLessStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup group, Button actionButton, TextView textView) {
    // _localFieldCount tells the base class how many observable fields a subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
