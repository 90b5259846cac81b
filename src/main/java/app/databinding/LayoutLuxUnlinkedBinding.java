/*
 * Abstract data-binding base for a device list row: it keeps references to three of the row's
 * views and five @Bindable variables. The setters that assign those variables are left to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import app.device.LinkClickListener;
import app.model.DeviceItem;

import java.util.List;

public abstract class LayoutLuxUnlinkedBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ImageView iconView;

  @Bindable
  public LinkClickListener deviceItem;

  @Bindable
  public DeviceList.DeviceData deviceData;

  @Bindable
  public Boolean selected;

  @Bindable
  public Boolean online;

  @Bindable
  public List<DeviceItem> deviceItems;

  /**
   * Of the six views passed in, only the device name, account message and device image are stored.
   * The guideline and txtPaired arguments are not kept, so code cannot reach those views through
   * this binding.
   */
  public LayoutLuxUnlinkedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView txtdeviceName,
                                Guideline accountMessageGuideline,
                                TextView txtPaired,
                                TextView txtAccountMessage,
                                ImageView imgdevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = txtdeviceName;
    this.statusView = txtAccountMessage;
    this.iconView = imgdevice;
  }

  /**
   * Each setter takes a nullable value, so the Boolean variables may hold null rather than false.
   */
  public abstract void setDeviceItem(@Nullable LinkClickListener deviceItem);

  public abstract void setDeviceData(@Nullable DeviceList.DeviceData deviceData);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setDeviceItems(@Nullable List<DeviceItem> deviceItems);

  public abstract void setOnline(@Nullable Boolean online);
}
