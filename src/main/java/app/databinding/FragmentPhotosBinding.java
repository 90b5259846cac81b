/*
 * Declares the abstract binding for a photo list screen. It holds final references to two text
 * views, a background image and a RecyclerView, plus one bound LiveData<Boolean> that a subclass
 * sets through setDeviceListLive.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPhotosBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final TextView deviceSsid;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public LiveData<Boolean> deviceListLive;

  public FragmentPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceName, AppCompatImageView imgBackground, TextView deviceSsid,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.imgBackground = imgBackground;
    this.deviceSsid = deviceSsid;
    this.recyclerView = recyclerView;
  }

  /**
   * Takes the LiveData itself, so the Boolean it carries can change later. Its value is null until
   * one is set.
   */
  public abstract void setDeviceListLive(@Nullable LiveData<Boolean> deviceListLive);
}
