/*
 * Binds a code-verification screen to an EmailVerificationViewModel and three LiveData resources
 * (session, resend and status). Setters and LiveData change callbacks OR bits into mDirtyFlags and
 * request a rebind; executeBindings then takes and clears those bits, reads only the values whose
 * bits are set, and pushes them into the title, code input, resend button and three included
 * loading_state bindings. Text typed into emailInput flows back into the view model's
 * activationCode through an inverse listener, giving a two-way field. Clicks arrive through
 * ClickHandler ids and either post a resend request or check the entered code and post an
 * EmailValidation to the view model.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.account.EmailVerificationViewModel;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.EmailValidation;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import app.config2.AppConfig;
import device.DeviceInfoUtils;
import callback.ClickHandler;
import util.InputErrorWatcher;

public class OtpVerificationBinding extends ResendEmailBinding implements ClickHandler.ClickCallback {

    /**
     * Describes 15 binding slots, with three loading_state layouts included under the root view at
     * slots 6, 7 and 8.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry no binding expression to slots 9 through 14 so mapBindings can still
     * place them in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Inverse Binding Event Handlers
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of resendHandler.activationCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // Reads the handler field once into a local, so one callback works against a single
            // handler even if setResendHandler runs meanwhile.
            EmailVerificationViewModel viewModel = mResendHandler;
            if (viewModel != null) {
                MutableLiveData<String> viewModelActivationCode = viewModel.activationCode;
                if (viewModelActivationCode != null) {
                    viewModelActivationCode.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 loading, 0x2 session, 0x4 resend, 0x8 status, 0x10 activationCode, 0x20 handler,
     * 0x40 full refresh; the constructor's invalidateAll replaces the initial all-ones value with
     * 0x40.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final LottieResourceBinding mboundView6;
    @Nullable
    public final LottieResourceBinding mboundView7;
    @Nullable
    public final LottieResourceBinding mboundView8;
    /**
     * Both click listeners are created once in the constructor and reused on every full refresh.
     */
    @Nullable
    public final android.view.View.OnClickListener verificationClick;
    @Nullable
    public final android.view.View.OnClickListener resendclick;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"loading_state", "loading_state", "loading_state"},
                new int[]{6, 7, 8},
                new int[]{R.layout.loading_state, R.layout.loading_state, R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.animation_view, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.otp_verif_tv, 12);
        sViewsWithIds.put(R.id.email_text, 13);
        sViewsWithIds.put(R.id.not_receive_code_tv, 14);
    }

    public OtpVerificationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-entry array indexed by slot; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OtpVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4, that updateLiveDataRegistration and
        // onFieldChange use below.
        super(bindingComponent, root, 5
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[11]
        );
        // Clearing these tags removes the markers that were used to locate the views, so they do
        // not stay on the views.
        this.titleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView6 = (LottieResourceBinding) bindings[6];
        // setContainedBinding links each included binding to this one as its parent.
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (LottieResourceBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (LottieResourceBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.descriptionText.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.resendButton.setTag(null);
        setRootTag(root);
        // listeners
        verificationClick = new ClickHandler(this, 2);
        resendclick = new ClickHandler(this, 1);
        // Runs one full pass at construction so every view is bound at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough, because every mask tested in
            // executeBindings includes that bit.
            mDirtyFlags = 0x40L;
        }
        // The included bindings are marked too, since they are rebound through executeBindingsOn
        // at the end of each pass.
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit or any of the three included bindings
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable id is routed to its setter; id 605 does the same steps inline, using
        // slot 3 and bit 0x8.
        if (163 == variableId) {
            setResendHandler((com.jalbebex.android.app.ui.account.EmailVerificationViewModel) variable);
        } else if (554 == variableId) {
            setSessionLiveData((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>>) variable);
        } else if (531 == variableId) {
            setResendLiveData((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails>>) variable);
        } else if (605 == variableId) {
            LiveData<Resource<Status>> StatusLiveData = (LiveData<Resource<Status>>) variable;
            updateLiveDataRegistration(3, StatusLiveData);
            this.mStatusLiveData = StatusLiveData;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(605);
            super.requestRebind();
        } else {
            // An unknown id leaves everything untouched and reports false to the caller.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResendHandler(@Nullable com.jalbebex.android.app.ui.account.EmailVerificationViewModel ResendHandler) {
        // The handler itself is not observed; bit 0x20 makes executeBindings re-read loading,
        // login and activationCode and move slots 0 and 4 onto the new handler's LiveData.
        this.mResendHandler = ResendHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setSessionLiveData(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>> SessionLiveData) {
        // Moves the observer in slot 1 onto the new LiveData, so changes to the old object no
        // longer mark this binding dirty; null stops observing.
        updateLiveDataRegistration(1, SessionLiveData);
        this.mSessionLiveData = SessionLiveData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(554);
        super.requestRebind();
    }

    @Override
    public void setResendLiveData(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails>> ResendLiveData) {
        // Same steps for the resend stream, using slot 2 and bit 0x4.
        updateLiveDataRegistration(2, ResendLiveData);
        this.mResendLiveData = ResendLiveData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(531);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers used at registration; returning true tells
        // ViewDataBinding that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeResendHandlerLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeSessionLiveData((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>>) object, fieldId);
            case 2:
                return onChangeResendLiveData((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails>>) object, fieldId);
            case 3:
                return onChangeStatusLiveData((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>>) object, fieldId);
            case 4:
                return onChangeResendHandlerActivationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeResendHandlerLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ResendHandlerLoading, int fieldId) {
        // Only fieldId 0, the whole-object change that LiveData reports, sets the loading bit; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSessionLiveData(androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>> SessionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResendLiveData(androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails>> ResendLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusLiveData(androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>> StatusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResendHandlerActivationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ResendHandlerActivationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the included bindings so their own LiveData registrations
        // observe under the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The bits are taken and cleared under the lock, so changes that arrive while views are
        // being set mark bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmailVerificationViewModel resendHandler = this.mResendHandler;
        LiveData<Resource<UserSessionInfo>> sessionLiveData = this.mSessionLiveData;
        LiveData<Resource<ResendEmailDetails>> resendLiveData = this.mResendLiveData;
        LiveData<Resource<Status>> statusLiveData = this.mStatusLiveData;
        boolean viewModelLoadingJavaLangBoolean = false;
        String viewModelLoginGetValue = null;
        String viewModelActivationCodeGetValue = null;
        Resource<UserSessionInfo> sessionLiveDataGetValue = null;
        Resource<ResendEmailDetails> resendLiveDataGetValue = null;
        Resource<Status> statusLiveDataGetValue = null;

        // 0x71 combines the full-refresh, handler, activationCode and loading bits, so the
        // handler's values are read only when one of them changed.
        if ((dirtyFlags & 0x71L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<Boolean> viewModelLoading = null;
                if (resendHandler != null) {
                    // the flag starts as false until the view model sets it
                    if (resendHandler.loading.getValue() == null) {
                        resendHandler.loading.setValue(Boolean.FALSE);
                    }
                    viewModelLoading = resendHandler.loading;
                }
                // Registering slot 0 makes later loading changes set bit 0x1; with no handler,
                // null is registered and the slot stops observing.
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox turns a null value into false.
                viewModelLoadingJavaLangBoolean = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }

            if ((dirtyFlags & 0x60L) != 0 && resendHandler != null) {
                // login is read but never registered, so a change to login alone does not refresh
                // titleText until the handler is set again or invalidateAll runs.
                viewModelLoginGetValue = resendHandler.login.getValue();
            }

            if ((dirtyFlags & 0x70L) != 0) {
                MutableLiveData<String> viewModelActivationCode = (resendHandler != null) ? resendHandler.activationCode : null;
                updateLiveDataRegistration(4, viewModelActivationCode);
                viewModelActivationCodeGetValue = (viewModelActivationCode != null) ? viewModelActivationCode.getValue() : null;
            }
        }

        if ((dirtyFlags & 0x42L) != 0) {
            // Each stream is read only when its own bit or 0x40 is set; a status change sets 0x8,
            // which matches 0x48 but not 0x42 or 0x44, so only mboundView7 is updated.
            sessionLiveDataGetValue = (sessionLiveData != null) ? sessionLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            resendLiveDataGetValue = (resendLiveData != null) ? resendLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            statusLiveDataGetValue = (statusLiveData != null) ? statusLiveData.getValue() : null;
        }

        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelLoginGetValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView6.setResource(sessionLiveDataGetValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView7.setResource(statusLiveDataGetValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView8.setResource(resendLiveDataGetValue);
        }
        // Runs only on a full refresh, at construction or after invalidateAll, attaching click
        // listeners, the inverse text listener and an InputErrorWatcher given the required-code
        // and invalid-name messages.
        if ((dirtyFlags & 0x40L) != 0) {
            this.descriptionText.setOnClickListener(this.verificationClick);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            TextInputLayout emailLayout = this.emailLayout;
            String emailLayoutResourceString = emailLayout.getResources().getString(R.string.verification_code_require);
            String emailLayoutResourceString2 = this.emailLayout.getResources().getString(R.string.invalid_user_name);
            // The watcher is attached only when the layout already holds its EditText; otherwise
            // this step is skipped.
            if (emailLayout.getEditText() != null) {
                emailLayout.getEditText().addTextChangedListener(
                        new InputErrorWatcher(emailLayout, emailLayoutResourceString, emailLayoutResourceString2));
            }
            this.resendButton.setOnClickListener(this.resendclick);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Pushes activationCode into the input; together with the inverse listener this keeps
            // the field and the view model value in step.
            TextViewBindingAdapter.setText(this.emailInput, viewModelActivationCodeGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The button's enabled state follows loading directly: true enables it, while false or
            // null (unboxed to false) disables it.
            this.resendButton.setEnabled(viewModelLoadingJavaLangBoolean);
        }
        // The included bindings are run on every pass, after this binding's own views are set.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }

    // 2 asks for a new code, 1 submits the entered code
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId 2 comes from descriptionText and 1 from resendButton; any other id does
        // nothing.
        switch (sourceId) {
            case 2: {
                EmailVerificationViewModel resendHandler = this.mResendHandler;
                if (resendHandler != null) {
                    // Posts the current uniqueRegistrationId into resendRequest; with no handler
                    // the click is ignored.
                    resendHandler.resendRequest.setValue(resendHandler.uniqueRegistrationId.getValue());
                }
                break;
            }
            case 1: {
                EmailVerificationViewModel resendHandler = this.mResendHandler;
                if (resendHandler != null) {
                    Context context = getRoot().getContext();
                    // loading is cleared before the checks and set back to true on each early
                    // return, so resendButton is disabled only while a request goes ahead.
                    resendHandler.setLoading(false);
                    // With no network, a snackbar is shown and no request is built.
                    if (!NetworkMonitor.isNetworkConnected(context)) {
                        SnackbarUtils.showSnackbar(context, R.string.no_network_msg, 0);
                        resendHandler.setLoading(true);
                        return;
                    }
                    // The code must be exactly six characters: null or "12345" is rejected with a
                    // snackbar, "123456" passes; the characters themselves are not checked.
                    if (resendHandler.activationCode.getValue() == null
                            || resendHandler.activationCode.getValue().length() != 6) {
                        SnackbarUtils.showSnackbar(context, R.string.verification_code_require, 0);
                        resendHandler.setLoading(true);
                        return;
                    }
                    EmailValidation emailValidation = new EmailValidation();
                    emailValidation.setUniqueRegistrationId(resendHandler.uniqueRegistrationId.getValue());
                    emailValidation.setDeviceCode(DeviceInfoUtils.getDeviceCode(resendHandler.application));
                    emailValidation.setAppName(DeviceInfoUtils.getAppName(resendHandler.application));
                    emailValidation.setIncludeMqttSetupDetails(true);
                    // XOR with 1 flips the flag: in production 1 ^ 1 gives 0, otherwise 1 ^ 0
                    // gives 1.
                    emailValidation.setCertType(1 ^ (AppConfig.isProduction() ? 1 : 0));
                    emailValidation.setNotificationType("GCM");
                    // The token is read from shared preferences; when it is missing,
                    // registrationId is left unset on the request.
                    String firebaseToken = resendHandler.appPreferences.sharedPreferences.getString("app_prefs_firebase_token", null);
                    if (firebaseToken != null) {
                        emailValidation.setRegistrationId(firebaseToken);
                    }
                    emailValidation.setLogin(resendHandler.login.getValue());
                    emailValidation.setActivationCode(resendHandler.activationCode.getValue());
                    // Posting to validationRequest hands the finished request to the view model,
                    // and loading stays false so the button remains disabled.
                    resendHandler.validationRequest.setValue(emailValidation);
                }
                break;
            }
        }
    }
}
