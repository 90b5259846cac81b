/*
 * Declares the data-binding holder for a toggle row that shows a title and a value text. Two
 * @Bindable variables, a SelectionCallback and an enabled flag, are set through abstract setters
 * that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.SelectionCallback;

public abstract class ToggleTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @Bindable
  public SelectionCallback mViewModel;

  /**
   * A boxed Boolean, so it can be null until setEnabled is called; any code that reads it must
   * handle that case rather than assume false.
   */
  @Bindable
  public Boolean mEnabled;

  public ToggleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelText, AppCompatTextView titleText, AppCompatImageView iconView,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable SelectionCallback viewModel);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
