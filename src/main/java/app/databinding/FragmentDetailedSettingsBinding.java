/*
 * Feeds the device-settings views from eight values. Two of them, device and statusMessage, are
 * LiveData observed as local fields 0 and 1; the rest are plain values. Each setter stores its
 * value, sets its dirty bit and requests a rebind. setVariable reaches only device, isRecording,
 * deviceName and deviceStatus, and only those four setters notify property listeners.
 * executeBindings updates a view when its value's bit or the 0x100 full-rebind bit is set. The
 * click and editor-action listeners are attached only on a full rebind, such as the one the
 * constructor's invalidateAll requests. Those handlers read mDeviceStatus when the event happens,
 * so they do nothing until it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.request.account.UpdateDeviceInfo;
import app.devicesettings.DetailedSettingsFragment;
import app.util.ViewUtils;
import callback.ClickHandlers;

/**
 * Binding of layout/fragment_detailed_settings as DeviceSettingsBinding6: mapBindings finds its views by id or binding tag. isLocked,
 * which the screen sets while a firmware upgrade is available, shows the upgrade action (extraText, which the screen hides
 * once the upgrade is initiated), and a tap on it asks the screen (deviceStatus) to request the upgrade. The device's name
 * fills the name field, whose Done action saves the typed name; the MAC address (deviceName), the firmware version, the
 * time zone (statusMessage, a tap on it opens the screen's time-zone dialog) and online or offline (isOnline) fill their
 * texts.
 */
