package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import com.jalbebex.android.app.ui.account.DeviceActionListener;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

/**
 * Row for one trusted device. Only six of the ten TextViews passed in are kept;
 * appCompatTextView2, appCompatTextView5, tvTrustedNote and appCompatTextView are dropped.
 */
public abstract class TrustedDevicesBinding3 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deviceName;
    @NonNull
    public final AppCompatImageView deviceIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lastSeenText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView removeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    @Bindable
    public TrustedDevicesInfo mDeviceInfo;
    /**
     * Both flags are primitives and read false until their setters run.
     */
    @Bindable
    public boolean mCurrentDevice;
    @Bindable
    public boolean mHidden;
    @Bindable
    public DeviceActionListener mDeviceActionListener;
    /**
     * Fields are assigned by name match, not by position. Parameter order must still match the
     * callers.
     */
    public TrustedDevicesBinding3(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView appCompatTextView2, androidx.appcompat.widget.AppCompatTextView deviceName, androidx.appcompat.widget.AppCompatTextView appCompatTextView5, AppCompatImageView deviceIcon, androidx.appcompat.widget.AppCompatTextView lastSeenText, androidx.appcompat.widget.AppCompatTextView removeButton, androidx.appcompat.widget.AppCompatTextView tvTrustedNote, androidx.appcompat.widget.AppCompatTextView appCompatTextView, androidx.appcompat.widget.AppCompatTextView statusText, androidx.appcompat.widget.AppCompatTextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceName = deviceName;
        this.deviceIcon = deviceIcon;
        this.lastSeenText = lastSeenText;
        this.removeButton = removeButton;
        this.statusText = statusText;
        this.dateText = dateText;
    }
    public abstract void setDeviceInfo(@Nullable TrustedDevicesInfo DeviceInfo);
    public abstract void setCurrentDevice(boolean CurrentDevice);
    public abstract void setHidden(boolean Hidden);
    public abstract void setDeviceActionListener(@Nullable DeviceActionListener DeviceActionListener);
}
