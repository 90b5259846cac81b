/*
 * Handles email verification for an account: form values live in LiveData fields, and
 * submitVerification builds an EmailValidation request and posts it to validationRequest. A
 * switchMap turns each new request into the validationResult stream, and resendRequest feeds
 * resendResult the same way. Both mappings use EmailVerificationSwitchFunction, given this
 * ViewModel and an index of 0 or 1. The loading flag is set false when a submit starts and set
 * true again before each early return.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModel;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import app.prefs.AppPreferences;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import device.DeviceInfoUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.EmailValidation;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import javax.inject.Inject;

public class EmailVerificationViewModel extends ViewModel {
    public Application application;
    public MutableLiveData<String> login = new MutableLiveData<>();
    public MutableLiveData<String> username=new MutableLiveData<>();
    public MutableLiveData<String> activationCode = new MutableLiveData<>();
    public MutableLiveData<String> uniqueRegistrationId = new MutableLiveData<>();

    public final MutableLiveData<String> resendRequest=new MutableLiveData<>();;
    public final LiveData<Resource<ResendEmailDetails>> resendResult;

    public AccountRepository accountRepository;

    public AppPreferences appPreferences;

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @Inject
    public EmailVerificationViewModel(AccountRepository accountRepository, Application application, AppPreferences appPreferences) {
        // Instances that are created but never stored.
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.application = application;
        this.accountRepository = accountRepository;

        // resendResult is final, so it must be assigned here in the constructor. Each value set on
        // resendRequest goes through the function built with index 1.
        resendResult=Transformations.switchMap(resendRequest,
                (Function1) new EmailVerificationSwitchFunction(this,1)::apply);

        this.appPreferences = appPreferences;
    }

    public final MutableLiveData<EmailValidation> validationRequest = new MutableLiveData<>();

    public void setUniqueRegistrationId(String uniqueRegistrationId) {
        // equals is called on the argument, so a null id throws a NullPointerException. An id
        // equal to the stored one returns early, so observers are not notified a second time.
        if (uniqueRegistrationId.equals(this.uniqueRegistrationId.getValue())) {
            return;
        }
        this.uniqueRegistrationId.setValue(uniqueRegistrationId);
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    public void submitVerification(Context context,boolean isBt) {
        setLoading(false);
        if (!NetworkMonitor.isNetworkConnected(context)) {
            SnackbarUtils.showSnackbar(context, R.string.no_network_msg, Toast.LENGTH_SHORT);
            setLoading(true);
            return;

        }
        // The code length check runs only when isBt is false. For example, "1234" is rejected
        // while "12345" passes.
        if ((!isBt)&&((activationCode.getValue() == null) || (activationCode.getValue().length() < 5)) ) {
            SnackbarUtils.showSnackbar(context, R.string.verification_code_require, Toast.LENGTH_SHORT);
            setLoading(true);
            return;
        }

        EmailValidation emailValidation = new EmailValidation();
        emailValidation.setUniqueRegistrationId(uniqueRegistrationId.getValue());
        emailValidation.setDeviceCode(DeviceInfoUtils.getDeviceCode(application));
        emailValidation.setAppName(DeviceInfoUtils.getAppName(application));
        emailValidation.setIncludeMqttSetupDetails(true);
        emailValidation.setCertType(0);
        emailValidation.setNotificationType("GCM");
        // If no token is stored, the request goes out with no registration id set.
        String firebaseToken = appPreferences.sharedPreferences.getString("app_prefs_firebase_token", null);
        if (firebaseToken != null) {
            emailValidation.setRegistrationId(firebaseToken);
        }
        emailValidation.setLogin(login.getValue());
        emailValidation.setActivationCode(activationCode.getValue());
        // LiveData.setValue must be called on the main thread. Each new request restarts the
        // validationResult mapping.
        validationRequest.setValue(emailValidation);
    }
    public final LiveData<Resource<UserSessionInfo>> validationResult;

    {
        // Field initializers and this block run in source order before the constructor body.
        // validationRequest is declared above this block, so it is already non-null when switchMap
        // reads it.
        validationResult = Transformations.switchMap(validationRequest, (Function1) new EmailVerificationSwitchFunction(this, 0)::apply);
    }

    @Override
    public void onCleared() {
        // Resets the last resend request to null when the ViewModel is cleared.
        resendRequest.setValue(null);
    }
}