public class FragmentDetailedSettingsBinding extends DeviceSettingsBinding6 implements ClickHandlers.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    /**
     * Built in the constructor as ClickHandlers with source id 1. It is attached to the upgrade
     * text, and _internalCallbackOnClick turns id 1 into a firmware-upgrade request.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Built with source id 2 and attached to the time-zone text; any id other than 1 opens the
     * time-zone dialog.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    // bits: 0x1 device, 0x2 isOnline, 0x4 isRecording, 0x8 isLocked, 0x10 statusMessage, 0x20 isMuted,
    // 0x40 deviceName, 0x80 deviceStatus, 0x100 all
    public long mDirtyFlags = -1L;

    public FragmentDetailedSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root at 0 and 34 child views. All are found by binding tag, since
        // sViewsWithIds is empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentDetailedSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData registered through updateLiveDataRegistration: 0
        // for device and 1 for statusMessage.
        super(bindingComponent, root, 2
                , (EditText) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]
                , (ImageButton) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (RelativeLayout) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (AppCompatImageView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (ImageButton) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        ((View) bindings[21]).setTag(null);
        ((View) bindings[22]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        ((View) bindings[25]).setTag(null);
        ((View) bindings[26]).setTag(null);
        ((View) bindings[27]).setTag(null);
        ((View) bindings[28]).setTag(null);
        ((View) bindings[29]).setTag(null);
        ((View) bindings[30]).setTag(null);
        ((View) bindings[31]).setTag(null);
        ((View) bindings[32]).setTag(null);
        ((View) bindings[33]).setTag(null);
        ((View) bindings[34]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandlers(this, 1);
        // Both listeners are assigned before invalidateAll, so the full rebind it requests
        // attaches listeners that are already set.
        mCallback2 = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1ff sets all nine bits, from 0x1 device through 0x100 full rebind.
            mDirtyFlags = 0x1ffL;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only four of the eight values can be set by id. isOnline, isLocked, statusMessage and
        // isMuted have to be set through their own setters. The LiveData cast is unchecked, so its
        // element type is not verified here.
        if (114 == variableId) {
            setDevice((LiveData<Device>) variable);
        }
        else if (349 == variableId) {
            setIsRecording((Boolean) variable);
        }
        else if (136 == variableId) {
            setDeviceName((String) variable);
        }
        else if (513 == variableId) {
            setDeviceStatus((DetailedSettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable LiveData<Device> device) {
        // The registration stops observing any previous LiveData and observes the new one as field
        // 0, so later value changes reach onFieldChange. LiveData observation in data binding
        // needs a lifecycle owner set on the binding.
        updateLiveDataRegistration(0, device);
        this.mDevice = device;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setIsOnline(@Nullable Boolean isOnline) {
        // isOnline, isLocked, statusMessage and isMuted request a rebind without notifying
        // property listeners.
        this.mIsOnline = isOnline;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsRecording(@Nullable Boolean isRecording) {
        this.mIsRecording = isRecording;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }

    @Override
    public void setIsLocked(@Nullable Boolean isLocked) {
        this.mIsLocked = isLocked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setStatusMessage(@Nullable LiveData<String> statusMessage) {
        // The time-zone LiveData is registered as field 1; onFieldChange maps that field to the
        // 0x10 bit.
        updateLiveDataRegistration(1, statusMessage);
        this.mStatusMessage = statusMessage;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsMuted(@Nullable Boolean isMuted) {
        this.mIsMuted = isMuted;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setDeviceName(@Nullable String deviceName) {
        this.mDeviceName = deviceName;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setDeviceStatus(@Nullable DetailedSettingsFragment deviceStatus) {
        this.mDeviceStatus = deviceStatus;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(513);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new value of the device (field 0) or of the time zone (field 1) redraws its views.
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x10L;
        }
        // Returning true reports the change as handled, so the library schedules a rebind for the
        // bit set above.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLocked = mIsLocked;
        // The current value is read on every pass. A null LiveData or a LiveData with no value yet
        // gives a null device.
        Device device = mDevice != null ? mDevice.getValue() : null;
        // Name and firmware texts change only when the device and its data are present. For
        // example, after setDevice with a device that has no data, bit 0x1 is set but both texts
        // keep their old values.
        if ((dirtyFlags & 0x101L) != 0 && device != null && device.getDeviceData() != null) {
            this.nameEditText.setText(device.getDeviceData().getName());
            this.summaryText.setText(device.getDeviceData().getFirmwareVersion());
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // 0x140 is the deviceName bit 0x40 or full rebind. The MAC address string goes to
            // valueText.
            this.valueText.setText(mDeviceName);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // 0x110 is the statusMessage bit 0x10 or full rebind. A missing LiveData or value sets
            // null, which TextView shows as empty.
            this.detailText.setText(mStatusMessage != null ? mStatusMessage.getValue() : null);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // safeUnbox turns a null isOnline into false. For example, before setIsOnline is
            // called, a full rebind shows R.string.offline.
            this.statusLabel.setText(ViewDataBinding.safeUnbox(mIsOnline) ? R.string.online : R.string.offline);
        }
        // 0x108: isLocked or everything is dirty. safeUnbox turns a null isLocked into false,
        // which hides the upgrade action.
        if ((dirtyFlags & 0x108L) != 0) {
            ViewUtils.setVisible(this.extraText, ViewDataBinding.safeUnbox(isLocked));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These are attached only when the full-rebind bit is set, not on every value change.
            this.extraText.setOnClickListener(mCallback1);
            this.detailText.setOnClickListener(mCallback2);
            this.nameEditText.setOnEditorActionListener((view, actionId, event) -> {
                // The screen is read when the action fires, not when the listener is attached, so
                // a screen set later is still used.
                DetailedSettingsFragment screen = mDeviceStatus;
                if (actionId != EditorInfo.IME_ACTION_DONE || screen == null) {
                    // Other actions, or no screen yet, return false, which leaves the action to
                    // the editor's default handling.
                    return false;
                }
                // The typed name is saved on the server; the screen's observer tells of the success.
                UpdateDeviceInfo info = new UpdateDeviceInfo();
                info.setName(view.getText().toString());
                screen.viewModel.deviceUpdateInfo = info;
                // The observer is tied to the screen's view lifecycle, so it stops receiving
                // updates once that view is destroyed.
                screen.viewModel.updateDevice().observe(screen.getViewLifecycleOwner(), screen.updateNameObserver);
                return true;
            });
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DetailedSettingsFragment deviceStatus = mDeviceStatus;
        // Until the screen is set, taps do nothing.
        if (deviceStatus != null && sourceId == 1) {
            // Source 1 is mCallback1, on the upgrade text.
            deviceStatus.requestFirmwareUpgrade();
        } else if (deviceStatus != null) {
            // Any other source opens the time-zone dialog; only 2 is built, on the time-zone text.
            deviceStatus.showTimezoneDialog();
        }
    }
}
