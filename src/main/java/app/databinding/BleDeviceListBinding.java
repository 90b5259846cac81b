/*
 * Declares the abstract binding for a device-list layout. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding and keeps six non-null child
 * views, while four public bindable fields hold the layout's variables. Every setter is abstract,
 * so a subclass decides how each variable is stored and rebound.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.sdk.model.device.BleDeviceWrapper;

import bratadex.viewholder.ProfileListAdapter;

public abstract class BleDeviceListBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;
  @NonNull public final View rootDivider;
  @NonNull public final ImageView icon;
  @NonNull public final TextView titleText;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView statusText;

  /**
   * These hold the values layout expressions read, and each has a matching abstract setter below.
   */
  @Bindable public Boolean enabled;
  @Bindable public Context context;
  @Bindable public BleDeviceWrapper bleDevice;
  @Bindable public ProfileListAdapter viewModel;

  /**
   * View arguments must arrive in the order the fields are declared. The three TextView parameters
   * share a type, so swapping them would still compile but would wire the wrong view.
   */
  public BleDeviceListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View rootDivider, ImageView icon, TextView titleText, TextView subtitleText, TextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
      this.rootDivider = rootDivider;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.statusText = statusText;
  }
  public abstract void setEnabled(@Nullable Boolean enabled);
  public abstract void setContext(@Nullable Context context);
  public abstract void setBleDevice(@Nullable BleDeviceWrapper bleDevice);
  public abstract void setViewModel(@Nullable ProfileListAdapter viewModel);
}
