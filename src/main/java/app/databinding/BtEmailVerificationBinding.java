/*
 * Binds the email verification screen's layout to a fragment, an account view model and two
 * LiveData values (loading and preferences). Setters and LiveData change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then pushes only the affected values into the text views and the included loading layout. Three
 * ClickHandler listeners send taps back to _internalCallbackOnClick by id, and it acts on
 * whichever fragment or view model is set at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.account.AccountViewModel;
import com.jalbebex.android.app.ui.account.BtEmailVerificationFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;

import callback.ClickHandler;

/**
 * Besides binding data, it receives clicks from ClickHandler instances, which pass back the source
 * id they were built with.
 */
public class BtEmailVerificationBinding extends EmailVerificationBinding implements ClickHandler.Listener {

    /**
     * There are seven binding slots: the root at index 0 includes the loading_state layout, whose
     * binding lands at index 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Maps the toolbar's view id to slot 6 so mapBindings finds that view by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final AppCompatTextView resendCodeText;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Ids 2, 3 and 1 given to these handlers are the sourceId values that _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    static {
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{5}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    /**
     * mapBindings walks the root view and fills a 7-element array whose indexes match sIncludes
     * and sViewsWithIds; the private constructor unpacks it.
     */
    public BtEmailVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BtEmailVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for progressLayout, 1 for loading, 2 for
        // preferences, matching the cases in onFieldChange.
        super(bindingComponent, root, 3,
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (LottieResourceBinding) bindings[5]
                , (Toolbar) bindings[6], (AppCompatTextView) bindings[4]
        );
        // Tags are cleared once each view has been taken from the bindings array.
        this.resendText.setTag(null);
        this.changeEmailText.setTag(null);
        // Registers the included layout so that its changes reach onFieldChange as slot 0.
        setContainedBinding(this.progressLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.resendCodeText = (AppCompatTextView) bindings[3];
        this.resendCodeText.setTag(null);
        this.verifyText.setTag(null);
        // Tags the root so this binding can later be looked up from its view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Sets only the 0x20 flag, which every mask in executeBindings contains, so the first pass
        // writes every view and attaches all three click listeners; the listeners are built above
        // so they exist by then.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included loading layout may have work of its own even when this binding's flags are
        // clear.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x20 alone already selects every branch in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell that the variable does not belong to
        // this layout.
        if (54 == variableId) {
            setFragment((BtEmailVerificationFragment) variable);
        } else if (78 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        } else if (662 == variableId) {
            setPreferences((LiveData<Resource<UserPreferenceResponse>>) variable);
        } else if (55 == variableId) {
            setAccountViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable BtEmailVerificationFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // No branch in executeBindings tests 0x8; the fragment is read only at click time in
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Moves observation from the previous LiveData to this one in slot 1, so later emissions
        // arrive through onFieldChange and onChangeLoading.
        updateLiveDataRegistration(1, Loading);
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setPreferences(@Nullable LiveData<Resource<UserPreferenceResponse>> Preferences) {
        // Same as setLoading but in slot 2; preferences emissions come back through
        // onChangePreferences.
        updateLiveDataRegistration(2, Preferences);
        this.preferences = Preferences;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(662);
        super.requestRebind();
    }

    @Override
    public void setAccountViewModel(@Nullable AccountViewModel AccountViewModel) {
        this.accountViewModel = AccountViewModel;
        synchronized (this) {
            // Together with the full-invalidate bit, 0x10 forms mask 0x30, which rebuilds the
            // resendText description.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to setContainedBinding or updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeProgressLayout((LottieResourceBinding) object, fieldId);
            case 1:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangePreferences((LiveData<Resource<UserPreferenceResponse>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressLayout(LottieResourceBinding ProgressLayout, int fieldId) {
        // Field id 0 means the whole object changed; any other field id returns false, so no
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreferences(LiveData<Resource<UserPreferenceResponse>> Preferences, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass and are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> Loading = this.loading;
        LiveData<Resource<UserPreferenceResponse>> Preferences = this.preferences;
        java.lang.Boolean loadingValue = null;
        int loadingViewGone = 0;
        java.lang.String accountViewModelPasswordDescText = null;
        Resource<UserPreferenceResponse> prefrencesValue = null;
        AccountViewModel accountViewModel = this.accountViewModel;

        // Mask 0x22 is loading (0x2) or a full invalidate (0x20). Example: if only setLoading ran,
        // dirtyFlags is 0x2, so this branch runs, the 0x24 and 0x30 branches do not, and only
        // changeEmailText's visibility changes.
        if ((dirtyFlags & 0x22L) != 0) {
                    // safeUnbox turns a missing LiveData or a null value into false.
                    loadingValue = ViewDataBinding.safeUnbox(Loading != null ? Loading.getValue() : null);


                if ((dirtyFlags & 0x22L) != 0) {
                    if (loadingValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // True gives VISIBLE; false or a missing value gives GONE.
                    loadingViewGone = loadingValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read preferences.getValue()
                    prefrencesValue = Preferences != null ? Preferences.getValue() : null;
        }
        // When accountViewModel is null the format argument stays null; the template string is
        // read through resendText's resources.
        if ((dirtyFlags & 0x30L) != 0) {

                if (accountViewModel != null) {
                    accountViewModelPasswordDescText = accountViewModel.getPassword();
                }

                // read String.format(R.string.email_verification_desc, password)
                accountViewModelPasswordDescText = java.lang.String.format(resendText.getResources().getString(R.string.email_verification_desc), accountViewModelPasswordDescText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.resendText, accountViewModelPasswordDescText);
        }
        // Listeners are attached only on a full invalidate, since the handler objects never change
        // after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.changeEmailText.setOnClickListener(mCallback1);
            this.resendCodeText.setOnClickListener(mCallback2);
            this.verifyText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.changeEmailText.setVisibility(loadingViewGone);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The included layout gets the current Resource, possibly null, to drive its loading
            // state.
            this.progressLayout.setResource(prefrencesValue);
        }
        // Runs the included layout's own pending bindings after this binding has pushed its values
        // into it.
        executeBindingsOn(progressLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Each case reads its field at tap time and does nothing if that field is null.
        switch (sourceId) {
            case 1: {
                // data binding null check
                // fragment
                BtEmailVerificationFragment FragmentCallbackOnClick = this.fragment;
                // fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (FragmentCallbackOnClick) != (null);
                if (FragmentJavaLangObjectNull) {


                    // Clears the fragment's email verification view model and resets its
                    // resendInput before navigating to btChangeEmailFragment through the
                    // activity's container nav host.
                    FragmentCallbackOnClick.emailVerificationViewModel.onCleared();
                    FragmentCallbackOnClick.emailVerificationViewModel.resendInput.setValue(null);
                    Navigation.findNavController(FragmentCallbackOnClick.requireActivity(), R.id.container)
                            .navigate(R.id.btChangeEmailFragment, null, null, null);
                }
                break;
            }
            case 2: {
                // data binding null check
                // accountViewModel
                AccountViewModel AccountViewModelResendCodeOnClick = this.accountViewModel;
                // accountViewModel != null
                boolean AccountViewModelJavaLangObjectNull = false;



                AccountViewModelJavaLangObjectNull = (AccountViewModelResendCodeOnClick) != (null);
                if (AccountViewModelJavaLangObjectNull) {


                    // Requests a resend by copying pendingEmail into resendInput.
                    AccountViewModelResendCodeOnClick.resendInput.setValue(AccountViewModelResendCodeOnClick.pendingEmail.getValue());
                }
                break;
            }
            case 3: {
                // data binding null check
                // accountViewModel
                AccountViewModel AccountViewModelVerifyEmailOnClick = this.accountViewModel;
                // accountViewModel != null
                boolean AccountViewModelJavaLangObjectNull = false;



                AccountViewModelJavaLangObjectNull = (AccountViewModelVerifyEmailOnClick) != (null);
                if (AccountViewModelJavaLangObjectNull) {


                    // Copies pendingEmail into emailInput.
                    AccountViewModelVerifyEmailOnClick.emailInput.setValue(AccountViewModelVerifyEmailOnClick.pendingEmail.getValue());
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): loading
        flag 2 (0x4L): preferences
        flag 3 (0x8L): fragment
        flag 4 (0x10L): accountViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): loading ? View.VISIBLE : View.GONE, loading false
        flag 7 (0x80L): loading ? View.VISIBLE : View.GONE, loading true
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner so its LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

}
