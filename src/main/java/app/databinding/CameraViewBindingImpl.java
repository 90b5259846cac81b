/*
 * Binds a landscape camera view that includes a toolbar layout, and forwards a Device and an
 * Activity into the included DeviceDetailBinding. The constructor maps 33 view slots onto the
 * fields of FragmentCameraViewLandBinding. Setters record dirty bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes those bits, pushes only the
 * changed variables to the toolbar, and then runs the toolbar's own pending bindings.
 * Invalidation, pending-binding checks and the lifecycle owner are all passed on to the included
 * binding.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.livestream.PlayerControlListener;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

public class CameraViewBindingImpl extends FragmentCameraViewLandBinding {

    /**
     * Describes the single include: the root at slot 0 contains one included layout,
     * camera_view_toolbar_land, whose binding is stored at slot 1 of the bindings array and later
     * cast to DeviceDetailBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0
                , new String[] {"camera_view_toolbar_land"}
                , new int[] {1}
                , new int[] {R.layout.camera_view_toolbar_land});
        // Maps views that are found only by id to fixed slots 2 to 32. With slot 0 for the root
        // and slot 1 for the include, that makes the 33 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stream_view, 2);
        sViewsWithIds.put(R.id.progress_animation_view, 3);
        sViewsWithIds.put(R.id.temp_img, 4);
        sViewsWithIds.put(R.id.temp_text, 5);
        sViewsWithIds.put(R.id.humidity_img, 6);
        sViewsWithIds.put(R.id.humidity_text, 7);
        sViewsWithIds.put(R.id.mute_img, 8);
        sViewsWithIds.put(R.id.hd_img, 9);
        sViewsWithIds.put(R.id.capture, 10);
        sViewsWithIds.put(R.id.record, 11);
        sViewsWithIds.put(R.id.gallery, 12);
        sViewsWithIds.put(R.id.talkback, 13);
        sViewsWithIds.put(R.id.evrivo, 14);
        sViewsWithIds.put(R.id.emergency_img, 15);
        sViewsWithIds.put(R.id.pan_tilt_center, 16);
        sViewsWithIds.put(R.id.pan_tilt_hor_bg, 17);
        sViewsWithIds.put(R.id.pan_tilt_right, 18);
        sViewsWithIds.put(R.id.pan_tilt_left, 19);
        sViewsWithIds.put(R.id.pan_tilt_ver_bg, 20);
        sViewsWithIds.put(R.id.pan_tilt_down, 21);
        sViewsWithIds.put(R.id.pan_tilt_up, 22);
        sViewsWithIds.put(R.id.melody_bg, 23);
        sViewsWithIds.put(R.id.play, 24);
        sViewsWithIds.put(R.id.previous, 25);
        sViewsWithIds.put(R.id.next, 26);
        sViewsWithIds.put(R.id.volume_seekbar, 27);
        sViewsWithIds.put(R.id.playlist, 28);
        sViewsWithIds.put(R.id.pan_tilt_group, 29);
        sViewsWithIds.put(R.id.temp_group, 30);
        sViewsWithIds.put(R.id.humidity_group, 31);
        sViewsWithIds.put(R.id.melody_group, 32);
    }

    public CameraViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by the slots declared
        // above; the private constructor then casts each slot to the view type the base class
        // expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private CameraViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the included toolbar
        // binding, whose change reports come back through onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[31]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[23]
                , (androidx.constraintlayout.widget.Group) bindings[32]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[21]
                , (androidx.constraintlayout.widget.Group) bindings[29]
                , (android.view.View) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[22]
                , (android.view.View) bindings[20]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[25]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[30]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (DeviceDetailBinding) bindings[1]
                , (android.widget.SeekBar) bindings[27]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the included toolbar binding as contained in this one; this must come after
        // super, which assigns includedToolbar.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        // Schedules the first full bind, so the toolbar receives device and activity even if no
        // setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing leaves only the all bit, which both masks in
            // executeBindings contain, so the next pass pushes device and activity. During
            // construction this also overwrites the all-ones starting value of the field.
            mDirtyFlags = 0x10L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setDevice routes through id 114: the Device is stored, bit 0x2 is marked and a rebind is
        // requested. An unknown id falls through to false, so the caller can tell the variable
        // does not belong to this layout.
        if (114 == variableId) {
            this.device = (Device) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(114);
            super.requestRebind();
        }
        else if (72 == variableId) {
            // The player control listener is only stored, with no dirty bit and no rebind, because
            // executeBindings never reads it.
            this.playbackViewModel = (PlayerControlListener) variable;
        }
        else if (6 == variableId) {
            // Same pattern as the device branch, using bit 0x8 and the id that setActivity passes.
            this.activity = (Activity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Delegates to setVariable with id 114, which does the storing, flagging and notification.
     */
    public void setDevice(@Nullable Device device) {
        setVariable(114, device);
    }

    public void setActivity(@Nullable Activity activity) {
        setVariable(6, activity);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding so both bindings share it.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar; any other local field reports no change.
                return onChangeIncludedToolbar((app.databinding.DeviceDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(app.databinding.DeviceDetailBinding IncludedToolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id returns false and schedules nothing
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbebex.sdk.model.device.Device device = this.device;
        android.app.Activity activity = this.activity;
        // Mask 0x12 is device (0x2) plus all (0x10). Example: after setDevice alone dirtyFlags is
        // 0x2, so this branch runs, while 0x2 & 0x18 is 0 and the activity is not pushed again.
        if ((dirtyFlags & 0x12L) != 0) {
            this.includedToolbar.setDevice(device);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.includedToolbar.setActivity(activity);
        }
        // Runs the toolbar's pending bindings on every pass, so values just set on it are applied
        // in this same pass; bit 0x1 is not tested by any mask here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): device
        flag 3 (0x8L): activity
        flag 4 (0x10L): all
    flag mapping end*/
}
