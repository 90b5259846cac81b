/*
 * Holds the views of a status row (a divider, a background, an icon, a title and a subtitle) plus
 * a bindable visibility flag and a LabelPair setting. A concrete subclass implements both setters
 * and the binding logic that applies them to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import subscription.LabelPair;

public abstract class StatusIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public Boolean visible;

  @Bindable
  public LabelPair deviceSetting;

  /**
   * The icon, title and subtitle parameters are stored as iconView, titleView and subtitleView.
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  public StatusIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View background, ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.background = background;
    this.iconView = icon;
    this.titleView = title;
    this.subtitleView = subtitle;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setDeviceSetting(@Nullable LabelPair deviceSetting);
}
