/*
 * Declares the abstract data-binding base for a layout with a chip group, three buttons, two texts
 * and two nested bindings, plus four bindable variables. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and stores each view in a final field.
 * The four abstract setters are left to a concrete subclass, which decides how the m-prefixed
 * fields are filled and when the layout rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import app.rating.RatingActions;
import app.rating.RatingMode;
import app.rating.RatingStyle;

public abstract class ChipGroupBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ItemCountBinding itemCountView;

  @NonNull
  public final RatingBarBinding ratingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView footerText;

  @Bindable
  public RatingMode mItem;

  @Bindable
  public RatingActions mPresenter;

  @Bindable
  public RatingStyle mListener;

  @Bindable
  public Integer mSelectedId;

  /**
   * Views arrive by position, and four of them are Buttons, so a subclass that passes them in a
   * different order still compiles but wires the wrong widget. itemCountView and ratingBar are
   * reached through their own binding types rather than as plain views.
   */
  public ChipGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, Button cancelButton, Button submitButton, ItemCountBinding itemCountView,
      RatingBarBinding ratingBar, TextView titleText, Button skipButton, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.itemCountView = itemCountView;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.skipButton = skipButton;
    this.footerText = footerText;
  }

  public abstract void setItem(@Nullable RatingMode item);

  public abstract void setPresenter(@Nullable RatingActions presenter);

  public abstract void setListener(@Nullable RatingStyle listener);

  public abstract void setSelectedId(@Nullable Integer selectedId);
}
