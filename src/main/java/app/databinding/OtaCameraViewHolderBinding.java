/*
 * Declares the view references and bindable variables for a layout that shows a device: title,
 * subtitle and status text, an action button, a divider and two nested bindings. The seven view
 * fields are final and are set once by the constructor from the views passed in. The five
 * variables are public fields, and a concrete subclass supplies their values through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.DeviceActionListener;

import com.jalbebex.sdk.model.device.Device;

public abstract class OtaCameraViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final TextView statusText;
    /**
     * Typed as binding classes rather than views, so callers reach the nested layout's views
     * through these objects.
     */
    @NonNull
    public final DeviceBinding deviceLayout;
    @NonNull
    public final ToggleBinding toggleLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final View divider;
    /**
     * Boxed Booleans here and in mEnabled, so each can be null as well as true or false.
     */
    @Bindable
    public Boolean mSelected;
    @Bindable
    public Device mDevice;
    /**
     * A second Device value held beside mDevice, each with its own setter.
     */
    @Bindable
    public Device mPreviousDevice;
    @Bindable
    public DeviceActionListener mDeviceStatus;
    @Bindable
    public Boolean mEnabled;

    public OtaCameraViewHolderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText,
            AppCompatImageButton actionButton, TextView statusText, DeviceBinding deviceLayout,
            ToggleBinding toggleLayout, AppCompatTextView subtitleText, View divider) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.deviceLayout = deviceLayout;
        this.toggleLayout = toggleLayout;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public abstract void setDevice(@Nullable Device Device);
    public abstract void setPreviousDevice(@Nullable Device PreviousDevice);
    public abstract void setDeviceStatus(@Nullable DeviceActionListener DeviceStatus);
    public abstract void setSelected(@Nullable Boolean Selected);
    public abstract void setEnabled(@Nullable Boolean Enabled);
}
