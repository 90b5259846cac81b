/*
 * Abstract data-binding base for a list item showing a device entry. It exposes title, subtitle
 * and icon views and two bindable inputs, a DeviceItem and a Context, whose setters a generated
 * subclass implements.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation2.DeviceItem;

public abstract class ItemIconBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @Bindable
  public DeviceItem mItem;

  @Bindable
  public Context mContext;

  /**
   * Stores the three views; the binding component, root and local field count go straight to
   * ViewDataBinding.
   */
  public ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  public abstract void setItem(@Nullable DeviceItem item);

  public abstract void setContext(@Nullable Context context);
}
