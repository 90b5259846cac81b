/*
 * Keeps a device card's name, image, two layout percentages and click listener in step with four
 * bound values: a device, a device-state listener, a battery level and a signal strength. Each
 * setter stores its value, sets one bit in dirtyFlags, notifies the property change and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose bit, or the rebind-all bit, is set. A click reads the stored device and listener at
 * that moment and hands the device to onDeviceFound.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandlers;
import app.navigation2.DeviceFoundListener;
import app.util.ViewUtils;

import com.jalbebex.sdk.model.device.Device;

public class DeviceCardBinding2 extends DeviceCardBinding implements ClickHandlers.ClickCallback {

    /**
     * Built once in the constructor and attached to rootLayout only when the rebind-all bit 0x10
     * is set.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Taken from slot 1 of the bindings array; slots 0, 2 and 3 go to the superclass as the card,
     * name text and icon.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    // 0x1 signalStrength, 0x2 device, 0x4 deviceState, 0x8 batteryLevel, 0x10 rebind all
    public long dirtyFlags;

    public DeviceCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, and the private constructor reads every one of the
        // four slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DeviceCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
        // -1 has every bit set, so hasPendingBindings reports true from here on, even before
        // invalidateAll narrows the value to 0x10.
        dirtyFlags = -1;
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Passes this binding and id 1; the callback below does not branch on sourceId.
        clickListener = new ClickHandlers(this, 1);
        // Sets 0x10, so the first binding pass writes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of OR-ing them in: every mask in executeBindings includes
            // 0x10, so this bit alone selects all blocks.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each matched id goes to its setter, and an unknown id returns false and changes nothing.
        // The float casts unbox, so ids 627 and 240 need a non-null Float.
        if (627 == variableId) {
            setBatteryLevel((float) variable);
        } else if (114 == variableId) {
            setDevice((Device) variable);
        } else if (119 == variableId) {
            setDeviceState((DeviceFoundListener) variable);
        } else if (240 == variableId) {
            setSignalStrength((float) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the bits and clears them under the same lock, so a bit set by a setter after
            // the copy stays for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float signalStrength = this.mSignalStrength;
        Device device = this.mDevice;
        String deviceName = null;
        float batteryLevel = this.mBatteryLevel;
        Drawable deviceImage = null;

        // Mask 0x12 is device (0x2) or rebind-all. With a null device, the name and image stay
        // null and are still written in the next block.
        if ((dirtyFlags & 0x12L) != 0 && device != null) {
            deviceName = device.getDeviceName(getRoot().getContext());
            deviceImage = device.getMainImageResource(getRoot().getContext());
        }

        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, deviceName);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, deviceImage);
        }
        // Example: after only setBatteryLevel, the flags are 0x8. 0x8 & 0x18 is nonzero, so this
        // block runs. 0x8 & 0x12 and 0x8 & 0x11 are zero, so the name, the image and the icon
        // percentages are left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewUtils.setLayoutPercents(this.nameText, batteryLevel, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewUtils.setLayoutPercents(this.iconImage, signalStrength, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * Sets bit 0x4, which no block in executeBindings tests. A new listener therefore changes no
     * view and only matters when a click reads mDeviceState.
     */
    @Override
    public void setDeviceState(@Nullable DeviceFoundListener deviceState) {
        this.mDeviceState = deviceState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setBatteryLevel(float batteryLevel) {
        this.mBatteryLevel = batteryLevel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(627);
        super.requestRebind();
    }

    @Override
    public void setSignalStrength(float signalStrength) {
        this.mSignalStrength = signalStrength;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.mDevice = device;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the current fields, not values from the last binding pass, so a device set since
        // then is the one delivered. A null listener makes the click do nothing, while a null
        // device is passed on as it is.
        Device device = this.mDevice;
        DeviceFoundListener deviceState = this.mDeviceState;
        boolean deviceState1 = false;

        deviceState1 = (deviceState) != (null);
        if (deviceState1) {
            deviceState.onDeviceFound(device);
        }
    }
}
