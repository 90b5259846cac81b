/*
 * Binds a device-connected screen: it shows the discovered network name and the selected device's
 * instruction image, and passes a tap on the title view to the fragment's showSetupState. Each
 * setter stores its value, sets a dirty bit and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock and updates only the views whose inputs changed. Bit
 * 0x1 marks the fragment, 0x2 the view model, and 0x4 a full refresh that also installs the click
 * listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;

public class DeviceConnectSuccessBinding extends DeviceDiscoverSuccessBinding implements callback.ClickHandler.ClickCallback {

    /**
     * Maps layout ids of views that have no binding expression to slots 4 to 7 of the bindings
     * array; slots 0 to 3 hold the root and the views that take bound values.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.connection_success_img, 5);
        sViewsWithIds.put(R.id.vbm_detection_success_msg, 6);
        sViewsWithIds.put(R.id.image_background_view, 7);
    }

    /**
     * Every bit is set from the start, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DeviceConnectSuccessBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an 8-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DeviceConnectSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.view.View) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        final androidx.constraintlayout.widget.ConstraintLayout _root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        _root.setTag(null);
        setRootTag(root);
        // One listener with source id 1; its clicks arrive in _internalCallbackOnClick, which
        // ignores the id because only the title view uses it.
        mCallback1 = new callback.ClickHandler(this, 1);
        // The first bind runs with bit 0x4, and 0x4 also falls inside the 0x6 mask, so the view
        // model fields are read as well as the listener being installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 142 goes to setFragment and 559 to setDeviceInfo; any other id returns false. A
     * value of the wrong type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (142 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment) variable);
        }
        else if (559 == variableId) {
            setDeviceInfo((app.navigation2.WifiSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setDeviceInfo(@Nullable app.navigation2.WifiSetupViewModel deviceInfo) {
        this.deviceInfo = deviceInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(559);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets its bit again for the next pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String deviceInfoRemoteDeviceSsid = null;
        app.navigation2.WifiSetupViewModel deviceInfo = this.deviceInfo;
        android.graphics.drawable.Drawable deviceInfoSelectedDeviceGetInstruction1Drawable = null;
        com.jalbebex.sdk.model.device.Device deviceInfoSelectedDevice = null;
        com.jalbebex.sdk.discover.RemoteDevice deviceInfoRemoteDevice = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                    // Each read is null-guarded, so a missing view model, remote device or
                    // selected device clears that view instead of throwing. For example, with
                    // remoteDevice null, subtitleView gets null text while iconView still gets the
                    // drawable.
                    if (deviceInfo != null) {
                        // read deviceInfo.remoteDevice
                        deviceInfoRemoteDevice = deviceInfo.remoteDevice;
                        // read deviceInfo.selectedDevice
                        deviceInfoSelectedDevice = deviceInfo.selectedDevice;
                    }


                    if (deviceInfoRemoteDevice != null) {
                        // read deviceInfo.remoteDevice.ssid
                        deviceInfoRemoteDeviceSsid = deviceInfoRemoteDevice.ssid;
                    }


                    if (deviceInfoSelectedDevice != null) {
                        // read deviceInfo.selectedDevice.getInstruction1Drawable(getRoot().getContext())
                        deviceInfoSelectedDeviceGetInstruction1Drawable = deviceInfoSelectedDevice.getInstruction1Drawable(getRoot().getContext());
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
        }
        // After setDeviceInfo the flags are 0x2, and 0x2 & 0x6 is nonzero, so both views update;
        // setFragment alone (0x1) updates neither.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, deviceInfoRemoteDeviceSsid);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, deviceInfoSelectedDeviceGetInstruction1Drawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // A fragment set after binding still takes effect, because the field is read at tap time;
        // with no fragment the tap does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.showSetupState();
        }
    }
}
