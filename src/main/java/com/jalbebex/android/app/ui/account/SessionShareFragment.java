/*
 * Completes a sign-in from a token passed in the fragment's arguments, then loads the account's
 * devices and MQTT setup before opening the dashboard. The steps are chained through LiveData
 * observers: onStart fetches the user session, createSession posts a Login, userDetailsObserver
 * stores credentials and identity in preferences, deviceListObserver requests device settings and
 * MQTT details, and mqttSetupObserver opens MainActivity. Each observer is detached once it has
 * acted on a successful result, so each step runs once. mUserProperty and
 * deviceViewModel.accountId carry the session id and auth token between steps, and onStart relies
 * on onCreateView having created the view models.
 */
package com.jalbebex.android.app.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.accounts.DeviceManagementViewModel;
import app.config.PermissionUtils;
import app.core.AppExecutors;
import device.DeviceInfoUtils;
import app.di.SyncMarker;
import logging.AppLogger;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.securestore.SecureSharedPreferences;
import app.tls.KeyStoreCrypto;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * {@link Fragment} subclass.
 */
public class SessionShareFragment extends BaseFragment implements SyncMarker {
    public static final int defaultCode = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Read from the "token" argument in onStart; when it is null, createSession posts no Login and
     * the chain stops after the session fetch.
     */
    public String sessionToken;
    public ShareViewModel loginViewModel;
    public LoginViewModel sessionViewModel;
    public DeviceManagementViewModel deviceViewModel;
    public MqttViewModel mqttViewModel;
    /**
     * Kept as a field so mqttSetupObserver can detach itself from the same LiveData it was
     * registered on.
     */
    public LiveData<Resource<MqttSetupDetails>> mqttSetupDetails;
    /**
     * Set through createSessionObserver(LiveData) in onStart and read by createSession to detach
     * createSessionObserver.
     */
    public LiveData<Resource<UserSessionInfo>> sessionLiveData;

