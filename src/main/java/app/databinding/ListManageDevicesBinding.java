/*
 * Holds the views of one trusted-device row and four variables: the device info, two flags and an
 * action listener. Each variable has an abstract setter that a subclass implements, so this class
 * only stores view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import com.jalbebex.android.app.ui.account.DeviceActionListener;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

/**
 * Row for one trusted device. Of the ten views passed in, only tvTrustedNote is not kept.
 */
public abstract class ListManageDevicesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView colon1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deviceNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView colon3;
    @NonNull
    public final AppCompatImageView deviceIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lastSeenText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deviceRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lastAccessedText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    /**
     * Set through setDeviceInfo, which accepts null.
     */
    @Bindable
    public TrustedDevicesInfo mDeviceInfo;
    /**
     * mCurrentDevice and mHidden are primitive booleans, so both start false until set, and their
     * setters cannot take null.
     */
    @Bindable
    public boolean mCurrentDevice;
    @Bindable
    public boolean mHidden;
    /**
     * Nullable, as its setter allows.
     */
    @Bindable
    public DeviceActionListener mDeviceActionListener;
    /**
     * Parameters arrive in layout order, and each kept view is stored under its own parameter
     * name.
     */
    public ListManageDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView colon1, androidx.appcompat.widget.AppCompatTextView deviceNameText, androidx.appcompat.widget.AppCompatTextView colon3, AppCompatImageView deviceIcon, androidx.appcompat.widget.AppCompatTextView lastSeenText, androidx.appcompat.widget.AppCompatTextView deviceRow, androidx.appcompat.widget.AppCompatTextView tvTrustedNote, androidx.appcompat.widget.AppCompatTextView lastAccessedText, androidx.appcompat.widget.AppCompatTextView locationText, androidx.appcompat.widget.AppCompatTextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colon1 = colon1;
        this.deviceNameText = deviceNameText;
        this.colon3 = colon3;
        this.deviceIcon = deviceIcon;
        this.lastSeenText = lastSeenText;
        // deviceRow is a text view holding the sixth argument; the next field, lastAccessedText,
        // takes the eighth.
        this.deviceRow = deviceRow;
        this.lastAccessedText = lastAccessedText;
        this.locationText = locationText;
        this.dateText = dateText;
    }
    /**
     * These setters are abstract, so a subclass defines how each value is stored and when the row
     * rebinds; the two boolean setters take primitives.
     */
    public abstract void setDeviceInfo(@Nullable TrustedDevicesInfo DeviceInfo);
    public abstract void setCurrentDevice(boolean CurrentDevice);
    public abstract void setHidden(boolean Hidden);
    public abstract void setDeviceActionListener(@Nullable DeviceActionListener DeviceActionListener);
}
