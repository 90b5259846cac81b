/*
 * Binds the number-verification screen's views to a BtLoginViewModel, a
 * BtPrimaryNumberVerificationFragment and four LiveData inputs (loading, status, sessionInfo,
 * enabled), and turns four view clicks into view-model or fragment actions. Setters and LiveData
 * change callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads only the values the set bits cover,
 * and writes only the views that depend on them. Bit 0x400 stands for a full bind: invalidateAll
 * sets it, and only a full bind attaches the click listeners and the text watcher. Text typed into
 * phoneInput flows back through otpInverseListener into viewModel.errorMessage, which the
 * send-code click copies into a Login posted to viewModel.loginRequest.
 */
package app.databinding;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;

import callback.ClickHandler;
import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;
import com.jalbebex.android.app.ui.account.BtLoginViewModel;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import app.config.PermissionUtils;
import device.DeviceInfoUtils;
import app.util.ViewUtils;

public class BtPrimaryNumberVerificationBinding extends FragmentMobileNumberVerifyBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the root layout's two includes. Slots 8 and 9 of the 13-slot bindings array each
     * hold a nested binding for an included loading_state layout, and mapBindings reads this table
     * when it fills the array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "loading_state"},
            new int[] {8, 9},
            new int[] {R.layout.loading_state, com.jalbebex.care.R.layout.loading_state});
        // Views that have an id but no binding expression, mapped to array slots 10 to 12, which
        // the private constructor passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalbebex.care.R.id.toolbar, 10);
        sViewsWithIds.put(com.jalbebex.care.R.id.mobile_verify_text, 11);
        sViewsWithIds.put(com.jalbebex.care.R.id.not_receive_code_tv, 12);
    }
    // views
    @Nullable
    public final LottieResourceBinding mboundView8;
    /**
     * executeBindings feeds mboundView9 from status and mboundView8 from sessionInfo. Both are
     * registered as contained bindings, so invalidation, pending checks, the lifecycle owner and
     * execution all reach them.
     */
    @Nullable
    public final LottieResourceBinding mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback is a ClickHandler that forwards to _internalCallbackOnClick with its fixed id.
     * They are created once in the constructor and handed to views only on a full bind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    public InverseBindingListener otpInverseListener = new InverseBindingListener() {
        // Runs on every text change in phoneInput. The equality check prevents a loop: when
        // executeBindings writes errorMessage into phoneInput, the watcher fires with the same
        // text and nothing is written back. A real edit stores the text in errorMessage and sets
        // showProgress to TRUE, which executeBindings turns into errorText being enabled. With a
        // null viewModel the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.errorMessage
            String otpTextViewText = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            BtLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull && !otpTextViewText.equals(viewModel.errorMessage.getValue())) {
                viewModel.errorMessage.setValue(otpTextViewText);
                viewModel.showProgress.setValue(Boolean.TRUE);
            }
        }
    };

    public BtPrimaryNumberVerificationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-slot array using sIncludes and sViewsWithIds. The
        // private constructor then unpacks that array by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BtPrimaryNumberVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, local field ids 0 to 7. These match the cases
        // in onFieldChange and the registration ids used by the setters and executeBindings.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to find each view leaves those tags free for
        // other use.
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView8 = (LottieResourceBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (LottieResourceBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.subtitleText.setTag(null);
        this.nextText.setTag(null);
        this.countryText.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.errorText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        // Must run after the callbacks exist, because the full bind it schedules hands mCallback1
        // to mCallback4 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Every mask tested in executeBindings includes 0x400,
                // apart from 0x800 and 0x1000, which are derived there from isPrimaryNumber. Any
                // other pending bits are therefore redundant.
                mDirtyFlags = 0x400L;
        }
        // Propagates the full bind into both includes so they redraw as well.
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding's own flags are non-zero or either include still
            // has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its setter. Any other id returns false and leaves state
        // unchanged. A value of the wrong type for its id fails the cast with ClassCastException.
        if (81 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (56 == variableId) {
            setFragment((com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment) variable);
        }
        else if (605 == variableId) {
            setStatus((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>>) variable);
        }
        else if (554 == variableId) {
            setSessionInfo((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>>) variable);
        }
        else if (57 == variableId) {
            setViewModel((com.jalbebex.android.app.ui.account.BtLoginViewModel) variable);
        }
        else if (459 == variableId) {
            setEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Registration slot 0 makes later Loading emissions arrive at onFieldChange case 0, which
        // sets the same 0x1 bit. It replaces any earlier observer held in that slot.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment Fragment) {
        // The fragment is held as a plain reference and is never observed. Only the click handlers
        // read mFragment, so bit 0x100 appears in no executeBindings mask.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>> Status) {
        // Slot 4 and bit 0x10 drive mboundView9.setResource.
        updateLiveDataRegistration(4, (androidx.lifecycle.LiveData<?>) Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }
    @Override
    public void setSessionInfo(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>> SessionInfo) {
        // Slot 6 and bit 0x40 drive mboundView8.setResource.
        updateLiveDataRegistration(6, (androidx.lifecycle.LiveData<?>) SessionInfo);
        this.mSessionInfo = SessionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(554);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalbebex.android.app.ui.account.BtLoginViewModel ViewModel) {
        // The view model is not observed itself. Its bit 0x200 is part of masks 0x62e, 0x608,
        // 0x600 and 0x626, so a new view model rereads showProgress, errorMessage, isPrimaryNumber
        // and the shown phone number, and re-registers their LiveData in slots 1, 2, 3 and 5.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Enabled) {
        // Slot 7 and bit 0x80 control whether nextText is VISIBLE or GONE.
        updateLiveDataRegistration(7, (androidx.lifecycle.LiveData<?>) Enabled);
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(459);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData bindings observe through this owner. Passing it to both includes lets their own
        // LiveData inputs update too.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 7 match the updateLiveDataRegistration slots. Returning true tells
        // the base class to schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeStatus((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>>) object, fieldId);
            case 5 :
                return onChangeViewModelIsPrimaryNumber((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSessionInfo((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>>) object, fieldId);
            case 7 :
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper sets the flag bit for its slot. LiveData changes arrive with fieldId 0,
     * so any other fieldId is ignored.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered only on passes where isPrimaryNumber reads true.
     */
    private boolean onChangeViewModelSecondaryPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecondaryPhoneObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds viewModel.mobileNumber. It is registered on passes where isPrimaryNumber reads
     * false or null.
     */
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhoneNumberObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds errorText.setEnabled.
     */
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgressObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>> StatusObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 forces the shown phone number to be chosen again.
     */
    private boolean onChangeViewModelIsPrimaryNumber(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPrimaryNumberObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionInfo(androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>> SessionInfoObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so a setter running concurrently cannot change a value
        // partway through the pass.
        LiveData<Boolean> loading = mLoading;
        LiveData<Resource<Status>> status = mStatus;
        LiveData<Resource<UserSessionInfo>> sessionInfo = mSessionInfo;
        BtLoginViewModel viewModel = mViewModel;
        LiveData<Boolean> enabled = mEnabled;
        int loadingViewVisibleInvisible = 0;
        Resource<Status> statusGetValue = null;
        Resource<UserSessionInfo> sessionInfoGetValue = null;
        boolean viewModelShowProgressGetValue = false;
        String viewModelErrorMessageGetValue = null;
        boolean viewModelIsPrimaryNumberGetValue = false;
        int enabledViewVisibleGone = 0;
        String viewModelSecondaryPhoneGetValue = null;
        String viewModelPhoneNumberGetValue = null;
        String mobileTextValue = null;

        // Mask 0x401 means loading changed or a full bind is due. A null loading or a null value
        // unboxes to false, which gives INVISIBLE, so titleText keeps its layout space.
        if ((dirtyFlags & 0x401L) != 0) {

                // read loading.getValue()
                boolean loadingGetValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if((dirtyFlags & 0x401L) != 0) {
                if(loadingGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read loading.getValue() ? View.VISIBLE : View.INVISIBLE
                loadingViewVisibleInvisible = ((loadingGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x410L) != 0) {

                // read status.getValue()
                statusGetValue = status != null ? status.getValue() : null;
        }
        if ((dirtyFlags & 0x440L) != 0) {

                // read sessionInfo.getValue()
                sessionInfoGetValue = sessionInfo != null ? sessionInfo.getValue() : null;
        }
        // Mask 0x62e gathers every view-model input: bits 0x2, 0x4, 0x8 and 0x20, plus viewModel
        // 0x200 and the full bind 0x400.
        if ((dirtyFlags & 0x62eL) != 0) {
            if ((dirtyFlags & 0x608L) != 0) {

                // read viewModel.showProgress
                MutableLiveData<Boolean> viewModelShowProgress = viewModel != null ? viewModel.showProgress : null;
                // Re-points slot 3 at the current view model's showProgress whenever the view
                // model or that value changes.
                this.updateLiveDataRegistration(3, viewModelShowProgress);


                // read viewModel.showProgress.getValue()
                viewModelShowProgressGetValue = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
            }
            // errorMessage is read without a registration, so later changes to it do not trigger a
            // pass on their own. phoneInput receives it only when viewModel is set or on a full
            // bind.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {

                // read viewModel.errorMessage.getValue()
                viewModelErrorMessageGetValue = viewModel.errorMessage.getValue();
            }
            // isPrimaryNumber is also reread when either phone LiveData changes, because the
            // number shown depends on it.
            if ((dirtyFlags & 0x626L) != 0) {

                // read viewModel.isPrimaryNumber
                LiveData<Boolean> viewModelIsPrimaryNumber = viewModel != null ? viewModel.isPrimaryNumber : null;
                this.updateLiveDataRegistration(5, viewModelIsPrimaryNumber);


                // read viewModel.isPrimaryNumber.getValue()
                viewModelIsPrimaryNumberGetValue = ViewDataBinding.safeUnbox(viewModelIsPrimaryNumber != null ? viewModelIsPrimaryNumber.getValue() : null);
                // The branch taken sets 0x1000 or 0x800 in the local copy only, which decides
                // which phone LiveData is read and observed below. Example: flags 0x2
                // (secondaryPhone changed) with isPrimaryNumber true sets 0x1000, so
                // secondaryPhone is reread and shown. With it false, 0x800 is set and mobileNumber
                // is read instead.
                if(viewModelIsPrimaryNumberGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // A null enabled or a null value unboxes to false, which hides nextText with GONE.
        if ((dirtyFlags & 0x480L) != 0) {

                // read enabled.getValue()
                boolean enabledGetValue = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            if((dirtyFlags & 0x480L) != 0) {
                if(enabledGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read enabled.getValue() ? View.VISIBLE : View.GONE
                enabledViewVisibleGone = ((enabledGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Reached only when isPrimaryNumber read true in this pass.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read viewModel.secondaryPhone
                LiveData<String> viewModelSecondaryPhone = viewModel != null ? viewModel.secondaryPhone : null;
                this.updateLiveDataRegistration(1, viewModelSecondaryPhone);


                // read viewModel.secondaryPhone.getValue()
                viewModelSecondaryPhoneGetValue = viewModelSecondaryPhone != null ? viewModelSecondaryPhone.getValue() : null;
        }
        // Reached when isPrimaryNumber read false or null. The LiveData read here is
        // viewModel.mobileNumber, held under the local name viewModelPhoneNumber.
        if ((dirtyFlags & 0x800L) != 0) {

                // read viewModel.mobileNumber
                LiveData<String> viewModelPhoneNumber = viewModel != null ? viewModel.mobileNumber : null;
                this.updateLiveDataRegistration(2, viewModelPhoneNumber);


                // read viewModel.mobileNumber.getValue()
                viewModelPhoneNumberGetValue = viewModelPhoneNumber != null ? viewModelPhoneNumber.getValue() : null;
        }
        // The result may be null when the selected LiveData or its value is null. setText then
        // receives null.
        if ((dirtyFlags & 0x626L) != 0) {

                // read viewModel.isPrimaryNumber.getValue() ? viewModel.secondaryPhone.getValue() : viewModel.mobileNumber.getValue()
                mobileTextValue = ((viewModelIsPrimaryNumberGetValue) ? (viewModelSecondaryPhoneGetValue) : (viewModelPhoneNumberGetValue));
        }

        if ((dirtyFlags & 0x401L) != 0) {
            this.titleText.setVisibility(loadingViewVisibleInvisible);
        }
        // Runs only on the initial bind. Callback ids map to views as 1 titleText (change number), 2
        // errorText (send code), 3 countryText (resend) and 4 nextText (options), matching the cases in
        // _internalCallbackOnClick.
        if ((dirtyFlags & 0x400L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
            this.nextText.setOnClickListener(mCallback4);
            this.countryText.setOnClickListener(mCallback3);
            // The watcher gets no before, on or after callbacks, only the inverse listener, so
            // every edit runs otpInverseListener.onChange.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, otpInverseListener);
            // Shows the code_warning_message string on phoneInputLayout through ViewUtils.
            ViewUtils.setWarningMessage(this.phoneInputLayout, this.phoneInputLayout.getResources().getString(com.jalbebex.care.R.string.code_warning_message));
            this.errorText.setOnClickListener(mCallback2);
            ViewUtils.makeClickable(this.errorText, getRoot().getContext());
        }
        // Sets the includes' resources here; the includes' own executeBindings at the end of this
        // method applies them.
        if ((dirtyFlags & 0x440L) != 0) {
            this.mboundView8.setResource(sessionInfoGetValue);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.mboundView9.setResource(statusGetValue);
        }
        if ((dirtyFlags & 0x626L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, mobileTextValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.nextText.setVisibility(enabledViewVisibleGone);
        }
        // On a full bind, this write triggers the text watcher, but the equality check in
        // otpInverseListener makes that a no-op.
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelErrorMessageGetValue);
        }
        // showProgress defaults to false when it is unset, so errorText starts disabled until text
        // is typed.
        if ((dirtyFlags & 0x608L) != 0) {
            this.errorText.setEnabled(viewModelShowProgressGetValue);
        }
        // Runs the includes' pending bindings after this pass has set their resources, so they
        // render the new values in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView8);
        ViewDataBinding.executeBindingsOn(mboundView9);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickHandler. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                BtPrimaryNumberVerificationFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // Uses the fragment's primaryNumberViewModel rather than mViewModel. Both of its
                // requests are set to null before navigating to btChangePrimaryNumberFragment in
                // the container host.
                if (fragmentJavaLangObjectNull) {
                    fragment.primaryNumberViewModel.loginRequest.setValue(null);
                    fragment.primaryNumberViewModel.resendRequest.setValue(null);
                    Navigation.findNavController(fragment.requireActivity(), R.id.container)
                            .navigate(R.id.btChangePrimaryNumberFragment, null, null, null);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                BtLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    Login login;
                    // Reuses the current loginRequest object when there is one. Fields not set
                    // below carry over from the earlier attempt, for example a registrationId when
                    // no token is stored now.
                    if (viewModel.loginRequest.getValue() == null) {
                        login = new Login();
                    } else {
                        login = viewModel.loginRequest.getValue();
                    }
                    // The session id is copied as the unique login id on every tap, even when the
                    // code check below fails.
                    login.setUniqueLoginId(viewModel.sessionId.getValue());
                    // A null isPrimaryNumber unboxes to false, as in executeBindings.
                    login.setContactType(ViewDataBinding.safeUnbox(viewModel.isPrimaryNumber.getValue()) ? "PRIMARY_NUMBER" : "SECONDARY_NUMBER");
                    // submit only a non-empty code that differs from the one already sent
                    if (viewModel.errorMessage.getValue() != null && viewModel.errorMessage.getValue().length() != 0
                            && (login.getOtp() == null || login.getOtp().compareToIgnoreCase(viewModel.errorMessage.getValue()) != 0)) {
                        // Example: the last sent otp is "ab12" and errorMessage is "AB12".
                        // compareToIgnoreCase gives 0, so the snackbar shows instead; "ab13" would
                        // pass. Setting showProgress to FALSE disables errorText, blocking another
                        // tap until the text is edited again.
                        viewModel.showProgress.setValue(Boolean.FALSE);
                        login.setOtp(viewModel.errorMessage.getValue());
                        login.setAppName(DeviceInfoUtils.getAppName(viewModel.application));
                        login.setDeviceCode(DeviceInfoUtils.getDeviceCode(viewModel.application));
                        login.setNotificationType("GCM");
                        login.setIncludeMqttSetupDetails(true);
                        LiveData<?> macAddresses = viewModel.permissions;
                        // The MAC address list is set only when viewModel.permissions and its
                        // value are both non-null; otherwise any earlier list stays.
                        if (macAddresses != null && macAddresses.getValue() != null) {
                            login.setDeviceMacAddressList(viewModel.permissions.getValue());
                        }
                        login.setPrimaryContactNumber(null);
                        // Reads the token stored under that preference key. registrationId is left
                        // unchanged when the token is absent.
                        String token = viewModel.sessionStore.sharedPreferences.getString("app_prefs_firebase_token", null);
                        if (token != null) {
                            login.setRegistrationId(token);
                        }
                        login.setCertType(0);
                        String[] permissions = PermissionUtils.PERMISSIONS;
                        // Nothing is sent from here; the filled Login is only posted to
                        // loginRequest.
                        viewModel.loginRequest.setValue(login);
                    } else {
                        // Reached for a null or empty code, or for one that matches the last sent
                        // otp ignoring case.
                        SnackbarUtils.showSnackbar(context, R.string.verification_code_require, 0);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                BtLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Posts the current sessionId to resendRequest. Repeated taps post the same
                    // value each time.
                    viewModel.resendRequest.setValue(viewModel.sessionId.getValue());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                BtPrimaryNumberVerificationFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    Dialog verificationDialog = fragment.progressDialog;
                    // Dismisses any open dialog first, because replacing the reference below would
                    // otherwise leave that dialog showing with no way to reach it.
                    if (verificationDialog != null && verificationDialog.isShowing()) {
                        fragment.progressDialog.dismiss();
                    }
                    fragment.progressDialog = new Dialog(fragment.requireActivity(), R.style.MyDialog);
                    // Inflated with no parent and not attached. Its root then becomes the dialog's
                    // content view.
                    VerificationBinding optionBinding = (VerificationBinding) DataBindingUtil.inflate(
                            LayoutInflater.from(fragment.getContext()), R.layout.dialog_verification_option, null, false);
                    fragment.progressDialog.setContentView(optionBinding.getRoot());
                    optionBinding.setPrimaryNumber(fragment.phoneNumber);
                    optionBinding.setSecondaryText(fragment.email);
                    // hasEmail sets the option binding's verifyEnabled value, and the email is
                    // passed as its secondary text.
                    optionBinding.setVerifyEnabled(fragment.hasEmail);
                    // Passing the fragment lets the option dialog's bindings call back into it.
                    optionBinding.setFragment(fragment);
                    fragment.progressDialog.show();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): viewModel.secondaryPhone
        flag 2 (0x4L): viewModel.mobileNumber
        flag 3 (0x8L): viewModel.showProgress
        flag 4 (0x10L): status
        flag 5 (0x20L): viewModel.isPrimaryNumber
        flag 6 (0x40L): sessionInfo
        flag 7 (0x80L): enabled
        flag 8 (0x100L): fragment
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.isPrimaryNumber.getValue() ? viewModel.secondaryPhone.getValue() : viewModel.mobileNumber.getValue()
        flag 12 (0x1000L): viewModel.isPrimaryNumber.getValue() ? viewModel.secondaryPhone.getValue() : viewModel.mobileNumber.getValue()
        flag 13 (0x2000L): enabled.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): enabled.getValue() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): loading.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 16 (0x10000L): loading.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
