/*
 * Declares the data-binding holder for a status item: a text view and an icon, plus four @Bindable
 * variables for a player control listener, a selected flag, a label and a count. Each variable is
 * set only through its abstract setter, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.livestream.PlayerControlListener;

public abstract class ItemStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView icon;

  @Bindable
  public PlayerControlListener mViewModel;

  /**
   * The selected flag and the count are boxed, so both can be null when they have not been set.
   */
  @Bindable
  public Boolean mSelected;

  @Bindable
  public String mLabel;

  @Bindable
  public Integer mCount;

  public ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.icon = icon;
  }

  public abstract void setViewModel(@Nullable PlayerControlListener viewModel);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setLabel(@Nullable String label);

  public abstract void setCount(@Nullable Integer count);
}
