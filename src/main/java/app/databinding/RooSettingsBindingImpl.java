/*
 * Binds a settings form to a RooSettingsFragment and a ProfileEditViewModel state. The setters
 * store their variable, set a dirty bit and request a rebind. executeBindings reads state.editing
 * and state.message and registers them as observed LiveData slots 0 and 1, so their later changes
 * come back through onFieldChange as bits 1 and 2. editing drives the checked state of the two
 * radio buttons, and message drives the nameInput text. Clicks on the save button and the radios
 * pass through ClickHandler objects into _internalCallbackOnClick with a source id. That method
 * acts through the fragment: it sets the editing flag or navigates to the edit-profile screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;

import app.prenatal.ui.ProfileEditViewModel;
import app.prenatal.ui.ShowEditProfileDirections;

import com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment;
import com.jalbebex.care.R;

import callback.ClickHandler;

public class RooSettingsBindingImpl extends RooSettingsBinding implements ClickHandler.ClickCallback {

    /**
     * Toolbar, device name label, unit label and measurement group get slots 5 to 8; the
     * constructor casts them, and no binding expression touches them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 means editing changed, 0x2 message, 0x4 fragment, 0x8 state and 0x10 a full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Created once in the constructor and attached to views only on a full rebind (bit 0x10).
     */
    @Nullable
    public final View.OnClickListener onClickUnitOne;
    @Nullable
    public final View.OnClickListener onClickUnitTwo;
    @Nullable
    public final View.OnClickListener onClickUnitThree;

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.roo_device_name_label, 6);
        sViewsWithIds.put(R.id.unit_of_measurement, 7);
        sViewsWithIds.put(R.id.measurement_pref, 8);
    }

    public RooSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RooSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // localFieldCount 2 covers the editing and message LiveData slots.
        super(bindingComponent, root, 2, (AppCompatButton) objects[4], (RadioGroup) objects[8],
                (AppCompatRadioButton) objects[3], (AppCompatRadioButton) objects[2],
                (AppCompatEditText) objects[1], (TextView) objects[6], (Toolbar) objects[5],
                (AppCompatTextView) objects[7]);
        this.saveButton.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // the source ids are passed back to _internalCallbackOnClick
        this.onClickUnitOne = new ClickHandler(this, 3);
        // The mapping is: save button id 3 navigates, male radio id 2 sets editing false, female
        // radio id 3 sets editing true.
        this.onClickUnitTwo = new ClickHandler(this, 2);
        this.onClickUnitThree = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which every mask in executeBindings includes, so all views are
            // refreshed and listeners attached.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 538 is the fragment and 539 the state; any other id returns false.
        if (538 == variableId) {
            setFragment((RooSettingsFragment) variable);
        }
        else if (539 == variableId) {
            setState((ProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable RooSettingsFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 0x4 is in no executeBindings mask, so the fragment changes no view; it is read
            // only when a click arrives.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(538);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable ProfileEditViewModel state) {
        this.mState = state;
        synchronized (this) {
            // Bit 0x8 is in masks 0x19 and 0x1a, so a new state re-reads and re-registers both
            // editing and message.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(539);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is editing and slot 1 is message. fieldId 0 is a value change, and returning true
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeState((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeState1((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(LiveData<Boolean> stateEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState1(LiveData<String> stateMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean fragmentAvailable = false;
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                RooSettingsFragment fragment = this.mFragment;


                // A click that arrives while no fragment is set does nothing.
                fragmentAvailable = (fragment) != null;
                if (fragmentAvailable) {
                    fragment.viewModel.setEditing(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RooSettingsFragment fragment = this.mFragment;


                fragmentAvailable = (fragment) != null;
                if (fragmentAvailable) {
                    fragment.viewModel.setEditing(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                RooSettingsFragment fragment = this.mFragment;


                fragmentAvailable = (fragment) != null;
                if (fragmentAvailable) {
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached. The NavController comes from the view with id
                    // prenatalBottomNavFragment in that activity.
                    Navigation.findNavController(fragment.requireActivity(), R.id.prenatalBottomNavFragment).navigate(new ShowEditProfileDirections(null));
                }
                break;
            }
        }
    }
    // Process Bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied once so every branch below uses the same state even if setState runs
        // concurrently.
        ProfileEditViewModel state = this.mState;
        String errorToShow = null;
        boolean stateBoolean = false;
        boolean messageImagePropValue = false;

        // 0x1b is the union of the two masks below; it skips both LiveData reads when only the
        // fragment or nothing changed.
        if ((dirtyFlags & (0x1bL)) != 0) {



            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> editing = null;
                if (state != null) {
                    editing = state.editing;
                }
                // Registering null when state is null clears slot 0, so the previous state's
                // LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, editing);


                // Null becomes false: with no state, editing is false, so the male radio is
                // checked and the female radio is not.
                messageImagePropValue = ViewDataBinding.safeUnbox(editing != null ? editing.getValue() : null);

                stateBoolean = !messageImagePropValue;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> data = null;
                if (state != null) {
                    data = state.message;
                }
                // Same slot handling as editing, for slot 1.
                updateLiveDataRegistration(1, data);


                if (data != null) {
                    errorToShow = data.getValue();
                }
            }
        }
        // Listeners are set only on a full rebind because they never change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.saveButton.setOnClickListener(this.onClickUnitOne);
            this.maleRadio.setOnClickListener(this.onClickUnitTwo);
            this.femaleRadio.setOnClickListener(this.onClickUnitThree);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The two radios always get opposite checked values, derived from the same editing
            // value.
            CompoundButtonBindingAdapter.setChecked(this.maleRadio, stateBoolean);
            CompoundButtonBindingAdapter.setChecked(this.femaleRadio, messageImagePropValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, errorToShow);
        }
    }
}
