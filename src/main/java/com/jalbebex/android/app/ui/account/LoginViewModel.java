/*
 * Holds the login form's state as LiveData and turns a validated Login request into a repository
 * login call. attemptLogin checks the network and the input, then builds or reuses a Login and
 * sets it on loginRequest. sessionResult switch-maps on loginRequest, so each new value calls
 * accountRepository.login with the current username and password, and a null value gives empty
 * LiveData. onCleared sets loading to true and clears the request. createSession and
 * fetchUserSession return repository LiveData unchanged.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.config.PermissionUtils;
import app.tls.KeyStoreCrypto;
import device.DeviceInfoUtils;
import app.prefs.AppPreferences;
import app.securestore.SecureSharedPreferences;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import app.support2.EmptyLiveData;

public class LoginViewModel extends ViewModel {
    public Application application;
    public final MutableLiveData<Login> loginRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<String> username = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();

    public SplashScreen splashScreen;

    public MutableLiveData<Boolean> cancelRequested = new MutableLiveData<>();

    public AccountRepository accountRepository;
    public SecureSharedPreferences sharedPreferences;
    /**
     * Observers get a login result only once loginRequest has a value. Each setValue on
     * loginRequest, even with the same Login object, runs the switch function again.
     */
    public final LiveData<Resource<UserSessionInfo>> sessionResult;

    public AppPreferences appPreferencesHolder;

    /**
     * Username the cached Login was built for. It is compared case-sensitively in attemptLogin, so
     * "Bob" followed by "bob" builds a new request.
     */
    private String loginRequestUsername;

    @Inject
    public LoginViewModel(
            AccountRepository repository, Application app, AppPreferences prefs,
            SecureSharedPreferences secureSharedPreferences
    ) {
        application = app;
        accountRepository = repository;
        appPreferencesHolder = prefs;
        sharedPreferences = secureSharedPreferences;

        // username and password are read when the switch function runs, not when the Login was
        // built. The function runs while sessionResult has an active observer, so it sees the
        // values current at that moment.
        sessionResult = Transformations.switchMap(
                loginRequest,
                login -> (login == null || username.getValue() == null || password.getValue() == null) ? EmptyLiveData.create() : accountRepository.login(username.getValue(), password.getValue(), login)
        );

        isLoading.setValue(false);
    }

    public LiveData<Resource<UserSessionInfo>> createSession(String input) {
        return accountRepository.createUserSession(input);
    }


    public String getPassword() {
        return password.getValue();
    }

    public LiveData<Resource<UserSessionInfo>> fetchUserSession() {
        return accountRepository.getUserSession(null, null, false);
    }

    public String getUsername() {
        return username.getValue();
    }

    /**
     * Checks run in a fixed order. The first one that fails shows its snackbar and returns, so
     * only one message appears per attempt.
     */
    public void attemptLogin(Context context) {

        if (context == null) {
            return;
        }

        if (!NetworkMonitor.isNetworkConnected(context)) {
            SnackbarUtils.showSnackbar(context, R.string.no_network_msg, 0);
            return;
        }

        // check blank input
        if (TextUtils.isEmpty(username.getValue())) {
            SnackbarUtils.showSnackbar(context, R.string.username_empty_warning, 0);
            return;
        }

        if (TextUtils.isEmpty(password.getValue())) {
            SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, 0);
            return;
        }

        // Only non-email usernames must be 3 to 25 characters long; email usernames skip the
        // length check. For example, "ab" fails and shows the same message as an empty username.
        if (username.getValue() != null
                && !PermissionUtils.isEmail(username.getValue())
                && (username.getValue().length() < 3 || username.getValue().length() > 25)
        ) {
            SnackbarUtils.showSnackbar(context, R.string.username_empty_warning, 0);
            return;
        }

        // The pattern is anchored with ^ and $, so find() is true only if the whole name is
        // letters, digits, dots, hyphens or underscores. "john.doe" passes; "john doe" fails
        // unless isEmail accepts it.
        Pattern illChars = Pattern.compile("^[0-9a-zA-Z\\.\\-\\_]*$");
        Matcher userNameIllChars = illChars.matcher(username.getValue());

        if (!userNameIllChars.find() && !PermissionUtils.isEmail(username.getValue())) {
            SnackbarUtils.showSnackbar(context, R.string.invalid_user_name, 0);
            return;
        }

        // check password length
        if (password.getValue() != null && (password.getValue().length() < 8 || password.getValue().length() > 30)) {
            SnackbarUtils.showSnackbar(context, R.string.password_error, 0);
            return;
        }

        // Reset so that an earlier requestCancel does not carry over into this attempt.
        cancelRequested.setValue(false);
        Login login;
        // A Login is built once per username. Later attempts with the same username reuse the
        // stored request.
        if (loginRequest.getValue() == null || !this.username.getValue().equals(loginRequestUsername)) {
            login = new Login();
            loginRequestUsername = this.username.getValue();

            login.setDeviceCode(DeviceInfoUtils.getDeviceCode(application));

            login.setAppName(DeviceInfoUtils.getAppName(application));

            // Look up a stored session id for this user.
            String username = this.username.getValue().toLowerCase(Locale.ENGLISH);
            // The flag is passed to KeyStoreCrypto to derive the preference key, and defaults to
            // false when it has not been stored.
            boolean followNewMechanism = sharedPreferences.getBoolean("prefs.follow_new_mechanism", false);
            String sessionId = sharedPreferences.getString(
                    KeyStoreCrypto.decryptKeyStoreValue(followNewMechanism, username),
                    null
            );

            if (sessionId != null) {
                login.setSessionId(sessionId);
            } else {
                sessionId = sharedPreferences.getString(
                        KeyStoreCrypto.decryptKeyStoreValue(followNewMechanism, username), null);
                if (sessionId != null) {
                    login.setSessionId(sessionId);
                }
            }

            if (sessionId == null) {
                String[] permissions = PermissionUtils.permissions;
            }

            login.setCertType(0);
            String[] permissions = PermissionUtils.permissions;

            login.setNotificationType("GCM");

            // Send the stored Firebase token along with the login details.
            String gcmToken = appPreferencesHolder.prefs.getString("app_prefs_firebase_token", null);
            // If no token is stored, the registration id stays unset on the request.
            if (gcmToken != null) {
                login.setRegistrationId(gcmToken);
            }
        } else {
            login = loginRequest.getValue();
        }

        isLoading.setValue(false);
        // This step must come last so the Login is fully built before the switchMap in
        // sessionResult sends it to the repository.
        loginRequest.setValue(login);
    }

    public void requestCancel() {
        // Only sets the flag; nothing here stops a login that is already running.
        cancelRequested.setValue(true);
    }

    public void setUsername(String username) {
        // Skips setValue when the value is unchanged, so observers are not told about an equal
        // value. A null argument throws NullPointerException.
        if (username.equals(this.username.getValue())) {
            return;
        }
        this.username.setValue(username);
    }

    @Override
    public void onCleared() {
        // Setting loginRequest to null makes sessionResult switch to empty LiveData.
        isLoading.setValue(true);
        loginRequest.setValue(null);
    }
}
