/*
 * Binds the phone verification screen to a VerifyPhoneNumberFragment, an AccountUpdateViewModel
 * and a LiveData of the request status, with an included loading layout held as progress. The code
 * field is two-way: executeBindings pushes model.newEmail into it, and inverseListener writes
 * typed text back. Setters, LiveData changes reported through onFieldChange and invalidateAll all
 * set dirtyFlags bits. executeBindings consumes them, updates only the views they cover and then
 * flushes the included binding. The submit and resend views share one click handler, which uses
 * the source id to choose between validating and publishing a request or asking the view model to
 * resend.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import app.accounts.AccountUpdateViewModel;
import callback.ClickHandlers;
import app.support2.EqualityUtils;
import app.util.ViewUtils;

public class VerifyPhoneNumberBinding extends VerifyPhoneBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Ten slots are mapped. Slot 7 is filled by the loading_state layout included in the root
        // at slot 0, and slots 8 and 9 come from viewIds.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"loading_state"}, new int[]{7}, new int[]{R.layout.loading_state});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 8);
        viewIds.put(R.id.not_receive_code_tv, 9);
    }

    // Writes text typed into the code field back to the model's OTP value
    public InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current field text. If the model or its newEmail LiveData is missing, the
            // edit is dropped.
            String otpText = TextViewBindingAdapter.getTextString(phoneInput);
            AccountUpdateViewModel model = VerifyPhoneNumberBinding.this.mModel;
            if (model != null) {
                MutableLiveData<String> modelOtp = model.newEmail;
                if (modelOtp != null) {
                    modelOtp.setValue(otpText);
                }
            }
        }
    };

    /**
     * Bits are 0x1 newEmail changed, 0x2 loading layout changed, 0x4 response, 0x8 fragment, 0x10
     * model and 0x20 full rebind.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener verifyClickListener;

    @Nullable
    public final View.OnClickListener resendClickListener;

    public VerifyPhoneNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, viewIds));
    }

    private VerifyPhoneNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (LottieResourceBinding) bindings[7], (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[6], (Toolbar) bindings[8]
                , (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]
                , (AppCompatButton) bindings[5]);
        // Links progress to this binding as its container.
        setContainedBinding(this.progress);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.resendText.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 pick the verify and resend branches in _internalCallbackOnClick.
        verifyClickListener = new ClickHandlers(this, 1);
        resendClickListener = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its own LiveData observations follow this
        // screen's lifecycle.
        this.progress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings flushes it.
        if (this.progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Unknown ids make this return false, so the caller knows no setter here took the
        // variable.
        if (668 == variableId) {
            setFragment(((VerifyPhoneNumberFragment) (variable)));
        } else if (667 == variableId) {
            setModel(((AccountUpdateViewModel) (variable)));
        } else if (608 == variableId) {
            setResponse(((LiveData<Resource<StatusResponse>>) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AccountUpdateViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x10 recomputes the message text and re-registers the newEmail observer against
            // the new model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callerView) {
        switch (sourceId) {

            case 1: {
                VerifyPhoneNumberFragment fragmentClick = mFragment;
                if (fragmentClick != null) {
                    // The result observer is attached before any check, so it is in place even
                    // when validation stops at a snackbar. LiveData ignores a repeated observe of
                    // the same observer with the same owner.
                    fragmentClick.viewModel.phoneValidationResult.observe(fragmentClick.getViewLifecycleOwner(), fragmentClick.verifyObserver);
                    AccountUpdateViewModel viewModel = fragmentClick.viewModel;
                    Context context = fragmentClick.getContext();
                    // Checks run in order, and the first failure shows a snackbar and stops. The
                    // order is: both phone parts present, number length 6 to 20, password present,
                    // password length 8 to 30. A 5-character number stops at the phone warning,
                    // and a 31-character password stops at the password warning.
                    if (viewModel.countryCode.getValue() != null && viewModel.phoneNumber.getValue() != null) {
                        String phoneNumber = viewModel.phoneNumber.getValue();
                        if (phoneNumber.length() >= 6 && phoneNumber.length() <= 20) {
                            if (viewModel.passwordInput.getValue() == null) {
                                SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, -1);
                            } else {
                                String password = viewModel.passwordInput.getValue();
                                if (password.length() >= 8 && password.length() <= 30) {
                                    ValidateUpdatedEmail request = new ValidateUpdatedEmail();
                                    if (viewModel.isPrimaryContact) {
                                        request.setContactType("PRIMARY_NUMBER");
                                    } else {
                                        request.setContactType("SECONDARY_NUMBER");
                                    }
                                    request.setPassword(viewModel.passwordInput.getValue());
                                    // The country code and number are joined with no separator, so
                                    // "+1" and "234567" give "+1234567". The OTP comes from
                                    // newEmail, which the code field feeds.
                                    request.setNewValue(viewModel.countryCode.getValue() + viewModel.phoneNumber.getValue());
                                    request.setOtp(viewModel.newEmail.getValue());
                                    // Only publish the request when it differs from the pending one
                                    if (!EqualityUtils.areEqual(request, viewModel.phoneValidation.getValue())) {
                                        viewModel.phoneValidation.setValue(request);
                                    }
                                } else {
                                    SnackbarUtils.showSnackbar(context, R.string.enter_valid_pwd, 0);
                                }
                            }
                        } else {
                            SnackbarUtils.showSnackbar(context, R.string.phone_warning_message, 0);
                        }
                    } else {
                        SnackbarUtils.showSnackbar(context, R.string.mobile_number_empty_warning, -1);
                    }
                }
                break;
            }
            // Resend attaches its observer to emailValidationResult before calling
            // submitPhoneChange, and makes no local checks.
            case 2: {
                VerifyPhoneNumberFragment fragmentClick = mFragment;
                if (fragmentClick != null) {
                    fragmentClick.viewModel.emailValidationResult.observe(fragmentClick.getViewLifecycleOwner(), fragmentClick.resendObserver);
                    fragmentClick.viewModel.submitPhoneChange(fragmentClick.getContext());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VerifyPhoneNumberFragment fragment = this.mFragment;
        AccountUpdateViewModel model = this.mModel;
        LiveData<Resource<StatusResponse>> response = this.mResponse;
        String fragmentMaskedPhoneNumber = null;
        String stringValueOfMessageText = null;
        String modelOtpValue = null;
        Resource<StatusResponse> responseValue = null;

        // Mask 0x28 is a new fragment or a full rebind. A null fragment leaves the title text
        // null.
        if ((dirtyFlags & 0x28L) != 0L && fragment != null) {
            fragmentMaskedPhoneNumber = fragment.maskedPhoneNumber;
        }
        // Mask 0x31 covers a newEmail change, a new model or a full rebind. Only a model change or
        // full rebind (0x30) recomputes the message, choosing the primary or secondary text from
        // isPrimaryContact, which is false when the model is null.
        if ((dirtyFlags & 0x31L) != 0L) {
            if ((dirtyFlags & 0x30L) != 0L) {
                boolean modelIsPrimaryContact = false;
                if (model != null) {
                    modelIsPrimaryContact = model.isPrimaryContact;
                }
                if (modelIsPrimaryContact) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                stringValueOfMessageText = this.messageText.getResources().getString(modelIsPrimaryContact ? R.string.verification_code_sent : R.string.verification_code_sent_secondary_number);
            }

            MutableLiveData<String> modelOtp = null;
            if (model != null) {
                modelOtp = model.newEmail;
            }
            // Observes newEmail as local field 0 and replaces any earlier registration, so later
            // changes reach onChangeModelOtp. A null model clears the registration.
            this.updateLiveDataRegistration(0, modelOtp);

            if (modelOtp != null) {
                modelOtpValue = modelOtp.getValue();
            }
        }
        // Mask 0x24 is a response change or a full rebind. A null LiveData passes a null resource
        // to the loading layout.
        if ((dirtyFlags & 0x24L) != 0L) {
            if (response != null) {
                responseValue = response.getValue();
            }
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            this.progress.setResource(responseValue);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, fragmentMaskedPhoneNumber);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, stringValueOfMessageText);
        }
        // These listeners, the watcher, the error text and the button style never depend on data,
        // so they are set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.resendText.setOnClickListener(this.resendClickListener);
            // The inverse listener copies typed text into model.newEmail, which closes the two-way
            // binding.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.inverseListener);
            TextInputLayout phoneLayout = this.phoneLayout;
            ViewUtils.setError(phoneLayout, phoneLayout.getResources().getString(R.string.code_warning_message));
            this.submitButton.setOnClickListener(this.verifyClickListener);
            ViewUtils.applyButtonStyle(this.submitButton, this.getRoot().getContext());
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // The adapter skips text equal to what is shown, so echoing the typed value back does
            // not loop through inverseListener.
            TextViewBindingAdapter.setText(this.phoneInput, modelOtpValue);
        }
        // Runs on every pass, so the included loading layout applies its own pending bindings in
        // step with this one.
        ViewDataBinding.executeBindingsOn(this.progress);
    }

    @Override
    public void setFragment(@Nullable VerifyPhoneNumberFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(668);
        super.requestRebind();
    }

    @Override
    public void setResponse(@Nullable LiveData<Resource<StatusResponse>> Response) {
        // Registering as local field 2 first makes later value changes come back through
        // onChangeResponse.
        updateLiveDataRegistration(2, Response);
        this.mResponse = Response;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(608);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 0x20, which alone refreshes every view, and also invalidates the
            // included layout.
            this.dirtyFlags = 0x20L;
        }
        this.progress.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the newEmail LiveData, the loading layout and the response.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOtp(((MutableLiveData<String>) object), fieldId);
            case 1 :
                return onChangeLoadingState(((LottieResourceBinding) object), fieldId);
            case 2 :
                return onChangeResponse(((LiveData<Resource<StatusResponse>>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(LottieResourceBinding loadingState, int fieldId) {
        // Only field id 0 is handled; any other id returns false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeResponse(LiveData<Resource<StatusResponse>> response, int fieldId) {
        // Bit 0x4 makes the next pass hand the new resource to the loading layout.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelOtp(MutableLiveData<String> modelOtp, int fieldId) {
        // Bit 0x1 makes the next pass copy the new newEmail value into the code field.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
