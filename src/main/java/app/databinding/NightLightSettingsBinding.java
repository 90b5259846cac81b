/*
 * Binds a night light panel where one LiveData Boolean drives the enabled state of a seek bar,
 * eight icons and a switch. The same value sets the switch's checked state, a status label and the
 * visibility of one view, while each listener forwards user actions to a PlayerControlListener.
 * setEnabledLive registers the LiveData as observed field 0, so a value change reaches
 * onFieldChange, which sets the same dirty bit as the setter and lets executeBindings redraw. The
 * listener objects carry ids that the three _internalCallback methods switch on. The listener
 * variable itself affects no view and is read only there.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.jalbebex.care.R;

import callback.CheckedChangeListener;
import callback.ClickHandler;
import callback.SeekBarListener;
import app.livestream.PlayerControlListener;

public class NightLightSettingsBinding extends ToggleSeekBarBinding implements ClickHandler.ClickCallback, CheckedChangeListener.CheckedCallback, SeekBarListener.SeekBarHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Lists static views that have ids but no binding expression, placed in slots 13 to 17.
        // Slots 1 to 12 are found by layout tag and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.night_light_color, 13);
        sViewsWithIds.put(R.id.night_light_intensity, 14);
        sViewsWithIds.put(R.id.night_light_intensity_low, 15);
        sViewsWithIds.put(R.id.night_light_intensity_medium, 16);
        sViewsWithIds.put(R.id.night_light_intensity_high, 17);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final SeekBarBindingAdapter.OnStopTrackingTouch mCallback10;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;

    public NightLightSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, 0 to 17, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private NightLightSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: slot 0 holds the enabled LiveData registered in
        // setEnabledLive.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[12]
            , null
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootView.setTag(null);
        this.seekBar.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout view0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        view0.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 8);
        // The id given to each listener, not its field name, selects the case in the callbacks.
        // For example, mCallback1 carries 8 and is attached to iconFour, so a tap there calls
        // onVolumeChanged(2).
        mCallback5 = new CheckedChangeListener(this, 1);
        mCallback2 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 9);
        mCallback6 = new ClickHandler(this, 5);
        mCallback4 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 6);
        mCallback10 = new SeekBarListener(this, 10);
        mCallback8 = new ClickHandler(this, 3);
        mCallback9 = new ClickHandler(this, 7);
        // Must follow the listener setup, since the first pass attaches them under the
        // invalidate-all bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is invalidate-all, 0x1 is enabledLive and 0x2 is progressState. Bits 0x8 to
                // 0x40 are set only on the local copy during a pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false. The LiveData cast is unchecked, so a
        // LiveData holding another type fails only when its value is read in executeBindings.
        if (322 == variableId) {
            setEnabledLive((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (72 == variableId) {
            setProgressState((PlayerControlListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabledLive(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> EnabledLive) {
        // updateLiveDataRegistration moves the observer from any previous LiveData to this one.
        // The LiveData is observed only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, EnabledLive);
        this.isEnabledLive = EnabledLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }
    @Override
    public void setProgressState(@Nullable PlayerControlListener ProgressState) {
        this.progressState = ProgressState;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, so a new listener changes no view; the
            // callbacks read the field when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. fieldId 0 means the LiveData value changed, and returning
        // true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                // the enabled live data changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        java.lang.String enabledLiveDynamicBooleanLabelTextResourcesGetStringRStringNightLightStatusEnabledLiveDynamicBooleanLabelTextResourcesGetStringRStringOnLabelTextResourcesGetStringRStringOff = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> enabledLive = isEnabledLive;
        java.lang.Boolean enabledLiveDynamicBoolean = null;
        int enabledLiveDynamicBooleanViewGONEViewVISIBLE = 0;
        boolean enabledLiveBoundInt = false;
        // Mask 0x5 is enabledLive or all. A null LiveData and a null value both unbox to false, so
        // the panel then shows as disabled.
        if ((dirtyFlags & 0x5L) != 0) {
            if (enabledLive != null) {
                // read enabledLive.getValue()
                enabledLiveDynamicBoolean = enabledLive.getValue();
            }

                    // read enabledLiveDynamicBoolean
                    enabledLiveBoundInt = androidx.databinding.ViewDataBinding.safeUnbox(enabledLiveDynamicBoolean);
                if((dirtyFlags & 0x5L) != 0) {
                        if(enabledLiveBoundInt) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }
                if((dirtyFlags & 0x5L) != 0) {
                        if(enabledLiveBoundInt) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }


                    // read enabledLiveDynamicBooleanViewGONEViewVISIBLE
                    enabledLiveDynamicBooleanViewGONEViewVISIBLE = ((enabledLiveBoundInt) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read enabledLiveDynamicBooleanLabelTextResourcesGetStringRStringNightLightStatusEnabledLiveDynamicBooleanLabelTextResourcesGetStringRStringOnLabelTextResourcesGetStringRStringOff
                    enabledLiveDynamicBooleanLabelTextResourcesGetStringRStringNightLightStatusEnabledLiveDynamicBooleanLabelTextResourcesGetStringRStringOnLabelTextResourcesGetStringRStringOff = java.lang.String.format(labelText.getResources().getString(R.string.night_light_status), ((enabledLiveBoundInt) ? (labelText.getResources().getString(R.string.on)) : (labelText.getResources().getString(R.string.off))));
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: value true makes this view GONE, enables every control, checks the switch
            // and formats the label with the on string. Value false gives VISIBLE, disabled
            // controls and the off string.
            this.rootView.setVisibility(enabledLiveDynamicBooleanViewGONEViewVISIBLE);
            this.seekBar.setEnabled(enabledLiveBoundInt);
            this.iconOne.setEnabled(enabledLiveBoundInt);
            this.iconTwo.setEnabled(enabledLiveBoundInt);
            this.iconThree.setEnabled(enabledLiveBoundInt);
            this.iconFour.setEnabled(enabledLiveBoundInt);
            this.iconFive.setEnabled(enabledLiveBoundInt);
            this.iconSix.setEnabled(enabledLiveBoundInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, enabledLiveDynamicBooleanLabelTextResourcesGetStringRStringNightLightStatusEnabledLiveDynamicBooleanLabelTextResourcesGetStringRStringOnLabelTextResourcesGetStringRStringOff);
            // On the first pass this runs before the checked listener is attached. On later passes
            // the switch already has mCallback5, so a change coming from the LiveData also reaches
            // onSwitchChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, enabledLiveBoundInt);
            this.iconSeven.setEnabled(enabledLiveBoundInt);
            this.iconEight.setEnabled(enabledLiveBoundInt);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the stop-tracking callback is registered. Start, progress and the inverse
            // listener are null, so nothing is reported while the thumb is dragged.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(
            this.seekBar, (SeekBarBindingAdapter.OnStartTrackingTouch)null, mCallback10, (SeekBarBindingAdapter.OnProgressChanged)null, (androidx.databinding.InverseBindingListener)null);
            // Each icon maps to the value passed to onVolumeChanged: iconOne 8, iconTwo 1,
            // iconThree 3, iconFour 2, iconFive 5, iconSix 4, iconSeven 7, iconEight 6.
            this.iconOne.setOnClickListener(mCallback3);
            this.iconTwo.setOnClickListener(mCallback9);
            this.iconThree.setOnClickListener(mCallback7);
            this.iconFour.setOnClickListener(mCallback1);
            this.iconFive.setOnClickListener(mCallback2);
            this.iconSix.setOnClickListener(mCallback6);
            // With a null inverse listener a tap on the switch does not write back into the
            // LiveData; it only calls onSwitchChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback5, (androidx.databinding.InverseBindingListener)null);
            this.iconSeven.setOnClickListener(mCallback4);
            this.iconEight.setOnClickListener(mCallback8);
        }
    }
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // The seek bar and its progress are not passed on, since onSnapshot takes no arguments.
        // sourceId is ignored because id 10 is the only seek listener, and nothing happens while
        // no listener is set.
        PlayerControlListener progressState = this.progressState;
        // progressState != null
        boolean progressStateJavaLangObjectNull = false;

        progressStateJavaLangObjectNull = (progressState) != (null);
        if (progressStateJavaLangObjectNull) {

            progressState.onSnapshot();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads progressState afresh and skips the call when it is null. The view
        // argument is unused; only the id picks the value.
        switch(sourceId) {
            case 8: {
                PlayerControlListener progressState = this.progressState;

                boolean progressStateJavaLangObjectNull = false;

                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {




                    // Id 8 comes from mCallback1 on iconFour.
                    progressState.onVolumeChanged(2);
                }
                break;
            }
            case 4: {
                PlayerControlListener progressState = this.progressState;

                boolean progressStateJavaLangObjectNull = false;

                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {




                    // Id 4 comes from mCallback2 on iconFive.
                    progressState.onVolumeChanged(5);
                }
                break;
            }
            case 9: {
                PlayerControlListener progressState = this.progressState;

                boolean progressStateJavaLangObjectNull = false;

                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {




                    // Id 9 comes from mCallback3 on iconOne.
                    progressState.onVolumeChanged(8);
                }
                break;
            }
            case 5: {
                PlayerControlListener progressState = this.progressState;

                boolean progressStateJavaLangObjectNull = false;

                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {




                    // Id 5 comes from mCallback6 on iconSix.
                    progressState.onVolumeChanged(4);
                }
                break;
            }
            case 6: {
                PlayerControlListener progressState = this.progressState;

                boolean progressStateJavaLangObjectNull = false;

                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {




                    // Id 6 comes from mCallback7 on iconThree.
                    progressState.onVolumeChanged(3);
                }
                break;
            }
            case 2: {
                PlayerControlListener progressState = this.progressState;

                boolean progressStateJavaLangObjectNull = false;

                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {




                    // Id 2 comes from mCallback4 on iconSeven.
                    progressState.onVolumeChanged(7);
                }
                break;
            }
            case 7: {
                PlayerControlListener progressState = this.progressState;

                boolean progressStateJavaLangObjectNull = false;

                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {




                    // Id 7 comes from mCallback9 on iconTwo.
                    progressState.onVolumeChanged(1);
                }
                break;
            }
            case 3: {
                PlayerControlListener progressState = this.progressState;

                boolean progressStateJavaLangObjectNull = false;

                progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {




                    // Id 3 comes from mCallback8 on iconEight.
                    progressState.onVolumeChanged(6);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is not checked because only one checked-change listener, id 1, exists.
        PlayerControlListener progressState = this.progressState;
        // progressState != null
        boolean progressStateJavaLangObjectNull = false;



        progressStateJavaLangObjectNull = (progressState) != (null);
        if (progressStateJavaLangObjectNull) {


            // Forwards the button and its new state, including changes made by setChecked in
            // executeBindings.
            progressState.onSwitchChanged(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
