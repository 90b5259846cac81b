/*
 * Binds an email-change verification screen. One observed LiveData of status feeds an included
 * loading_state layout, and two clicks either validate input or start observing verification.
 * statusResult is registered at local id 0 and sets bit 0x1; fragment sets 0x2, viewModel sets
 * 0x4, and 0x8 means full rebind. Click source 1 on messageText checks the view model's inputs in
 * order, shows a snackbar and stops at the first failure, and otherwise publishes a
 * ValidateUpdatedEmail request into viewModel.emailValidation. Click source 2 on resendButton
 * calls fragment.observeVerification.
 */
package app.databinding;

import android.content.Context;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.accounts.AccountUpdateViewModel;
import callback.ClickHandler;
import app.support2.EqualityUtils;
import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

public class VerifyEmailBindingImpl extends VerifyEmailBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all. Under the root at index 0, loading_state fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0, new String[]{"loading_state"},
                new int[]{3}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.verification_message, 5);
        sViewsWithIds.put(R.id.verification_info, 6);
    }

    /**
     * Click listener with source id 2. It is attached to resendButton and calls
     * observeVerification.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    /**
     * Click listener with source id 1. It is attached to messageText and runs the email
     * validation.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final LottieResourceBinding lottieResourceBinding;
    public long mDirtyFlags = -1L;

    public VerifyEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, statusResult at local id 0.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[2],
                (Toolbar) bindings[4],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[5]);
        resendButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        lottieResourceBinding = (LottieResourceBinding) bindings[3];
        setContainedBinding(lottieResourceBinding);
        messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Resource<StatusResponse>> statusResult = mStatusResult;
        Resource<StatusResponse> statusResultGetValue = null;

        // The mask 0x9 is the statusResult bit or full rebind. A null LiveData passes null to
        // setResource.
        if ((dirtyFlags & 0x9L) != 0) {
            if (statusResult != null) {
                // read statusResult.getValue()
                statusResultGetValue = statusResult.getValue();
            }
        }
        // Listeners are attached only on the full-rebind bit, since both callback fields are
        // final.
        if ((dirtyFlags & 0x8L) != 0) {
            this.resendButton.setOnClickListener(mCallback5);
            this.messageText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.lottieResourceBinding.setResource(statusResultGetValue);
        }
        // The child runs after its resource is set, so it binds this pass's value.
        executeBindingsOn(lottieResourceBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lottieResourceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 requests a full rebind
            mDirtyFlags = 0x8L;
        }
        lottieResourceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatusResult((LiveData<Resource<StatusResponse>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatusResult(LiveData<Resource<StatusResponse>> StatusResult, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lottieResourceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (666 == variableId) {
            setFragment((VerifyEmailFragment) variable);
        } else if (654 == variableId) {
            setViewModel((AccountUpdateViewModel) variable);
        } else if (608 == variableId) {
            setStatusResult((LiveData<Resource<StatusResponse>>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusResult(@Nullable LiveData<Resource<StatusResponse>> StatusResult) {
        // Moves the observer from any earlier LiveData in slot 0 to the new one before storing it.
        updateLiveDataRegistration(0, StatusResult);
        this.mStatusResult = StatusResult;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(608);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AccountUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Neither bit 0x4 here nor bit 0x2 for fragment appears in any mask in
            // executeBindings. Both objects are read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(654);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable VerifyEmailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(666);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        AccountUpdateViewModel viewModel = mViewModel;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        VerifyEmailFragment fragment = mFragment;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Both fields are copied to locals once per click, so every check in one branch uses the
        // same objects.
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    final Context context = getRoot().getContext();

                    // Checks run in a fixed order, and the first failure shows its snackbar and
                    // returns: null email, bad email pattern, null password, email same as the old
                    // value, then password length.
                    if (null == viewModel.countryCodeInput.getValue()) {
                        SnackbarUtils.showSnackbar(context, R.string.email_empty_warning, Snackbar.LENGTH_SHORT);
                        return;
                    }

                    String newEmail = viewModel.countryCodeInput.getValue();
                    // matches() needs the whole string to fit the pattern, so an empty string or
                    // one with surrounding spaces fails.
                    if (!Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
                        SnackbarUtils.showSnackbar(context, R.string.email_warning_message, Snackbar.LENGTH_SHORT);
                        return;
                    }

                    if (null == viewModel.passwordInput.getValue()) {
                        SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, Snackbar.LENGTH_SHORT);
                        return;
                    }
                    // A null old value skips this comparison. Values that differ only in letter
                    // case compare equal and are rejected.
                    String oldEmail = viewModel.oldPassword.getValue();
                    if (oldEmail != null && 0 == oldEmail.compareToIgnoreCase(newEmail)) {
                        SnackbarUtils.showSnackbar(context, R.string.old_new_email_not_same, Snackbar.LENGTH_SHORT);
                        return;
                    } else {

                        String password = viewModel.passwordInput.getValue();
                        // Lengths from 8 through 30 pass. For example, a 7-character password
                        // shows enter_valid_pwd for LENGTH_LONG.
                        if (password.length() < 8 || password.length() > 30) {
                            SnackbarUtils.showSnackbar(context, R.string.enter_valid_pwd, Snackbar.LENGTH_LONG);
                            return;
                        }

                    }
                    // Both fields are read again from their LiveData, not from the locals checked
                    // above.
                    ValidateUpdatedEmail validateUpdatedEmail = new ValidateUpdatedEmail();
                    validateUpdatedEmail.setContactType("EMAIL");
                    validateUpdatedEmail.setPassword(viewModel.passwordInput.getValue());
                    validateUpdatedEmail.setNewValue(viewModel.countryCodeInput.getValue());
                    // Only publish a new request when it differs from the pending one
                    if (!EqualityUtils.areEqual(validateUpdatedEmail, viewModel.emailValidation.getValue())) {
                        // setValue is the main-thread setter of LiveData, and click callbacks run
                        // on that thread.
                        viewModel.emailValidation.setValue(validateUpdatedEmail);
                    }
                }
                break;
            }
            case 2: {

                fragmentJavaLangObjectNull = (fragment) != (null);
                // A null fragment makes this click do nothing.
                if (fragmentJavaLangObjectNull) {

                    fragment.observeVerification();
                }
                break;
            }
        }
    }
}
