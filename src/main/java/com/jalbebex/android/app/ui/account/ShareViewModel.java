/*
 * Holds the state of the device sharing flow across its screens: form fields, the current step,
 * selected device and user indices, restriction switches and share permissions. Two requests run
 * through switchMap: setting loginLiveData starts a share session, and setting
 * sessionTokenLiveData starts a share token request. Each request reads another field at the
 * moment it starts (userIdLiveData or deviceId), so that field must be set first. reset clears the
 * form and counters for a new pass, and onCleared drops the token request.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Application;
import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.prefs.AppPreferences;
import app.support2.EmptyLiveData;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SessionSharedToken;
import com.jalbebex.sdk.model.device.SessionSharedTokenResponse;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.HashMap;

import javax.inject.Inject;

public class ShareViewModel extends ViewModel {

    public Application application;
    public DeviceRepository deviceRepository;
    public AccountRepository accountRepository;

    public AppPreferences prefs;

    public final MutableLiveData<Login> loginLiveData = new MutableLiveData<>();
    public final LiveData<Resource<UserSessionInfo>> sessionResultLiveData;
    public final LiveData<Resource<SessionSharedTokenResponse>> tokenResultLiveData;

    public MutableLiveData<String> emailLiveData = new MutableLiveData<>();
    public MutableLiveData<String> nameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> passwordLiveData = new MutableLiveData<>();

    public int retryCount;

    public MutableLiveData<Integer> stepLiveData = new MutableLiveData<>();
    public MutableLiveData<String> userIdLiveData = new MutableLiveData<>();
    public MutableLiveData<SessionSharedToken> sessionTokenLiveData = new MutableLiveData<>();

    public boolean sessionCreated = false;
    public boolean tokenCreated = false;

    public int lastStatusCode;

    public MutableLiveData<User> userLiveData = new MutableLiveData<>();
    public MutableLiveData<String> sessionIdLiveData = new MutableLiveData<>();

    public Device device;
    public String deviceId;
    /**
     * Emptied by reset along with the counters below.
     */
    public HashMap<String, Integer> indexMap = new HashMap<>();
    public int deviceCount;
    public int selectedDeviceIndex;
    public int selectedUserIndex;
    public int userCount;

    public String sharedCode;
    public String sharedUser;
    // The shared device being removed and the token its delete request takes.
    public MutableLiveData<String> registrationId = new MutableLiveData<>();
    public String authToken;
    // Where the member invite started, for the screen to return to after it.
    public boolean fromMemberList;
    public boolean fromDeviceFlow;
    public String planName;
    public String userSetting;
    public MutableLiveData<String> title = new MutableLiveData<>();
    // The member's restriction switches, in restriction_array order: 1 on, 0 off.
    public int firstRestrictionEnabled;
    public int secondRestrictionEnabled;
    public int thirdRestrictionEnabled;
    public int fourthRestrictionEnabled;
    public int fifthRestrictionEnabled;
    // The member form of the share request: relation, full access switch, share time in minutes
    // (set by the timer sheet), and the permission map that the request sends.
    public MutableLiveData<String> relation = new MutableLiveData<>();
    public MutableLiveData<Boolean> fullAccess = new MutableLiveData<>();
    public MutableLiveData<Integer> duration = new MutableLiveData<>();
    public int liveMonitoring;
    public HashMap<String, Integer> permissions = new HashMap<>();

    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    @Inject
    public ShareViewModel(DeviceRepository deviceRepository, AccountRepository accountRepository, Application application, AppPreferences prefs) {
        this.application = application;
        this.deviceRepository = deviceRepository;
        this.accountRepository = accountRepository;
        this.prefs = prefs;


        // Each new non-null Login drops the previous session source and starts a new request; null
        // gives an empty source, so a cleared login stops emissions.
        sessionResultLiveData = Transformations.switchMap(loginLiveData, new Function<Login, LiveData<Resource<UserSessionInfo>>>() {
            @Override
            public LiveData<Resource<UserSessionInfo>> apply(Login input) {
                if (input == null) {
                    return EmptyLiveData.create();
                }

                // The user id is read now, not when observed, so it must be set before the login
                // value is.
                return ShareViewModel.this.accountRepository.createShareSession(userIdLiveData.getValue(), loginLiveData.getValue());

            }
        }::apply);

        tokenResultLiveData = Transformations.switchMap(sessionTokenLiveData, new Function<SessionSharedToken, LiveData<Resource<SessionSharedTokenResponse>>>() {
            @Override
            public LiveData<Resource<SessionSharedTokenResponse>> apply(SessionSharedToken input) {
                if (input == null) {
                    return EmptyLiveData.create();
                }

                // Uses the deviceId held at the moment the token value is set; changing deviceId
                // later does not restart the request.
                return ShareViewModel.this.deviceRepository.createShareToken(deviceId, sessionTokenLiveData.getValue());

            }
        }::apply);

    }


    /**
     * The first read sets the value to true; because reset sets it back to null, the next read
     * after a reset sets true again.
     */
    public MutableLiveData<Boolean> getLoadingLiveData() {
        if (loadingLiveData.getValue() == null) {
            loadingLiveData.setValue(true);
        }

        return loadingLiveData;
    }

    /**
     * Both fields must be non-empty; TextUtils.isEmpty treats null as empty, so an unset field
     * fails the check.
     */
    public boolean hasCredentials() {
        return !TextUtils.isEmpty(emailLiveData.getValue()) &&
                !TextUtils.isEmpty(passwordLiveData.getValue());
    }

    /**
     * The member form needs a name; an empty email is sent as an empty list.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(nameLiveData.getValue());
    }

    /**
     * Clears only the form fields, step, counters and flags listed here. The user id, session
     * token, device, restriction switches, permissions and member form values are left as they
     * are.
     */
    public void reset() {
        emailLiveData.setValue(null);
        nameLiveData.setValue(null);
        loadingLiveData.setValue(null);
        passwordLiveData.setValue(null);
        stepLiveData.setValue(null);
        indexMap.clear();
        retryCount = 0;
        deviceCount = 0;
        selectedDeviceIndex = 0;
        selectedUserIndex = 0;
        userCount = 0;
        sessionCreated = false;
        tokenCreated = false;
        sharedCode = null;
    }

    @Override
    public void onCleared() {
        // A null token makes tokenResultLiveData switch to an empty source, dropping the pending
        // token request.
        this.sessionTokenLiveData.setValue(null);

    }
}
