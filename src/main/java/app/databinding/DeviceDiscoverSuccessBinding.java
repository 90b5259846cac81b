/*
 * Abstract data-binding base for a device-discovery success screen. It exposes title, subtitle,
 * icon and divider views and two bindable values: the owning fragment and a Wi-Fi setup view model
 * named deviceInfo. Subclasses implement the nullable setters for both.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation2.WifiSetupViewModel;

import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;

public abstract class DeviceDiscoverSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final View divider;

  @Bindable
  public DeviceDiscoverSuccessFragment fragment;

  @Bindable
  public WifiSetupViewModel deviceInfo;

  public DeviceDiscoverSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView iconView, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatImageView iconView1, View divider,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    // The iconView field takes the iconView1 argument, which is the second image parameter, not
    // the iconView parameter that follows the binding arguments.
    this.iconView = iconView1;
    this.divider = divider;
  }

  public abstract void setFragment(@Nullable DeviceDiscoverSuccessFragment fragment);

  public abstract void setDeviceInfo(@Nullable WifiSetupViewModel deviceInfo);
}
