/*
 * Declares the binding for one row of a shareable device list. It keeps the row's name text and
 * status icon, and holds a device, its list entry data and a callbacks object as bindable
 * variables set through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import app.accounts.DeviceActionCallbacks;

public abstract class ListShareDevicesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @Bindable
  public Device mDevice;

  @Bindable
  public DeviceList.DeviceData mDeviceData;

  /**
   * Named a view model but typed as DeviceActionCallbacks, so any implementation of that type can
   * be bound here, and null is accepted by its setter.
   */
  @Bindable
  public DeviceActionCallbacks mViewModel;

  public ListShareDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatImageView iconView, AppCompatImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.statusIcon = statusIcon;
  }

  public abstract void setDevice(@Nullable Device device);

  public abstract void setDeviceData(@Nullable DeviceList.DeviceData deviceData);

  public abstract void setViewModel(@Nullable DeviceActionCallbacks viewModel);
}