    /**
     * Handles the session fetch started in onStart. Both SUCCESS and ERROR go on to createSession;
     * other statuses are ignored, so the observer stays attached until one of those two arrives.
     */
    public Observer<Resource<UserSessionInfo>> createSessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> mResource) {
            AppLogger.instance.log("onChanged1 called");
            if (mResource.status == Status.SUCCESS) {
                if (mResource.data != null && mResource.data.getUserSessionInfo() != null && mResource.data.getUserSessionInfo().getAuthToken() != null) {
                    mUserProperty.planName = mResource.data.getUserSessionInfo().getAuthToken();
                    // Chained assignment: deviceSerial and userId both receive the same session
                    // id.
                    mUserProperty.deviceSerial = mUserProperty.userId = mResource.data.getUserSessionInfo().getId();
                    mUserProperty.isDeviceReady = mResource.data.getUserSessionInfo().isSharedDevice();
                    // Must be set before createSession runs, because createSession reads it
                    // synchronously with getValue() when building the Login.
                    loginViewModel.sessionIdLiveData.setValue(mUserProperty.deviceSerial);
                }
                createSession();
            } else if (mResource.status == Status.ERROR) {
                // On ERROR the Login is still built, with whatever sessionIdLiveData held before,
                // possibly null.
                createSession();
            }
        }
    };

    @Inject
    public AppExecutors eventTracker;

    @Inject
    public UserPreferences userPrefs;

    @Inject
    public AppPreferences socialLoginPrefs;

    @Inject
    public SecureSharedPreferences prefsManager;
    /**
     * Receives the login result requested in createSession. On SUCCESS it persists login state,
     * updates the shared user fields and the device and MQTT view models, then starts the
     * subscription-plan job and the device list fetch; on ERROR it shows a session-expired dialog
     * whose button does nothing, and the observer stays attached.
     */
    public Observer<Resource<UserSessionInfo>> userDetailsObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> userSessionInfoResource) {
            AppLogger.instance.log("onChange2Called");
            if (userSessionInfoResource.status == Status.SUCCESS) {
                socialLoginPrefs.editor.delegate.putBoolean("prefs.social_login", false);
                socialLoginPrefs.editor.commit();
                // The username is stored encrypted with the app key under "prefs.login".
                prefsManager.editor.delegate.putString("prefs.login", KeyStoreCrypto.encrypt(prefsManager.appKey, sessionViewModel.getUsername()));
                prefsManager.editor.commit();
                if (userSessionInfoResource.data != null) {
                    String deviceid = userSessionInfoResource.data.getUserSessionInfo().getId();
                    String email = userSessionInfoResource.data.getEmail();
                    String name = userSessionInfoResource.data.getName();
                    String id = userSessionInfoResource.data.getUserSessionInfo().getUserId();
                    String responseCode = null;
                    if (userSessionInfoResource.headers != null) {
                        responseCode = userSessionInfoResource.headers.get("X-Response-Code");
                    }

                    mUserProperty.deviceSerial = mUserProperty.userId = deviceid;
                    mUserProperty.planName = userSessionInfoResource.data.getUserSessionInfo().getAuthToken();
                    mUserProperty.isDeviceReady = userSessionInfoResource.data.getUserSessionInfo().isSharedDevice();
                    // Selects the scheme decryptKeyStoreValue uses to turn the email and name into
                    // preference keys below; false when the flag was never stored.
                    boolean followNewMechanism = prefsManager.getBoolean("prefs.follow_new_mechanism", false);
                    String encryptedValue;
                    if (email != null) {
                        encryptedValue = KeyStoreCrypto.decryptKeyStoreValue(followNewMechanism, email.toLowerCase(Locale.ENGLISH));
                        prefsManager.editor.delegate.remove(encryptedValue);
                        prefsManager.editor.commit();
                        prefsManager.editor.putString(encryptedValue, deviceid);
                        prefsManager.editor.commit();
                    }
                    if (name != null) {
                        // Same keying as for the email, so the email key and the name key both end
                        // up holding the same session id.
                        encryptedValue = KeyStoreCrypto.decryptKeyStoreValue(followNewMechanism, name.toLowerCase(Locale.ENGLISH));
                        prefsManager.editor.delegate.remove(encryptedValue);
                        prefsManager.editor.commit();
                        prefsManager.editor.putString(encryptedValue, deviceid);
                        prefsManager.editor.commit();

                    }

                    userPrefs.editor.delegate.putBoolean("prefs.crm_update", true);
                    userPrefs.editor.commit();

                    prefsManager.editor.delegate.putString("refresh_token", KeyStoreCrypto.encrypt(prefsManager.appKey, userSessionInfoResource.data.getUserSessionInfo().getRefreshToken()));
                    prefsManager.editor.commit();
                    // Plain email, name and id are saved only when both email and name are
                    // present; otherwise ensurePermissions is called and none of the three is
                    // written.
                    if (email != null && name != null) {
                        userPrefs.editor.delegate.putString("prefs.email", email);
                        userPrefs.editor.commit();
                        userPrefs.editor.delegate.putString("prefs.name", name);
                        userPrefs.editor.commit();
                        userPrefs.editor.delegate.putString("prefs.id", id);
                        userPrefs.editor.commit();
                    } else {
                        PermissionUtils.ensurePermissions(requireContext());
                    }
                    // accountId is the auth token that deviceListObserver later passes to
                    // getMqttSetupDetails; forceRefresh is set here and cleared in
                    // deviceListObserver once the list arrives.
                    deviceViewModel.accountId = userSessionInfoResource.data.getUserSessionInfo().getAuthToken();
                    deviceViewModel.forceRefresh = true;
                    mqttViewModel.setUserName(userSessionInfoResource.data.getUserSessionInfo().getId() ,userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
                }
                // Runs even when data is null: the subscription-plan fetch is queued on
                // BackgroundJobIntentService by its action string.
                Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
                intent.setAction("BackgroundJobIntentService.fetch_subscription_plan_details");
                BackgroundJobIntentService.enqueue(getContext(), intent);
                AppLogger.instance.log("User details fetch success ");
                // Tied to the view lifecycle, so the device list observer is removed if the view
                // is destroyed before a result arrives.
                deviceViewModel.observeDeviceList().observe(getViewLifecycleOwner(), deviceListObserver);
                // Detached after the first success so a later emission cannot rerun the
                // persistence and fetches above.
                loginViewModel.sessionResultLiveData.removeObserver(userDetailsObserver);
                sessionViewModel.onCleared();
            } else if (userSessionInfoResource.status == Status.ERROR) {
                DialogHelper.showMessageDialog(requireContext(), getString(R.string.session_expired_title), getString(R.string.session_login_expired_message), (dialog, which) -> {
                }, null, false);
            }
        }
    };

    /**
     * On SUCCESS clears forceRefresh, detaches itself, enqueues the device-settings request and
     * asks for MQTT setup details for the current auth token; on ERROR it skips MQTT setup and
     * opens the dashboard directly.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = new Observer<Resource<List<DeviceList.DeviceData>>>() {
        @Override
        public void onChanged(Resource<List<DeviceList.DeviceData>> listResource) {
            if (listResource.status == Status.SUCCESS) {
                AppLogger.instance.log("Device list fetch success ");
                deviceViewModel.forceRefresh = false;
                deviceViewModel.observeDeviceList().removeObserver(this);
                fetchDeviceSettingssCalled();
                AppLogger.instance.log("MqttSetupdetails : LoginFragment");
                // Stored in the field before observing, because mqttSetupObserver removes itself
                // through that field.
                mqttSetupDetails = mqttViewModel.getMqttSetupDetails(deviceViewModel.accountId, true);
                mqttSetupDetails.observe(getViewLifecycleOwner(), mqttSetupObserver);

            } else if (listResource.status == Status.ERROR) {
                showDashboard();
            }
        }
    };

    /**
     * Passes a MotherProfileViewModel built from this fragment to enqueue on the device-settings
     * request; the MQTT request that follows does not wait for it.
     */
    private void fetchDeviceSettingssCalled() {
        AppLogger.instance.log("fetchDeviceSettingssCalled");
        deviceViewModel.observeDeviceSettings().enqueue(new MotherProfileViewModel(this));
    }

    /**
     * Acts on the first emission of any status, LOADING included, detaching itself and opening the
     * dashboard without inspecting the result.
     */
    public Observer<Resource<MqttSetupDetails>> mqttSetupObserver = new Observer<Resource<MqttSetupDetails>>() {
        @Override
        public void onChanged(Resource<MqttSetupDetails> mqttSetupDetailsResource) {
            mqttSetupDetails.removeObserver(mqttSetupObserver);
            showDashboard();
        }
    };

    /**
     * Only stores the LiveData; registering the observer is left to onStart.
     */
    private void createSessionObserver(LiveData<Resource<UserSessionInfo>> userSession) {
        this.sessionLiveData = userSession;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        AppLogger.instance.log("onCreateViewCalled");
        View view = inflater.inflate(R.layout.fragment_session_share, container, false);
        // All four view models are obtained with this fragment as owner through the injected
        // factory, and the observers above read them as fields.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(ShareViewModel.class);
        sessionViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        deviceViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceManagementViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.instance.log("onStartCalled");
        // Seeds accountId from the token already held in mUserProperty.planName;
        // userDetailsObserver replaces it once login succeeds.
        deviceViewModel.accountId = mUserProperty.planName;
        // Without arguments nothing is fetched and the fragment just shows its layout.
        if (getArguments() != null) {
            sessionToken = getArguments().getString("token");
            createSessionObserver(sessionViewModel.fetchUserSession());
            // Observed with the fragment itself rather than the view lifecycle; since onStart runs
            // on every start, each start fetches the session again and registers the observer on
            // the new LiveData.
            sessionLiveData.observe(this, createSessionObserver);
        }
    }

    /**
     * Detaches createSessionObserver first so the session fetch is handled once, then, if a token
     * was given, registers userDetailsObserver and pushes the token and a Login onto
     * loginViewModel's LiveData.
     */
    public void createSession() {
        AppLogger.instance.log("Create session Called");
        sessionLiveData.removeObserver(createSessionObserver);

        if (sessionToken != null) {
            // Registered before the Login is pushed, so the result of that request already has an
            // observer.
            loginViewModel.sessionResultLiveData.observe(getViewLifecycleOwner(), userDetailsObserver);
            loginViewModel.userIdLiveData.setValue(sessionToken);
            Login login = new Login();
            login.setDeviceCode(DeviceInfoUtils.getDeviceCode(loginViewModel.application));
            login.setAppName(DeviceInfoUtils.getAppName(loginViewModel.application));
            login.setCertType(0);
            login.setSessionId(loginViewModel.sessionIdLiveData.getValue());
            login.setNotificationType("GCM");
            // The registration id is set only when a Firebase token was saved under
            // "app_prefs_firebase_token"; otherwise the Login is sent without it.
            String firebaseToken = loginViewModel.prefs.preferences.getString("app_prefs_firebase_token", null);
            if (firebaseToken != null) {
                login.setRegistrationId(firebaseToken);
            }
            loginViewModel.loginLiveData.setValue(login);
        }
    }

    /**
     * Starts MainActivity with "from_login" set to true and finishes the host activity, so back
     * navigation does not return to this screen.
     */
    public void showDashboard() {
        AppLogger.instance.log("showDashBoard");
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        intent.putExtra("from_login", true);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

}
