/*
 * Drives the pan-tilt control views according to a device and a LiveData alignment. Setters record
 * a dirty bit and request a rebind. executeBindings takes and clears those bits, derives
 * visibilities from the device's pan-tilt support and from the current alignment, and applies only
 * the groups whose inputs changed. The deviceState LiveData is observed as local field 0, so its
 * value changes come back through onFieldChange and mark bit 1 without any setter call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;

import app.pumping.model.Alignment;

/**
 * Binds pan-tilt controls onto the views of PanTiltLayoutBinding. Dirty bits: 1 is deviceState, 2
 * is device, 4 is a full rebind. Higher bits only record which branch each condition took during
 * one executeBindings pass.
 */
public class PanTiltControlBinding extends PanTiltLayoutBinding {
    @NonNull
    public final RelativeLayout panTiltContainer;
    @NonNull
    public final RelativeLayout panTiltLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 4 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public PanTiltControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, indices 0 to 13, with the views found under root; the
        // casts below depend on that index layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    private PanTiltControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves a single observed slot, used by deviceState at id 0. Slots
        // 4 and 9 are the two containers kept by this class; the rest go to the parent's fields.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (ImageView) bindings[2],
                (LottieAnimationView) bindings[3], (ImageView) bindings[7], (LottieAnimationView) bindings[8],
                (ImageView) bindings[10], (LottieAnimationView) bindings[11], (ImageView) bindings[12],
                (LottieAnimationView) bindings[13], (RelativeLayout) bindings[0], (ImageView) bindings[5],
                (LottieAnimationView) bindings[6]);
        // mapBindings located these views through their layout tags; clearing the tags afterwards
        // leaves each view's tag free for other use.
        this.mainLayout.setTag((Object)null);
        this.panTiltContainer = (RelativeLayout)bindings[4];
        this.panTiltContainer.setTag((Object)null);
        this.panTiltLayout = (RelativeLayout)bindings[9];
        this.panTiltLayout.setTag((Object)null);
        this.alertIcon.setTag((Object)null);
        this.alertAnimation.setTag((Object)null);
        this.wifiIcon.setTag((Object)null);
        this.wifiAnimation.setTag((Object)null);
        this.batteryIcon.setTag((Object)null);
        this.batteryAnimation.setTag((Object)null);
        this.cameraIcon.setTag((Object)null);
        this.cameraAnimation.setTag((Object)null);
        this.secondaryLayout.setTag((Object)null);
        this.settingsIcon.setTag((Object)null);
        this.settingsAnimation.setTag((Object)null);
        this.setRootTag(root);
        // Sets bit 4 so the first pass evaluates and applies both the device group and the state
        // group.
        this.invalidateAll();
    }

    @Override
    public void setDevice(@Nullable Device device) {
        // The field is assigned before bit 2 is set, so a pass triggered by this change always
        // reads the new device.
        this.device = device;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Id 114 is the same id setVariable routes to this setter.
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter running during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Device device = this.device;
        LiveData<Alignment> deviceState = this.deviceState;
        // Bit 1 marks deviceState, bit 2 marks device, bit 4 marks a full rebind.
        long deviceDirty = dirtyFlags & 6L;
        boolean deviceDoesHavePanTilt;
        int centerSupportVisibility;
        int panTiltLayoutVisibility;
        // Runs only for bit 2 or 4. A null device counts as supporting neither pan-tilt nor
        // centering, which makes mainLayout INVISIBLE and panTiltLayout GONE.
        if (deviceDirty != 0L) {
            boolean deviceDoesSupportPanTiltCenter;
            if (device != null) {
                deviceDoesSupportPanTiltCenter = device.doesSupportPanTiltCenter();
                deviceDoesHavePanTilt = device.doesHavePanTilt();
            } else {
                deviceDoesSupportPanTiltCenter = false;
                deviceDoesHavePanTilt = false;
            }

            if (deviceDirty != 0L) {
                dirtyFlags |= deviceDoesSupportPanTiltCenter ? 268435456L : 134217728L;
            }

            if ((6L & dirtyFlags) != 0L) {
                if (deviceDoesHavePanTilt) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 67108864L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 33554432L;
                }
            }

            // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE. A device without center support
            // keeps mainLayout's space (INVISIBLE), while a device without pan-tilt removes
            // panTiltLayout entirely (GONE).
            centerSupportVisibility = deviceDoesSupportPanTiltCenter ? 0 : 4;
            panTiltLayoutVisibility = deviceDoesHavePanTilt ? 0 : 8;
        } else {
            // These defaults are never applied, because the device group is written only when bit
            // 2 or 4 is set.
            panTiltLayoutVisibility = 0;
            centerSupportVisibility = 0;
            deviceDoesHavePanTilt = false;
        }

        long stateDirty = dirtyFlags & 5L;
        boolean stateNONE;
        int centerAnimationVisibility;
        int centerIconVisibility;
        int rightAnimationVisibility;
        int forwardIconVisibility;
        int rightIconVisibility;
        int leftAnimationVisibility;
        int backwardIconVisibility;
        int leftIconVisibility;
        int backwardAnimationVisibility;
        int forwardAnimationVisibility;
        if (stateDirty != 0L) {
            // A null LiveData or a null value matches no alignment, so every animation becomes
            // GONE, every icon VISIBLE, and every icon disabled, since stateNONE is false.
            Alignment align = deviceState != null ? deviceState.getValue() : null;
            boolean stateCENTER = align == Alignment.CENTER;
            boolean stateFORWARD = align == Alignment.FORWARD;
            boolean stateRIGHT = align == Alignment.RIGHT;
            boolean stateBACKWARD = align == Alignment.BACKWARD;
            stateNONE = align == Alignment.NONE;
            boolean stateLEFT = align == Alignment.LEFT;

            if (stateDirty != 0L) {
                dirtyFlags |= stateCENTER ? 16777216L : 8388608L;
            }

            if ((5L & dirtyFlags) != 0L) {
                dirtyFlags |= !stateCENTER ? 4194304L : 2097152L;
            }

            if ((5L & dirtyFlags) != 0L) {
                dirtyFlags |= stateFORWARD ? 256L : 128L;
            }

            if ((5L & dirtyFlags) != 0L) {
                dirtyFlags |= stateRIGHT ? 1073741824L : 536870912L;
            }

            if ((5L & dirtyFlags) != 0L) {
                dirtyFlags |= !stateFORWARD ? 4294967296L : 2147483648L;
            }

            if ((5L & dirtyFlags) != 0L) {
                dirtyFlags |= stateBACKWARD ? 1048576L : 524288L;
            }

            if ((5L & dirtyFlags) != 0L) {
                dirtyFlags |= stateNONE ? 4096L : 2048L;
            }

            if ((5L & dirtyFlags) != 0L) {
                dirtyFlags |= !stateBACKWARD ? 1024L : 512L;
            }

            if ((5L & dirtyFlags) != 0L) {
                dirtyFlags |= !stateLEFT ? 16384L : 8192L;
            }

            if ((5L & dirtyFlags) != 0L) {
                dirtyFlags |= !stateRIGHT ? 262144L : 131072L;
            }

            if ((5L & dirtyFlags) != 0L) {
                dirtyFlags |= stateLEFT ? 16L : 8L;
            }

            // Each direction pairs an icon with an animation: CENTER with alert, FORWARD with
            // wifi, LEFT with battery, RIGHT with camera, BACKWARD with settings. For RIGHT,
            // cameraIcon becomes GONE and cameraAnimation VISIBLE, while the other four icons stay
            // VISIBLE and their animations GONE.
            centerAnimationVisibility = stateCENTER ? 0 : 8;
            centerIconVisibility = !stateCENTER ? 0 : 8;
            rightAnimationVisibility = stateRIGHT ? 0 : 8;
            forwardIconVisibility = !stateFORWARD ? 0 : 8;
            rightIconVisibility = !stateRIGHT ? 0 : 8;
            leftAnimationVisibility = stateLEFT ? 0 : 8;
            backwardIconVisibility = !stateBACKWARD ? 0 : 8;
            leftIconVisibility = !stateLEFT ? 0 : 8;
            backwardAnimationVisibility = stateBACKWARD ? 0 : 8;
            forwardAnimationVisibility = stateFORWARD ? 0 : 8;
        } else {
            // Unused defaults; the state group is written only when bit 1 or 4 is set.
            stateNONE = false;
            leftIconVisibility = 0;
            leftAnimationVisibility = 0;
            rightIconVisibility = 0;
            rightAnimationVisibility = 0;
            centerAnimationVisibility = 0;
            forwardAnimationVisibility = 0;
            centerIconVisibility = 0;
            forwardIconVisibility = 0;
            backwardAnimationVisibility = 0;
            backwardIconVisibility = 0;
        }

        boolean showPanTiltContainer;
        // Bit 67108864 is set in this pass only when the device group ran and the device has
        // pan-tilt, so doesLeftRightPanTiltOnly is queried only then. A left-right-only device
        // hides the container.
        if ((67108864L & dirtyFlags) != 0L) {
            showPanTiltContainer = !(device != null ? device.doesLeftRightPanTiltOnly() : false);
        } else {
            showPanTiltContainer = false;
        }

        long panTiltDirty = dirtyFlags & 6L;
        int panTiltContainerVisibility;
        if (panTiltDirty != 0L) {
            // A device without pan-tilt hides the container whatever the left-right check
            // returned. Device null, or no pan-tilt, gives GONE.
            if (!deviceDoesHavePanTilt) {
                showPanTiltContainer = false;
            }

            if (panTiltDirty != 0L) {
                dirtyFlags |= showPanTiltContainer ? 65536L : 32768L;
            }

            panTiltContainerVisibility = showPanTiltContainer ? 0 : 8;
        } else {
            panTiltContainerVisibility = 0;
        }

        // Device-derived visibilities are written only when bit 2 or 4 is set, so an alignment
        // change alone leaves these three containers untouched.
        if ((6L & dirtyFlags) != 0L) {
            this.mainLayout.setVisibility(centerSupportVisibility);
            this.panTiltContainer.setVisibility(panTiltContainerVisibility);
            this.panTiltLayout.setVisibility(panTiltLayoutVisibility);
        }

        if ((5L & dirtyFlags) != 0L) {
            // Icons are enabled only while the alignment is exactly NONE. Any direction, a null
            // LiveData or a null value disables all five.
            this.alertIcon.setEnabled(stateNONE);
            this.alertIcon.setVisibility(centerIconVisibility);
            this.alertAnimation.setVisibility(centerAnimationVisibility);
            this.wifiIcon.setVisibility(forwardIconVisibility);
            this.wifiIcon.setEnabled(stateNONE);
            this.wifiAnimation.setVisibility(forwardAnimationVisibility);
            this.batteryIcon.setVisibility(leftIconVisibility);
            this.batteryIcon.setEnabled(stateNONE);
            this.batteryAnimation.setVisibility(leftAnimationVisibility);
            this.cameraIcon.setVisibility(rightIconVisibility);
            this.cameraIcon.setEnabled(stateNONE);
            this.cameraAnimation.setVisibility(rightAnimationVisibility);
            this.settingsIcon.setVisibility(backwardIconVisibility);
            this.settingsIcon.setEnabled(stateNONE);
            this.settingsAnimation.setVisibility(backwardAnimationVisibility);
        }

    }

    @Override
    public void setDeviceState(@Nullable LiveData<Alignment> deviceState) {
        // Registers the LiveData under local field 0, replacing any earlier registration, so its
        // value changes reach onFieldChange. The field is then stored and bit 1 set for the next
        // pass.
        this.updateLiveDataRegistration(0, deviceState);
        this.deviceState = deviceState;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Id 464 matches the setVariable case that calls this setter.
        this.notifyPropertyChanged(464);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set. This includes the initial -1 before the constructor's
        // invalidateAll, and the 4 that invalidateAll leaves.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 4 alone makes both the 6 and 5 masks non-zero, so one
            // pass refreshes both groups and any other pending bit adds nothing.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, deviceState, is observed; any other id reports no change.
        switch(localFieldId) {
        case 0:
            return this.onChangeDeviceState((LiveData)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeDeviceState(LiveData<Alignment> object, int fieldId) {
        // Returning true for field id 0 marks bit 1, and ViewDataBinding then schedules a rebind.
        // Other field ids are ignored and return false.
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch(variableId) {
        case 114:
            this.setDevice((Device)variable);
            break;
        case 464:
            this.setDeviceState((LiveData)variable);
            break;
        default:
            handled = false;
        }

        return handled;
    }
}
