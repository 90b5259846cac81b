/*
 * Abstract data-binding holder with a Lottie animation view, a device icon and a status text. It
 * declares three @Bindable variables: a RemoteDevice, a RemoteDeviceListener and an online flag.
 * The constructor stores the three views once in final fields, and the three abstract setters are
 * left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.discover.RemoteDevice;

import app.navigation2.RemoteDeviceListener;

public abstract class RemoteDeviceBinding extends ViewDataBinding {
  @Bindable
  public RemoteDevice mDevice;

  @Bindable
  public RemoteDeviceListener mDeviceInfo;

  /**
   * mOnline is a boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  public Boolean mOnline;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final AppCompatTextView statusText;

  public RemoteDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView deviceIcon, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.deviceIcon = deviceIcon;
    this.statusText = statusText;
  }

  public abstract void setDeviceInfo(@Nullable RemoteDeviceListener deviceInfo);

  public abstract void setDevice(@Nullable RemoteDevice device);

  public abstract void setOnline(@Nullable Boolean online);
}
