/*
 * Holds the login and verification screens' state as LiveData and turns posted requests into
 * repository calls. A screen posts to loginRequest, resendRequest, emailInput or contactRequest.
 * The switchMap built in the constructor with an AccountRequestMapper in the matching mode then
 * runs the call, and loginResult, resendResult, emailResendResult or contactResult delivers its
 * Resource.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import app.prefs.AppPreferences;

import javax.inject.Inject;

public class BtLoginViewModel extends ViewModel {
    public final LiveData<Resource<StatusResponse>> resendResult;
    public final LiveData<Resource<UserSessionInfo>> loginResult;
    public LiveData<Resource<ContactDetailsResponse>> contactDetails;
    public AppPreferences sessionStore;
    public AccountRepository accountRepository;
    public Application application;
    /**
     * Read by the phone resend mapper: true sends the purpose LOGIN, false sends VERIFICATION.
     */
    public boolean isRegistrationFlow;
    public final MutableLiveData<Login> loginRequest = new MutableLiveData<>();
    public final MutableLiveData<String> resendRequest = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Passed with the Contact to changeContactBeforeLogin when contactRequest changes, and read at
     * that moment, so it must be set first.
     */
    public MutableLiveData<String> sessionId = new MutableLiveData<>();
    /**
     * userName and password are read, not observed, by the login mapper when loginRequest changes,
     * so both must be set before a Login is posted.
     */
    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> secondaryPhone = new MutableLiveData<>();
    public MutableLiveData<String> verificationCode = new MutableLiveData<>();
    /**
     * Has no initial value and is unboxed by the resend mapper, so it must be set before
     * resendRequest is posted.
     */
    public MutableLiveData<Boolean> isPrimaryNumber = new MutableLiveData<>();
    public final LiveData<Resource<StatusResponse>> emailResendResult;
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<String> pendingEmail = new MutableLiveData<>();
    public final MutableLiveData<Contact> contactRequest = new MutableLiveData<>();
    public LiveData<Resource<StatusResponse>> contactResult;
    public MutableLiveData<String> newEmail = new MutableLiveData<>();
    public final MutableLiveData<String> emailInput = new MutableLiveData<>();
    public MutableLiveData<String> pendingOperation = new MutableLiveData<>();
    public MutableLiveData<String> inputValue = new MutableLiveData<>();
    public MutableLiveData<String> inputError = new MutableLiveData<>();
    public MutableLiveData<Boolean> isInputValid = new MutableLiveData<>();
    public MutableLiveData<String[]> permissions = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgress = new MutableLiveData<>();
    public MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    public MutableLiveData<Boolean> deviceAvailable = new MutableLiveData<>();
    /** True while the code is sent to the e-mail login (the default); false for the primary phone number. */
    public MutableLiveData<Boolean> emailMode = new MutableLiveData<>(Boolean.TRUE);
    /** The dialling code put before mobileNumber when the login goes by phone. */
    public MutableLiveData<String> countryCode = new MutableLiveData<>();
    public boolean isLoginFlow;

    @Inject
    public BtLoginViewModel(AccountRepository accountRepository, Application application, AppPreferences appPreferences) {
        MutableLiveData<ValidateUpdatedEmail> mutableLiveData = new MutableLiveData<>();
        this.application = application;
        this.accountRepository = accountRepository;
        this.sessionStore = appPreferences;
        // Each switchMap calls its mapper only while the result LiveData has an active observer. A
        // new request value drops the previous call's source, so only the latest request's result
        // is delivered. The mapper is cast to Kotlin's Function1 to match the switchMap signature.
        this.loginResult = Transformations.switchMap(this.loginRequest, (Function1) new AccountRequestMapper(this, 0)::apply);
        this.resendResult = Transformations.switchMap(this.resendRequest, (Function1) new AccountRequestMapper(this, 1)::apply);
        this.emailResendResult = Transformations.switchMap(this.emailInput, (Function1) new AccountRequestMapper(this, 4)::apply);
        this.contactResult = Transformations.switchMap(this.contactRequest, (Function1) new AccountRequestMapper(this, 3)::apply);
        Transformations.switchMap(mutableLiveData, (Function1) new AccountRequestMapper(this, 2)::apply);
    }

    /**
     * Call before issuing a request: shows the progress indicator and clears any earlier error so
     * it is not shown during the new attempt.
     */
    public void startLoading() {
        this.showProgress.setValue(Boolean.TRUE);
        this.errorMessage.setValue(null);
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        this.loginRequest.setValue(null);
        this.errorMessage.setValue(null);
        this.permissions.setValue(null);
    }
}
