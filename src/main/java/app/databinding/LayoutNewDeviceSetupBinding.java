/*
 * Declares the binding for a card offered during new device setup. It stores the image, name and
 * status views, and holds the context, item listener and devices the layout reads as bindable
 * fields with abstract setters.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.device.Device;

import app.navigation2.DeviceFoundListener;

public abstract class LayoutNewDeviceSetupBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public Context context;

  @Bindable
  public DeviceFoundListener itemViewModel;

  @Bindable
  public Device device;

  @Bindable
  public Device selectedDevice;

  /**
   * Stores the four views once, after the superclass is built; the local field count goes to
   * ViewDataBinding.
   */
  public LayoutNewDeviceSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView imageView, TextView nameText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imageView = imageView;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  /**
   * Each setter accepts null.
   */
  public abstract void setContext(@Nullable Context context);

  public abstract void setItemViewModel(@Nullable DeviceFoundListener itemViewModel);

  public abstract void setDevice(@Nullable Device device);
}
