/*
 * Abstract base for a BLE device layout binding that keeps references to the connect button,
 * status icon, text views and scroll content. It declares two bindable variables whose setters a
 * subclass supplies. The constructor passes the binding component, root and local field count to
 * ViewDataBinding before storing the views.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.device.BleDeviceWrapper;

public abstract class BleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button connectButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView rssiText;

  @NonNull
  public final View scrollContent;

  /**
   * Bindable and public, so the field can be read directly. The setters below are abstract, so how
   * a change reaches the views is up to the subclass.
   */
  @Bindable
  public Context context;

  @Bindable
  public BleDeviceWrapper bleDevice;

  public BleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button connectButton, ImageView statusIcon, TextView titleText, TextView descriptionText,
      TextView macText, TextView rssiText, ScrollView scrollView, View scrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectButton = connectButton;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.macText = macText;
    this.rssiText = rssiText;
    this.scrollContent = scrollContent;
  }

  public abstract void setContext(@Nullable Context context);

  public abstract void setBleDevice(@Nullable BleDeviceWrapper bleDevice);
}
