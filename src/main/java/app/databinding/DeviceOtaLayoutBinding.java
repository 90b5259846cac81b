/*
 * Binds an OTA firmware card: the device name in the title, an upgrade status line, and a
 * description whose visibility depends on enabled and selected. It also passes device, enabled and
 * selected on to the two included child bindings. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and redraws
 * only the views whose mask matches. The action button's click runs _internalCallbackOnClick,
 * which reads the current field values at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.accounts.DeviceActionListener;

import callback.ClickHandlers;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

/**
 * OTA card binding. It embeds two included layouts (deviceLayout, toggleLayout) and forwards
 * invalidation, the lifecycle owner and the pending-binding check to them, so the card and its
 * children refresh together.
 */
public class DeviceOtaLayoutBinding extends OtaCameraViewHolderBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The binding has nine slots. setIncludes(1, ...) places both included layouts inside the
        // view in slot 1, the ConstraintLayout, and fills slots 6 and 7 with their bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"ota_available_layout", "ota_in_progress_layout"}, new int[]{6, 7},
                new int[]{R.layout.ota_available_layout, R.layout.ota_in_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // The view with R.id.view has no bound expression, but it is still looked up into slot 8
        // so that the superclass constructor receives it.
        sViewsWithIds.put(R.id.view, 8);
    }

    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 and 0x2 mean a child binding changed, 0x4 previousDevice, 0x8 device, 0x10
     * deviceStatus, 0x20 selected, 0x40 enabled, and 0x80 a full invalidation. The starting value
     * of -1 sets every bit, but the constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;

    public DeviceOtaLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DeviceOtaLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1, which onFieldChange matches to the device
        // and toggle child bindings.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageButton) bindings[4]
                , (TextView) bindings[2]
                , (DeviceBinding) bindings[6]
                , (ToggleBinding) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[8]
        );
        // The layout set tags on these views so they could be found for binding; those tags are
        // cleared once the views are mapped.
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.statusText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registering the included bindings as contained routes a rebind requested by a child
        // through this binding.
        setContainedBinding(this.deviceLayout);
        setContainedBinding(this.toggleLayout);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandlers(this, 1);
        // Marks everything dirty, so the first executeBindings sets every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. 0x80 alone matches every mask in executeBindings, so
            // other pending bits would add nothing.
            mDirtyFlags = 0x80L;
        }
        deviceLayout.invalidateAll();
        toggleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the child-change bits 0x1 and 0x2 that
            // executeBindings never tests. The children are asked only when this binding has
            // nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceLayout.hasPendingBindings()) {
            return true;
        }
        if (toggleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceLayout.setLifecycleOwner(lifecycleOwner);
        toggleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id not listed returns false, so the caller learns this layout has no such variable. A
        // value of the wrong type for a listed id fails at the cast.
        boolean variableSet = true;
        if (467 == variableId) {
            setPreviousDevice((Device) variable);
        } else if (114 == variableId) {
            setDevice((Device) variable);
        } else if (119 == variableId) {
            setDeviceStatus((DeviceActionListener) variable);
        } else if (298 == variableId) {
            setSelected((Boolean) variable);
        } else if (458 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreviousDevice(@Nullable Device PreviousDevice) {
        this.mPreviousDevice = PreviousDevice;
        synchronized (this) {
            // previousDevice is only read in _internalCallbackOnClick at click time, so no mask in
            // executeBindings tests 0x4.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers of this binding about the change. requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(467);
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable Device Device) {
        this.mDevice = Device;
        synchronized (this) {
            // Bit 0x8 is in mask 0x88, which redraws the title and passes the device to the
            // included device layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setDeviceStatus(@Nullable DeviceActionListener DeviceStatus) {
        this.mDeviceStatus = DeviceStatus;
        synchronized (this) {
            // deviceStatus is likewise read only in _internalCallbackOnClick.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Bit 0x20 drives the selected branch (mask 0xa0) and the description visibility (mask
            // 0xe0).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            // Bit 0x40 drives the status text and both children's enabled state (mask 0xc0), as
            // well as the description visibility (mask 0xe0).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(458);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMboundView1((DeviceBinding) object, fieldId);
            case 1:
                return onChangeMboundView2((ToggleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the child dirty. Returning true lets the base class request a rebind, while
     * any other fieldId returns false and nothing follows.
     */
    private boolean onChangeMboundView1(DeviceBinding ViewDeviceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView2(ToggleBinding ToggleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together under the lock. A setter that runs while
            // the views are being updated therefore sets fresh bits and causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Device device = mDevice;
        Boolean selected = mSelected;
        Boolean enabled = mEnabled;
        String upgradeStatusString = null;
        String deviceNameString = null;
        // A null device or null device data leaves the name null, which clears the title.
        if ((dirtyFlags & 0x88L) != 0) {
            DeviceList.DeviceData deviceDeviceData = null;
            if (device != null) {
                deviceDeviceData = device.getDeviceData();
            }
            if (deviceDeviceData != null) {
                deviceNameString = deviceDeviceData.getName();
            }
        }
        int upgradeDescriptionVisibility = 0;
        boolean notEnabled;
        if ((dirtyFlags & 0xe0L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset enabled counts as not
            // enabled.
            boolean enabledBool = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0xc0L) != 0) {
                // Bits 0x100 and above exist only in this local copy, where they record which
                // branch was taken; they never reach mDirtyFlags.
                dirtyFlags |= enabledBool ? 0x200L : 0x100L;
            }
            notEnabled = !enabledBool;
            if ((dirtyFlags & 0xe0L) != 0) {
                if (notEnabled) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                // Enabled true shows the in-progress text; false or null shows the
                // upgrade-required text.
                upgradeStatusString = statusText.getResources()
                        .getString(enabledBool ? R.string.firmware_upgrade_in_progress
                        : R.string.firmware_upgrade_required);
            }
        } else {
            notEnabled = false;
        }
        boolean selectedBool;
        // 0x2000 is set only when enabled is false or null, so selected is read only in that case.
        if ((dirtyFlags & 0x2000L) != 0) {
            selectedBool = ViewDataBinding.safeUnbox(selected);
        } else {
            selectedBool = false;
        }
        long visibilityFlags = dirtyFlags & 0xe0L;
        // Worked case: with enabled null and selected true, notEnabled is true, 0x2000 is set and
        // selectedBool is true, so visibility stays 0 (VISIBLE). With enabled true, selectedBool
        // is forced to false and the description becomes GONE.
        if (visibilityFlags != 0) {
            // the description is only shown when not enabled and selected
            if (!notEnabled) {
                selectedBool = false;
            }
            if (visibilityFlags != 0) {
                dirtyFlags |= selectedBool ? 0x800L : 0x400L;
            }
            if (!selectedBool) {
                upgradeDescriptionVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, deviceNameString);
            this.deviceLayout.setDevice(device);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only a full invalidation reattaches the listener. It reads the variables when
            // clicked, so later setter calls need no rebind for it.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, upgradeStatusString);
            // The children receive the boxed Boolean as given, null included, not the unboxed
            // flag.
            this.deviceLayout.setEnabled(enabled);
            this.toggleLayout.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.deviceLayout.setSelected(selected);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.subtitleText.setVisibility(upgradeDescriptionVisibility);
        }
        // The children run after this binding has pushed its values to them, so they render the
        // device, enabled and selected just set.
        executeBindingsOn(deviceLayout);
        executeBindingsOn(toggleLayout);
    }

    /**
     * sourceId is ignored because the only listener uses id 1. If no deviceStatus is set, a click
     * does nothing; device and previousDevice may be null and are passed as they are.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        Device previousDevice = mPreviousDevice;
        boolean deviceStatusJavaLangObjectNull = false;
        Device device = mDevice;
        DeviceActionListener deviceStatus = mDeviceStatus;

        deviceStatusJavaLangObjectNull = (deviceStatus) != (null);
        if (deviceStatusJavaLangObjectNull) {
            deviceStatus.onDeviceReplaced(device, previousDevice);
        }
    }
}
