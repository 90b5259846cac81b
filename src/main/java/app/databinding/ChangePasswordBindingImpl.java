/*
 * Binds a change-password form to an AccountUpdateViewModel: three edit texts stay in two-way sync
 * with the view model, and a submit button runs a chain of checks before posting a new-password
 * request. Setters and LiveData callbacks OR bits into mDirtyFlags under a lock; executeBindings
 * takes and clears them and refreshes only the views whose bits are set. The contactNumber and
 * contactName LiveData are observed as local fields 0 and 1. On click, the fragment's view model
 * and session data are read at that moment, and each failed check shows a snackbar instead of
 * posting.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;

import java.util.regex.Pattern;

import app.accounts.AccountUpdateViewModel;
import callback.ClickHandler;
import app.config.SubscriptionState;
import app.support2.EqualityUtils;
import app.util.ViewUtils;

/**
 * Acts as its own click callback: the submit button's ClickHandler is built with source id 1, and
 * _internalCallbackOnClick does not branch on that id because it is the only handler.
 */
public class ChangePasswordBindingImpl extends ChangePasswordBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression get fixed slots 7 to 9 in the array
        // mapBindings fills, matching the toolbar, old-password layout and loading animation
        // indexes passed to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.old_pwd_layout, 8);
        sViewsWithIds.put(R.id.loading_animation_view, 9);
    }

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    public InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        // Runs when the confirm field's text changes: stores the text in viewModel.contactName,
        // and does nothing if the view model or that LiveData is null. Setting the LiveData fires
        // onFieldChange for local field 0, so executeBindings writes the same text back;
        // TextViewBindingAdapter.setText skips text that is already equal, which stops the loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.contactName.getValue()
            //         is viewModel.contactName.setValue((java.lang.String) callbackArg)
            java.lang.String viewModelConfirmPasswordGetValue = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // viewModel
            AccountUpdateViewModel viewModel = ChangePasswordBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contactName
            MutableLiveData<String> viewModelConfirmPassword = null;
            // viewModel.contactName != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.contactName;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {

                    viewModelConfirmPassword.setValue((java.lang.String) viewModelConfirmPasswordGetValue);
                }
            }
        }
    };
    /**
     * Copies user edits into viewModel.contactNumber, with the same null handling as the confirm
     * watcher.
     */
    public InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        // The typed text reaches contactNumber here, and the submit checks later read it from
        // there as the new password.
        @Override
        public void onChange() {
            // Inverse of viewModel.contactNumber.getValue()
            //         is viewModel.contactNumber.setValue((java.lang.String) callbackArg)
            java.lang.String viewModelNewPasswordGetValue = TextViewBindingAdapter.getTextString(newPasswordInput);
            // viewModel
            AccountUpdateViewModel viewModel = ChangePasswordBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contactNumber
            MutableLiveData<String> viewModelNewPassword = null;
            // viewModel.contactNumber != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.contactNumber;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {

                    viewModelNewPassword.setValue((java.lang.String) viewModelNewPasswordGetValue);
                }
            }
        }
    };
    public InverseBindingListener oldPasswordWatcher = new InverseBindingListener() {
        // Unlike the other two watchers, this one writes through setPasswordInput, and
        // passwordInput is not registered as an observed field here. The current-password view is
        // therefore refreshed only when the view model is set again or all bindings are
        // invalidated.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPasswordInput()
            //         is viewModel.setPasswordInput((java.lang.String) callbackArg)
            java.lang.String viewModelPasswordInputGetValue = TextViewBindingAdapter.getTextString(currentPasswordInput);
            // viewModel
            AccountUpdateViewModel viewModel = ChangePasswordBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPasswordInput(((java.lang.String) (viewModelPasswordInputGetValue)));
            }
        }
    };
    // flags of the bindings still to be executed
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root at 0, the six bound views at 1 to 6 and the three id-only views
        // at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, matching the ids 0, 1 and 2 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 3
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[8]
                , (LottieAnimationView) bindings[9]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[4]
                , (AppCompatButton) bindings[6]
                , (Toolbar) bindings[7]);
        // Clears the tags mapBindings used to locate these views, for the root layout and the six
        // bound views.
        this.confirmPasswordInput.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.newPasswordInput.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.currentPasswordInput.setTag(null);
        this.submitButton.setTag(null);

        // Links the root view to this binding so the binding can be looked up from it.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        // Sets only the 0x20 bit, so the first executeBindings installs the watchers, error texts
        // and click listener and fills all three fields.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize instance variables to guarantee capture
        final ChangePasswordFragment ___fragment = fragment;
        // stays true only when the password change request was posted
        boolean requestPosted = true;

        // With no fragment the click does nothing; otherwise the view model, context and session
        // profile all come from the fragment at click time.
        if ((___fragment) != (null)) {
            AccountUpdateViewModel viewModel = ___fragment.changePasswordViewModel;
            Context context = ___fragment.getContext();
            SubscriptionState profile = ___fragment.sessionManager;
            String userName = profile.deviceId;
            String email = profile.email;
            // Labelled block: only the break after posting the request skips the reset at its end,
            // so every other path, including each snackbar, ends with requestPosted false.
            validation:
            {
                // Checks run in a fixed order and the first failure shows its message: current
                // password present and 8 to 30 chars, new and confirm present, new not equal to
                // the device id or email, new matching the pattern, confirm equal to new, new
                // different from current.
                if (viewModel.passwordInput.getValue() == null) {
                    SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, 0);
                } else {
                    String oldPassword = viewModel.passwordInput.getValue();
                    // Length bounds are inclusive: a 7-character current password shows
                    // password_error, while an 8-character one passes on.
                    if (oldPassword.length() >= 8 && oldPassword.length() <= 30) {
                        if (viewModel.contactNumber.getValue() == null) {
                            SnackbarUtils.showSnackbar(context, R.string.npassword_empty_warning, 0);
                        } else if (viewModel.contactName.getValue() == null) {
                            SnackbarUtils.showSnackbar(context, R.string.cpassword_empty_warning, 0);
                        } else if (userName != null && viewModel.contactNumber.getValue().compareToIgnoreCase(userName) == 0) {
                            // Shown when the new password equals the device id ignoring case, so
                            // "AbCd1234" is refused against "abcd1234"; a null device id or email
                            // skips its own check.
                            SnackbarUtils.showSnackbar(context, R.string.password_not_same_username, 0);
                        } else if (email != null && viewModel.contactNumber.getValue().compareToIgnoreCase(email) == 0) {
                            SnackbarUtils.showSnackbar(context, R.string.password_not_same_email, 0);
                        } else if (!Pattern.compile("((?=.*[a-z])(?=.*\\d)(?!.*\\s)(?=.*[A-Z]).{8,30})")
                                .matcher(viewModel.contactNumber.getValue()).matches()) {
                            // Shown when the pattern fails to match the whole string, which needs
                            // a lower-case letter, a digit, an upper-case letter, no whitespace
                            // and 8 to 30 characters. "Abcdef12" passes, "abcdef12" fails for lack
                            // of an upper-case letter and "Abc def12" fails on the space.
                            SnackbarUtils.showSnackbar(context, R.string.password_warning_message, 0);
                        } else if (!viewModel.contactNumber.getValue().equals(viewModel.contactName.getValue())) {
                            // Shown when confirm differs from new; this comparison is exact and
                            // case-sensitive, unlike the device id and email checks.
                            SnackbarUtils.showSnackbar(context, R.string.new_password_confirm_warning, 0);
                        } else if (viewModel.passwordInput.getValue().equals(viewModel.contactNumber.getValue())) {
                            SnackbarUtils.showSnackbar(context, R.string.old_new_pwd_warning, 0);
                        } else {
                            String newPassword = viewModel.contactNumber.getValue();
                            if (newPassword.length() >= 8 && newPassword.length() <= 30) {
                                // The request carries only the new password; the current password
                                // is not put into it.
                                ValidateUpdatedEmail request = new ValidateUpdatedEmail();
                                request.setNewPassword(viewModel.contactNumber.getValue());
                                LiveData passwordChangeRequest = viewModel.passwordValidation;
                                // Posts only when the request differs from what passwordValidation
                                // already holds, per EqualityUtils.areEqual; an equal request
                                // falls through with no message and no loading animation.
                                if (!EqualityUtils.areEqual(request, passwordChangeRequest.getValue())) {
                                    viewModel.passwordValidation.setValue(request);
                                    break validation;
                                }
                            } else {
                                SnackbarUtils.showSnackbar(context, R.string.enter_valid_new_pwd, 0);
                            }
                        }
                    } else {
                        SnackbarUtils.showSnackbar(context, R.string.password_error, 0);
                    }
                }
                requestPosted = false;
            }
            if (requestPosted) {
                ___fragment.binding.loadingAnimation.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void executeBindings() {
        // Pending bits: 0x1 contactName changed, 0x2 contactNumber changed, 0x4 local field 2
        // changed, 0x8 fragment set, 0x10 view model set, 0x20 full refresh. They are copied and
        // cleared under the lock, so changes arriving while bindings run set fresh bits and
        // schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        AccountUpdateViewModel viewModel = ChangePasswordBindingImpl.this.viewModel;
        // viewModel.getPasswordInput()
        java.lang.String viewModelPasswordInput = null;
        // viewModel.contactName.getValue()
        java.lang.String viewModelConfirmPasswordGetValue = null;
        // viewModel.contactNumber.getValue()
        java.lang.String viewModelNewPasswordGetValue = null;

        // 0x33 covers the view model, full refresh and both LiveData bits; the inner masks then
        // pick what to read. For example, a contactName change alone (0x1) reads only contactName
        // and sets only the confirm field.
        if ((dirtyFlags & 0x33L) != 0) {

            // read viewModel.getPasswordInput()
            viewModelPasswordInput = (dirtyFlags & 0x30L) != 0 && viewModel != null ? viewModel.getPasswordInput() : null;
            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.contactName
                LiveData viewModelConfirmPassword = null;
                if (viewModel != null) {
                    // read viewModel.contactName
                    viewModelConfirmPassword = viewModel.contactName;
                }
                // Re-registers local field 0 against the current contactName LiveData, dropping
                // the previous one when the view model changed, or unregistering when it is null.
                updateLiveDataRegistration(0, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    // read viewModel.contactName.getValue()
                    viewModelConfirmPasswordGetValue = (java.lang.String) viewModelConfirmPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.contactNumber
                LiveData viewModelNewPassword = null;
                if (viewModel != null) {
                    // read viewModel.contactNumber
                    viewModelNewPassword = viewModel.contactNumber;
                }
                // Same registration for contactNumber, as local field 1.
                updateLiveDataRegistration(1, viewModelNewPassword);
                if (viewModelNewPassword != null) {
                    // read viewModel.contactNumber.getValue()
                    viewModelNewPasswordGetValue = (java.lang.String) viewModelNewPassword.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPasswordGetValue);
        }
        // 0x20 is set only by invalidateAll, so watchers, error texts and the click listener are
        // installed once per full refresh and not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordWatcher);
            TextInputLayout confirmLayout = this.confirmPasswordLayout;
            ViewUtils.setErrorText(confirmLayout, confirmLayout.getResources().getString(R.string.password_error));
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordWatcher);
            TextInputLayout newLayout = this.newPasswordLayout;
            ViewUtils.setErrorText(newLayout, newLayout.getResources().getString(R.string.password_error));
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, oldPasswordWatcher);
            this.submitButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPasswordGetValue);
        }
        // The current password is read only under 0x10 or 0x20; with no view model it is written
        // as null.
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.currentPasswordInput, viewModelPasswordInput);
        }
    }

    @Override
    public void setFragment(@Nullable ChangePasswordFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // No executeBindings mask includes 0x8. onClick reads fragment when the click
            // happens.
            mDirtyFlags |= 0x8L;
        }
        // 79 is the id setVariable maps to setFragment, so this tells property observers of the
        // binding that the fragment changed.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AccountUpdateViewModel viewModel) {
        // The matching 0x10 bit makes the next executeBindings re-read the current password and
        // re-register both LiveData fields against the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setResponse(@Nullable LiveData<Resource<PasswordChangeResponse>> changePassword) {

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, dropping any bits set before; 0x20 alone still
            // reaches every view-updating branch.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names which observed field changed, matching the slots registered in
        // executeBindings; each handler sets its own bit. Returning true tells ViewDataBinding to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeChangePassword((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData viewModelConfirmPassword, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole value, marks 0x1; any other id is ignored and
            // returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNewPassword(androidx.lifecycle.MutableLiveData viewModelNewPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeChangePassword(androidx.lifecycle.LiveData changePassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 79, 80 and 608 route to setFragment, setViewModel and setResponse; any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (79 == variableId) {
            setFragment((com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment) variable);
        } else if (80 == variableId) {
            setViewModel((AccountUpdateViewModel) variable);
        } else if (608 == variableId) {
            setResponse((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse>>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
