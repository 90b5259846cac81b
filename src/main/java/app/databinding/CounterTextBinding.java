/*
 * An abstract binding for a view that shows one count. It keeps the AppCompatTextView and a
 * nullable Integer mCount, and a concrete subclass implements setCount.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CounterTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countText;

  /**
   * Boxed Integer, so the count can be null, which is separate from zero.
   */
  @Bindable
  public Integer mCount;

  public CounterTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
  }

  public abstract void setCount(@Nullable Integer count);
}
