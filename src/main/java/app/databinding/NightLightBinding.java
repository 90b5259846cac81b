/*
 * Binds a night light panel to one LiveData<Boolean> and one PlayerControlListener. Setters record
 * which input changed as bits in mDirtyFlags and request a rebind. executeBindings later uses
 * those bits to push the LiveData value into the switch, label, seek bar and icon enabled states,
 * and attaches the listeners on a full refresh. User input flows the other way: each listener
 * object carries a numeric source id and calls one of the _internalCallback methods, which switch
 * on that id and forward to whatever PlayerControlListener is set at that moment. Setters, change
 * handlers and executeBindings touch mDirtyFlags only inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.jalbebex.care.R;

public class NightLightBinding extends ToggleSeekBarBinding
    implements callback.ClickHandlers.ClickCallback, callback.SeekBarListener.SeekBarHandler, callback.CheckedChangeListener.CheckedChangeCallback {

    /**
     * Maps the resource ids of views that have no binding expression to fixed slots 13 through 18
     * of the binding array, so mapBindings can find those views by id. The static block below
     * fills it before any instance is built.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener field holds one adapter object built in the constructor with a fixed source
     * id. The check change uses 1, the clicks use 2 to 9 and the seek stop uses 10, so one
     * callback method per kind can tell the views apart.
     */
    @Nullable
    public final android.view.View.OnClickListener onClickAction6;
    @Nullable
    public final android.view.View.OnClickListener onClickAction2;
    @Nullable
    public final SeekBarBindingAdapter.OnStopTrackingTouch onSeekStopTouch;
    @Nullable
    public final android.view.View.OnClickListener onClickAction7;
    @Nullable
    public final android.view.View.OnClickListener onClickAction3;
    @Nullable
    public final android.view.View.OnClickListener onClickAction8;
    @Nullable
    public final android.view.View.OnClickListener onClickAction4;
    @Nullable
    public final android.view.View.OnClickListener onClickAction5;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener onCheckedChange;
    @Nullable
    public final android.view.View.OnClickListener onClickAction9;

    static {
        sViewsWithIds.put(R.id.night_light_color, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.night_light_intensity, 15);
        sViewsWithIds.put(R.id.night_light_intensity_low, 16);
        sViewsWithIds.put(R.id.night_light_intensity_medium, 17);
        sViewsWithIds.put(R.id.night_light_intensity_high, 18);
    }

    /**
     * mapBindings walks the inflated tree under root and returns a 19-slot array, indexes 0 to 18,
     * filling the listed untagged views by id.
     */
    public NightLightBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private NightLightBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array element is cast and passed by position to the superclass constructor, so the
        // slot order must match that constructor or a ClassCastException follows. The 1 is the
        // count of observable local fields, matching the single LiveData slot 0 used by
        // setEnabledLive.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags on each bound view and on the root ConstraintLayout in slot 0, since the
        // views are now held in fields.
        this.rootView.setTag(null);
        this.seekBar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.iconSix.setTag(null);
        this.labelText.setTag(null);
        this.toggleSwitch.setTag(null);
        this.iconSeven.setTag(null);
        this.iconEight.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);

        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // reads these fields to attach them.
        onClickAction6 = new callback.ClickHandlers(this, 6);
        onClickAction2 = new callback.ClickHandlers(this, 2);
        onSeekStopTouch = new callback.SeekBarListener(this, 10);
        onClickAction7 = new callback.ClickHandlers(this, 7);
        onClickAction3 = new callback.ClickHandlers(this, 3);
        onClickAction8 = new callback.ClickHandlers(this, 8);
        onClickAction4 = new callback.ClickHandlers(this, 4);
        onClickAction5 = new callback.ClickHandlers(this, 5);
        onCheckedChange = new callback.CheckedChangeListener(this, 1);
        onClickAction9 = new callback.ClickHandlers(this, 9);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits set by earlier setters are dropped. That loses
                // nothing: 0x4 is inside the 0x5 mask in executeBindings, so the full pass rereads
                // the LiveData and also attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; executeBindings zeroes the field at its start, so this
            // turns false as soon as a pass begins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 322 and 72 are recognized; a false return tells the caller this layout has no
        // such variable. A value of the wrong class throws ClassCastException at the cast.
        if (322 == variableId) {
            setEnabledLive((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (72 == variableId) {
            setProgressState((app.livestream.PlayerControlListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabledLive(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> EnabledLive) {
        // Registers an observer for the LiveData in local field slot 0, replacing any earlier one.
        // Its later changes arrive through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, EnabledLive);
        this.isEnabledLive = EnabledLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }
    @Override
    public void setProgressState(@Nullable app.livestream.PlayerControlListener ProgressState) {
        // progressState is read only by the callbacks when an event happens. Bit 0x2 matches no
        // mask in executeBindings, so this setter updates no view.
        this.progressState = ProgressState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledLive(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledLive, int fieldId) {
        // Field id 0 stands for the whole value changing, which is how LiveData updates arrive.
        // Returning true asks the base class to schedule a rebind.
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
        // Takes and clears the flags under the lock, so a change arriving while views update sets
        // fresh bits for a later pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> EnabledLive = isEnabledLive;
        java.lang.Boolean isEnabledLiveGetValue = null;
        int rootViewViewVISIBILITYGONEViewVISIBLE = 0;
        boolean safeUnboxIsEnabledLiveGetValue = false;
        java.lang.String labelTextResourcesGetStringNightLightStatusJavaLangStringStringLabelTextGetResourcesGetStringNightLightOnJavaLangStringStringLabelTextGetResourcesGetStringOff = null;

        // 0x5 means the LiveData changed (0x1) or a full refresh is due (0x4). A null LiveData or
        // a null value unboxes to false, so the panel shows the off state.
        if ((dirtyFlags & 0x5L) != 0) {

                if (EnabledLive != null) {
                    // read isEnabledLive.getValue()
                    isEnabledLiveGetValue = EnabledLive.getValue();
                }

                // read ViewDataBinding.safeUnbox(isEnabledLive.getValue())
                safeUnboxIsEnabledLiveGetValue = ViewDataBinding.safeUnbox(isEnabledLiveGetValue);
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxIsEnabledLiveGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read safeUnboxIsEnabledLiveGetValue ? View.GONE : View.VISIBLE
                rootViewViewVISIBILITYGONEViewVISIBLE = ((safeUnboxIsEnabledLiveGetValue) ? (View.GONE) : (View.VISIBLE));

                // format @string/night_light_status with @string/on or @string/off
                labelTextResourcesGetStringNightLightStatusJavaLangStringStringLabelTextGetResourcesGetStringNightLightOnJavaLangStringStringLabelTextGetResourcesGetStringOff = java.lang.String.format(labelText.getResources().getString(R.string.night_light_status), safeUnboxIsEnabledLiveGetValue ? labelText.getResources().getString(R.string.on) : labelText.getResources().getString(R.string.off));
        }
        // Example: a value of true gives a checked switch, an enabled seek bar and icons, and
        // night_light_status formatted with the on string. False or null gives the opposite, with
        // the off string.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootView.setVisibility(rootViewViewVISIBILITYGONEViewVISIBLE);
            this.seekBar.setEnabled(safeUnboxIsEnabledLiveGetValue);
            this.iconOne.setEnabled(safeUnboxIsEnabledLiveGetValue);
            this.iconTwo.setEnabled(safeUnboxIsEnabledLiveGetValue);
            this.iconThree.setEnabled(safeUnboxIsEnabledLiveGetValue);
            this.iconFour.setEnabled(safeUnboxIsEnabledLiveGetValue);
            this.iconFive.setEnabled(safeUnboxIsEnabledLiveGetValue);
            this.iconSix.setEnabled(safeUnboxIsEnabledLiveGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelTextResourcesGetStringNightLightStatusJavaLangStringStringLabelTextGetResourcesGetStringNightLightOnJavaLangStringStringLabelTextGetResourcesGetStringOff);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, safeUnboxIsEnabledLiveGetValue);
            this.iconSeven.setEnabled(safeUnboxIsEnabledLiveGetValue);
            this.iconEight.setEnabled(safeUnboxIsEnabledLiveGetValue);
        }
        // Listeners are attached only on a full refresh, because the listener fields are final and
        // never change; that is each pass following invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the stop-touch callback is wired; start, progress-changed and the inverse
            // listener are passed as null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null
            , onSeekStopTouch, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null
                    , (androidx.databinding.InverseBindingListener)null);
            // Traced through _internalCallbackOnClick, the onVolumeChanged arguments are: iconOne
            // 8, iconTwo 1, iconThree 3, iconFour 2, iconFive 5, iconSix 4, iconSeven 7, iconEight
            // 6.
            this.iconOne.setOnClickListener(onClickAction9);
            this.iconTwo.setOnClickListener(onClickAction7);
            this.iconThree.setOnClickListener(onClickAction6);
            this.iconFour.setOnClickListener(onClickAction8);
            this.iconFive.setOnClickListener(onClickAction4);
            this.iconSix.setOnClickListener(onClickAction5);
            // No inverse listener is given, so toggling the switch does not write back into the
            // LiveData; it only reaches onSwitchChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, onCheckedChange, (androidx.databinding.InverseBindingListener)null);
            this.iconSeven.setOnClickListener(onClickAction2);
            this.iconEight.setOnClickListener(onClickAction3);
        }
    }
    /**
     * The source id and the SeekBar argument are ignored, as id 10 is the only seek callback.
     * Reading progressState once into a local keeps the null check and the onSnapshot call on the
     * same object, even if setProgressState runs in between.
     */
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        // progressState != null
        boolean progressStateJavaLangObjectNull = false;
        // progressState
        app.livestream.PlayerControlListener progressState = this.progressState;

        progressStateJavaLangObjectNull = (progressState) != (null);
        if (progressStateJavaLangObjectNull) {

            progressState.onSnapshot();
        }
    }
    /**
     * Switches on click source ids 2 to 9 and sends a fixed level to onVolumeChanged. An unknown
     * id or a null progressState does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // progressState
        app.livestream.PlayerControlListener progressState = this.progressState;
        // progressState != null
        boolean progressStateJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {

                    progressState.onVolumeChanged(7);
                }
                break;
            }
            case 3: {
                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {

                    progressState.onVolumeChanged(6);
                }
                break;
            }
            case 4: {
                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {

                    progressState.onVolumeChanged(5);
                }
                break;
            }
            case 5: {
                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {

                    progressState.onVolumeChanged(4);
                }
                break;
            }
            case 6: {
                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {

                    progressState.onVolumeChanged(3);
                }
                break;
            }
            case 7: {
                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {

                    progressState.onVolumeChanged(1);
                }
                break;
            }
            case 8: {
                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {

                    progressState.onVolumeChanged(2);
                }
                break;
            }
            case 9: {
                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {

                    progressState.onVolumeChanged(8);
                }
                break;
            }
        }
    }
    /**
     * The only checked-change listener uses source id 1, so the id is not inspected. The button
     * and its new state are forwarded unchanged.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // progressState != null
        boolean progressStateJavaLangObjectNull = false;
        // progressState
        app.livestream.PlayerControlListener progressState = this.progressState;

        progressStateJavaLangObjectNull = (progressState) != (null);
        if (progressStateJavaLangObjectNull) {

            progressState.onSwitchChanged(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabledLive
        flag 1 (0x2L): progressState
        flag 2 (0x4L): null
        flag 3 (0x8L): enabledLive.getValue() is false
        flag 4 (0x10L): enabledLive.getValue() is true
        flag 5 (0x20L): enabledLive.getValue() is false
        flag 6 (0x40L): enabledLive.getValue() is true
    flag mapping end
    */
}
