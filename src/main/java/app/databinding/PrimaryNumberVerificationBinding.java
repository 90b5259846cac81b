/*
 * Binds a verification layout to three LiveData values and a fragment: the title shows the primary
 * number, the subtitle shows the secondary text, and the top divider and subtitle are shown or
 * hidden by verifyEnabled. Each LiveData is observed in its own slot (0, 1, 2), so a value change
 * arrives in onFieldChange, sets that slot's dirty bit and triggers a rebind. executeBindings then
 * refreshes only the views behind set bits. Three ClickHandler listeners route clicks on the
 * title, subtitle and action views to _internalCallbackOnClick by source id, which drives the
 * fragment's view model, navigation and dialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;
import com.jalbebex.android.app.ui.account.BtLoginViewModel;
import com.jalbebex.care.R;

import callback.ClickHandler;

public class PrimaryNumberVerificationBinding extends VerificationBinding implements ClickHandler.ClickCallback {

    /**
     * Layout ids of views with no binding expression, mapped to their slots in the bindings array
     * so they can be passed to the superclass as fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.title_divider, 6);
        sViewsWithIds.put(R.id.email_divider, 7);
    }

    /**
     * Bits: 0x1 primaryNumber, 0x2 verifyEnabled, 0x4 secondaryText, 0x8 fragment, 0x10 full
     * refresh; 0x20 and 0x40 are only set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    // variables
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;

    public PrimaryNumberVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped, and slots 5 to 7 are filled through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PrimaryNumberVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots, one for each LiveData variable.
        super(bindingComponent, root, 3
            , (View) bindings[3]
            , (View) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.topDivider.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 3);
        // Source ids are 3 for the action view, 1 for the title and 2 for the subtitle, matching
        // the branches in _internalCallbackOnClick.
        mCallback5 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x10, which every mask in executeBindings
                // includes (0x11, 0x12, 0x14, 0x10), so each view is refreshed.
                mDirtyFlags = 0x10L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id; an unknown id returns false and changes nothing.
        if (545 == variableId) {
            setPrimaryNumber((LiveData<String>) variable);
        }
        else if (580 == variableId) {
            setVerifyEnabled((LiveData<Boolean>) variable);
        }
        else if (56 == variableId) {
            setFragment((BtPrimaryNumberVerificationFragment) variable);
        }
        else if (547 == variableId) {
            setSecondaryText((LiveData<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryNumber(@Nullable LiveData<String> PrimaryNumber) {
        // Moves observer slot 0 to the new LiveData, so its later value changes come back through
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, PrimaryNumber);
        this.mPrimaryNumber = PrimaryNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(545);
        super.requestRebind();
    }
    @Override
    public void setVerifyEnabled(@Nullable LiveData<Boolean> VerifyEnabled) {
        // Slot 1 is used for verifyEnabled and slot 2 below for secondaryText, matching the cases
        // in onFieldChange.
        updateLiveDataRegistration(1, VerifyEnabled);
        this.mVerifyEnabled = VerifyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(580);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable BtPrimaryNumberVerificationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        // Bit 0x8 gates no view update; the click path reads mFragment when a click arrives, so a
        // new fragment applies from the next click.
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable LiveData<String> SecondaryText) {
        updateLiveDataRegistration(2, SecondaryText);
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(547);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryNumber((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeVerifyEnabled((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSecondaryText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryNumber(LiveData<String> PrimaryNumber, int fieldId) {
        // fieldId 0 stands for a change of the whole LiveData value; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyEnabled(LiveData<Boolean> VerifyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryText(LiveData<String> SecondaryText, int fieldId) {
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
            // Copies and clears under the lock, so changes that arrive during the view updates set
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        LiveData<String> primaryNumber = mPrimaryNumber;
        LiveData<Boolean> verifyEnabled = mVerifyEnabled;
        LiveData<String> secondaryText = mSecondaryText;
        // visibility of the cancel and verification code views
        int VerifyEnabledValueSafeUnboxVERYFIED_VISIBLE_GONE = 0;
        // secondaryText.getValue()
        String SecondaryTextValue = null;
        // primaryNumber.getValue()
        String PrimaryPhoneValue = null;
        // A null LiveData, or a null value in it, leaves the title text null.
        if ((dirtyFlags & 0x11L) != 0 && primaryNumber != null) {
            PrimaryPhoneValue = primaryNumber.getValue();
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a missing LiveData or a null value into false, so an unset
            // verifyEnabled hides both views with View.GONE.
            boolean verifyEnabledValueSafeUnbox = ViewDataBinding.safeUnbox(((verifyEnabled) != null) ? (verifyEnabled.getValue()) : (null));
            // Records the chosen branch on the local flags only; no later check in this method
            // reads 0x20 or 0x40.
            if ((dirtyFlags & 0x12L) != 0) {
                if(verifyEnabledValueSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read verifyEnabled.getValue() ? View.VISIBLE : View.GONE
            VerifyEnabledValueSafeUnboxVERYFIED_VISIBLE_GONE = ((verifyEnabledValueSafeUnbox) ? (View.VISIBLE):(View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0 && secondaryText != null) {
            SecondaryTextValue = secondaryText.getValue();
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The top divider and the subtitle share one visibility, VISIBLE only while
            // verifyEnabled holds true.
            this.topDivider.setVisibility(VerifyEnabledValueSafeUnboxVERYFIED_VISIBLE_GONE);
            this.subtitleView.setVisibility(VerifyEnabledValueSafeUnboxVERYFIED_VISIBLE_GONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on full refresh; each ClickHandler keeps its source id for the
            // callback.
            this.actionView.setOnClickListener(mCallback4);
            this.titleView.setOnClickListener(mCallback5);
            this.subtitleView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, PrimaryPhoneValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, SecondaryTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        BtPrimaryNumberVerificationFragment fragment = mFragment;

        // Copies resendRequest into sessionId, navigates to btDeviceDiscoveryFragment
        // inside R.id.container, and then dismisses the dialog.
        if (sourceId == 1) {
            // With no fragment set, clicks on the title do nothing.
            if (fragment != null) {
                // fragment.primaryNumberViewModel
                BtLoginViewModel fragmentPrimaryNumberViewModel = fragment.primaryNumberViewModel;
                // The current value of resendRequest, possibly null, is written into sessionId
                // before navigating.
                fragmentPrimaryNumberViewModel.sessionId.setValue(fragmentPrimaryNumberViewModel.resendRequest.getValue());
                Navigation.findNavController(fragment.requireActivity(), R.id.container)
                        .navigate(R.id.btDeviceDiscoveryFragment, null, null, null);
                fragment.dismissDialog();
            }
        }
        else if (sourceId == 2) {
            if (fragment != null) {
                // fragment.primaryNumberViewModel.isPrimaryNumber
                LiveData<Boolean> fragmentPrimaryNumberViewModelIsPrimaryNumber = fragment.primaryNumberViewModel.isPrimaryNumber;
                if (fragmentPrimaryNumberViewModelIsPrimaryNumber != null) {
                    // For example, a null value unboxes to false, so isPrimaryNumber becomes true
                    // and the branch below shows the verification_code_sent string.
                    boolean isPrimaryNumberValue = ViewDataBinding.safeUnbox(fragmentPrimaryNumberViewModelIsPrimaryNumber.getValue());
                    fragment.primaryNumberViewModel.isPrimaryNumber.setValue(!isPrimaryNumberValue);
                    // fragment.primaryNumberViewModel
                    BtLoginViewModel fragmentPrimaryNumberViewModel = fragment.primaryNumberViewModel;
                    // sessionId is refreshed from resendRequest after the toggle, on either
                    // branch.
                    fragmentPrimaryNumberViewModel.sessionId.setValue(fragmentPrimaryNumberViewModel.resendRequest.getValue());
                    // Branches on the value read before the toggle: previously false sets the
                    // subtitle text to verification_code_sent and email to the value of
                    // verificationCode; previously true uses the secondary-number string and the
                    // value of secondaryPhone.
                    if (!isPrimaryNumberValue) {
                        fragment.binding.subtitleText.setText(fragment.getResources().getString(R.string.verification_code_sent));
                        fragment.email.setValue(fragment.primaryNumberViewModel.verificationCode.getValue());
                    }
                    else {
                        fragment.binding.subtitleText.setText(fragment.getResources().getString(R.string.verification_code_sent_secondary_number));
                        fragment.email.setValue(fragment.primaryNumberViewModel.secondaryPhone.getValue());
                    }
                }
                fragment.dismissDialog();
            }
        }
        else if (sourceId == 3) {
            if (fragment != null) {
                // The action view only dismisses the dialog.
                fragment.dismissDialog();
            }
        }
    }
}
