/*
 * Binds a device home screen made of three included layouts held in the parent's header, footer
 * and content fields, and fans thirteen variables out to them. Each variable setter sets one dirty
 * bit and requests a rebind. executeBindings forwards the changed values to the included bindings'
 * setters and then executes content, footer and header in that order within the same pass. Changes
 * reported by the children come in through onFieldChange, and the children are kept in step for
 * invalidation, pending checks and lifecycle owner. Several values reach two children, and the
 * devices list also yields a boolean for content.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalbebex.care.R;
import app.device.LinkClickListener;
import app.device.ResourceListener;
import app.model.DeviceItem;

public class PelreRexBinding extends DeviceHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four binding slots; slot 0, the root ConstraintLayout, holds three includes whose
        // bindings fill slots 1 to 3 and are handed to the parent constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"sleep_ace_status_layout", "layout_lux_unlinked", "layout_lux_linked"},
            new int[] {1, 2, 3},
            new int[] {R.layout.sleep_ace_status_layout, R.layout.layout_lux_unlinked, R.layout.layout_lux_linked});
    }
    /**
     * Bits 0x1 to 0x4 come from child change callbacks, 0x8 to 0x8000 from the variables and
     * 0x10000 from invalidateAll; guarded by this object's monitor.
     */
    public long mDirtyFlags = -1L;

    public PelreRexBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private PelreRexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the three ids handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (DeviceListItemBinding) bindings[3]
            , (LayoutLuxUnlinkedBinding) bindings[2]
            , (app.databinding.BatteryStatusBinding) bindings[1]
            );
        // Linking each child as a contained binding lets its changes and rebind requests be
        // handled through this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too, since the children are
        // executed inside this binding's pass.
        if (content.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10000 is in every mask of executeBindings, so a full rebind forwards all thirteen
            // values to the children, null ones included.
            mDirtyFlags = 0x10000L;
        }
        content.invalidateAll();
        footer.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (314 == variableId) {
            setIsOnline((java.lang.Boolean) variable);
        }
        else if (524 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (607 == variableId) {
            setDeviceState((ResourceListener) variable);
        }
        else if (416 == variableId) {
            setDeviceHandler((LinkClickListener) variable);
        }
        else if (27 == variableId) {
            setMideNix((com.jalbebex.sdk.model.entity.MideNix) variable);
        }
        else if (519 == variableId) {
            setRealTimeData((com.pelrerex.sdk.binatone.domain.RealTimeData) variable);
        }
        else if (466 == variableId) {
            setIsMuted((java.lang.Boolean) variable);
        }
        else if (372 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (423 == variableId) {
            setDevices((java.util.List<DeviceItem>) variable);
        }
        else if (328 == variableId) {
            setIsRecording((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setBattery((com.pelrerex.sdk.binatone.domain.BatteryBean) variable);
        }
        else if (77 == variableId) {
            // deviceData has no setter call here; this branch does the same steps as the setters:
            // store, set bit 0x4000, notify and request a rebind.
            this.deviceData = (com.jalbebex.sdk.model.vo.response.device.DeviceList.DeviceData) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(77);
            super.requestRebind();
        }
        else if (48 == variableId) {
            setResource((com.jalbebex.sdk.model.vo.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMideNix(@Nullable com.jalbebex.sdk.model.entity.MideNix MideNix) {
        this.mideNix = MideNix;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsOnline(@Nullable java.lang.Boolean Selected) {
        this.isOnline = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }
    @Override
    public void setIsRecording(@Nullable java.lang.Boolean Muted) {
        this.isRecording = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean Playing) {
        this.isPlaying = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(372);
        super.requestRebind();
    }
    @Override
    public void setDevices(@Nullable java.util.List<DeviceItem> Devices) {
        this.devices = Devices;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(423);
        super.requestRebind();
    }
    @Override
    public void setIsMuted(@Nullable java.lang.Boolean Recording) {
        this.isMuted = Recording;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(466);
        super.requestRebind();
    }
    @Override
    public void setBattery(@Nullable com.pelrerex.sdk.binatone.domain.BatteryBean Battery) {
        this.battery = Battery;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setRealTimeData(@Nullable com.pelrerex.sdk.binatone.domain.RealTimeData RealTimeData) {
        this.realTimeData = RealTimeData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(519);
        super.requestRebind();
    }
    @Override
    public void setDeviceHandler(@Nullable LinkClickListener DeviceHandler) {
        this.deviceHandler = DeviceHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(416);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable java.lang.Boolean Online) {
        this.isSelected = Online;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(524);
        super.requestRebind();
    }
    @Override
    public void setDeviceState(@Nullable ResourceListener DeviceState) {
        this.deviceState = DeviceState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(607);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.jalbebex.sdk.model.vo.Resource Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Children report changes under local ids 0 to 2; an unknown id returns false, which tells
        // the base class no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((LayoutLuxUnlinkedBinding) object, fieldId);
            case 1 :
                return onChangeHeader((DeviceListItemBinding) object, fieldId);
            case 2 :
                return onChangeMBindingStatus((app.databinding.BatteryStatusBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole included binding
    private boolean onChangeFooter(LayoutLuxUnlinkedBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true after marking the bit asks the base class to schedule a rebind; other
            // field ids are ignored and return false.
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(DeviceListItemBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBindingStatus(app.databinding.BatteryStatusBinding MBindingStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied after the bits were cleared, so a setter that runs during this
        // pass sets a fresh bit and causes another pass rather than being lost.
        java.lang.Boolean selected = isOnline;
        java.lang.Boolean online = isSelected;
        ResourceListener deviceState = this.deviceState;
        LinkClickListener deviceHandler = this.deviceHandler;
        com.jalbebex.sdk.model.entity.MideNix mideNix = this.mideNix;
        com.pelrerex.sdk.binatone.domain.RealTimeData realTimeData = this.realTimeData;
        java.lang.Boolean recording = isRecording;
        java.lang.Boolean playing = isPlaying;
        java.util.List<DeviceItem> devices = this.devices;
        java.lang.Boolean muted = isMuted;
        com.pelrerex.sdk.binatone.domain.BatteryBean battery = this.battery;
        com.jalbebex.sdk.model.vo.response.device.DeviceList.DeviceData deviceData = this.deviceData;
        com.jalbebex.sdk.model.vo.Resource resource = this.resource;

        boolean devicesSize0 = false;

        // devicesSize0 stays false for a null or empty list; for example, a list of 2 items makes
        // it true and content.setIsConnected receives true below.
        if ((dirtyFlags & 0x10800L) != 0) {

                if((dirtyFlags & 0x10800L) != 0) {
                    if(devices != null) {
                        devicesSize0 = devices.size() > 0;
                    }
                }
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            // The same deviceHandler value goes to both header and footer.
            this.header.setItem(deviceHandler);
            this.footer.setDeviceItem(deviceHandler);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            this.header.setDevice(deviceData);
            this.footer.setDeviceData(deviceData);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            this.header.setSelected(selected);
            this.footer.setSelected(selected);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            this.header.setOnline(playing);
        }
        // One change of devices updates header, footer and content together, so the three views
        // agree on the same list.
        if ((dirtyFlags & 0x10800L) != 0) {
            this.header.setDevices(devices);
            this.footer.setDeviceItems(devices);
            this.content.setIsConnected(devicesSize0);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            this.header.setChecked(muted);
            this.footer.setOnline(muted);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            this.content.setMideNix(mideNix);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            this.content.setBatteryInfo(battery);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.content.setResource(resource);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            this.content.setResourceListener(deviceState);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            this.content.setRealTimeData(realTimeData);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            this.content.setIsCharging(recording);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            this.content.setHasLowBattery(online);
        }
        // The children run only after all their setters above have been called, so each one draws
        // from the full set of new values in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(content);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footer);
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): header
        flag 2 (0x4L): mBindingStatus
        flag 3 (0x8L): selected
        flag 4 (0x10L): online
        flag 5 (0x20L): deviceState
        flag 6 (0x40L): deviceHandler
        flag 7 (0x80L): mideNix
        flag 8 (0x100L): realTimeData
        flag 9 (0x200L): recording
        flag 10 (0x400L): playing
        flag 11 (0x800L): devices
        flag 12 (0x1000L): muted
        flag 13 (0x2000L): battery
        flag 14 (0x4000L): deviceData
        flag 15 (0x8000L): resource
        flag 16 (0x10000L): null
    flag mapping end*/
}
