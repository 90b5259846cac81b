/*
 * Binds a remote-device row that has a device icon, a status text and a connecting animation, with
 * the whole row clickable. Each setter records its variable, sets a dirty bit and requests a
 * rebind. executeBindings clears the bits and updates only the views whose inputs changed. The
 * device supplies the status text (its ssid) and, through its type, the icon's visibility, and the
 * online flag also feeds the icon through ViewUtils. A click on the root layout passes the current
 * device to the device-info listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.navigation2.RemoteDeviceListener;
import app.util.ViewUtils;

import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;

public class ConnectingDeviceBinding extends RemoteDeviceBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The connecting animation is found by its resource id into slot 3 rather than by binding
        // tag, so the constructor clears no tag for it.
        sViewsWithIds.put(R.id.connecting, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener retryClickListener;
    /**
     * Bits are 0x1 device, 0x2 device info, 0x4 online and 0x8 full rebind. The constructor's
     * invalidateAll replaces the -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ConnectingDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 device icon, 2 status text and 3 the id-mapped animation.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ConnectingDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
              (com.airbnb.lottie.LottieAnimationView) bindings[3],
              (android.widget.ImageView) bindings[1],
              (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.deviceIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new ClickHandler(this, 1);
        // ClickHandler id 1 is the only click source, and _internalCallbackOnClick does not branch
        // on it. invalidateAll comes last so the first pass attaches retryClickListener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, android.view.View arg1) {
        // Both values are read at click time. A null deviceInfo makes the click a no-op, while a
        // null device is passed on as is.
        RemoteDeviceListener deviceInfo = mDeviceInfo;
        RemoteDevice device = mDevice;
        final boolean deviceInfoJavaLangObjectNull = (deviceInfo) != (null);
        if (deviceInfoJavaLangObjectNull) {
            deviceInfo.onRemoteDeviceFound(device);
        }
    }

    @Override
    public void setOnline(@Nullable Boolean Online) {
        this.mOnline = Online;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is picked up by the 0xc masks in executeBindings.
        notifyPropertyChanged(394);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemoteDevice device = mDevice;
        java.lang.String deviceSsid = null;
        int cameraImgPlusCameraImgDeviceDeviceTypeDeviceTypeCUSTOM = 0;
        com.jalbebex.sdk.discover.RemoteDevice.DeviceType deviceDeviceType = null;
        boolean deviceDeviceTypeEqualsRemoteDeviceDeviceTypeCUSTOM_TYPE = false;
        java.lang.Boolean online = mOnline;
        boolean onlineAndroidXDatabindingViewDataBindingSafeUnboxOnline = false;

        // Mask 0x9 matches when the device changed or on a full rebind. A null device leaves both
        // the type and the ssid null, so the CUSTOM_TYPE test below is false.
        if ((dirtyFlags & 0x9L) != 0) {

            if (device != null) {
                deviceDeviceType = device.deviceType;
                deviceSsid = device.ssid;
            }

            // equals is only called on a non-null type. Example: CUSTOM_TYPE makes the icon
            // INVISIBLE, which keeps its layout space; any other type, or null, makes it VISIBLE.
            deviceDeviceTypeEqualsRemoteDeviceDeviceTypeCUSTOM_TYPE = androidx.databinding.ViewDataBinding.safeUnbox(deviceDeviceType != null ? deviceDeviceType.equals(com.jalbebex.sdk.discover.RemoteDevice.DeviceType.CUSTOM_TYPE) : false);
            if ((dirtyFlags & 0x9L) != 0) {
                if (deviceDeviceTypeEqualsRemoteDeviceDeviceTypeCUSTOM_TYPE) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            cameraImgPlusCameraImgDeviceDeviceTypeDeviceTypeCUSTOM = deviceDeviceTypeEqualsRemoteDeviceDeviceTypeCUSTOM_TYPE ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // Mask 0xc matches when online changed or on a full rebind. A null Boolean unboxes to
        // false.
        if ((dirtyFlags & 0xcL) != 0) {

            onlineAndroidXDatabindingViewDataBindingSafeUnboxOnline = androidx.databinding.ViewDataBinding.safeUnbox(online);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewUtils.setVisible(this.deviceIcon, onlineAndroidXDatabindingViewDataBindingSafeUnboxOnline);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // This runs after the ViewUtils call. On a pass where both the online and device bits
            // are dirty, the device-type visibility is therefore the last one applied to the icon.
            this.deviceIcon.setVisibility(cameraImgPlusCameraImgDeviceDeviceTypeDeviceTypeCUSTOM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, deviceSsid);
        }
        // Only the full-rebind bit attaches the row click listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(retryClickListener);
        }
    }

    @Override
    public void setDevice(@Nullable RemoteDevice Device) {
        this.mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(528);
        super.requestRebind();
    }

    @Override
    public void setDeviceInfo(@Nullable RemoteDeviceListener DeviceInfo) {
        this.mDeviceInfo = DeviceInfo;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x2, because the listener is only read when the
            // row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any set bit, including the device-info bit, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 overlaps all three masks (0x9, 0xc, 0x8), so a full pass refreshes every view
            // and attaches the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, because the local field count given to super is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A wrongly typed value for a known id
        // throws ClassCastException.
        if (528 == variableId) {
            setDevice((com.jalbebex.sdk.discover.RemoteDevice) variable);
        } else if (529 == variableId) {
            setDeviceInfo((RemoteDeviceListener) variable);
        } else if (394 == variableId) {
            setOnline((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
