/*
 * Abstract data-binding base for a layout with a hint text and an edit field. It is bound to a
 * RatingMode item and a RatingActions presenter through abstract setters, the same two variable
 * types that ChipGroupBinding uses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.RatingActions;
import app.rating.RatingMode;

public abstract class TextInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatEditText inputField;

  @Bindable
  public RatingMode mItem;

  @Bindable
  public RatingActions mPresenter;

  /**
   * textView50 is accepted but not stored; hintText and inputField are the only views this binding
   * keeps.
   */
  public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView50, AppCompatTextView hintText, AppCompatEditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.inputField = inputField;
  }

  public abstract void setItem(@Nullable RatingMode item);

  public abstract void setPresenter(@Nullable RatingActions presenter);
}
