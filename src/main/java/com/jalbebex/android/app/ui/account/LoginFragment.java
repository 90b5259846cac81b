/*
 * Runs the login screen and the sign-in flow that follows a login response. onCreateView builds
 * the view models, prefills the username and binds the layout; onStart attaches loginObserver to
 * LoginViewModel.sessionResult and registers for event-bus messages, and onStop undoes both. On a
 * regular success the observer writes identity and tokens to preferences, enqueues background
 * jobs, then chains observers: device list, then MQTT setup, then mother profile, then
 * MainActivity. A 202 response either waits for event 65537 to open the restriction dialog or
 * opens email verification. Errors lead to one-shot retries, snackbars or dialogs, while
 * resultLiveData carries the status shown by the layout.
 */
package com.jalbebex.android.app.ui.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.accounts.ProfileSettingsViewModel;
import app.accounts.DeviceManagementViewModel;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.databinding.LoginBinding;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.prenatal.MotherProfile;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.securestore.SecureSharedPreferences;
import app.support2.AnalyticsEvent;
import app.support2.ErrorCodeMapper;
import app.tls.KeyStoreCrypto;
import analytics.EventTracker;
import subscription.BillingManager;
import logging.AppLogger;
import org.greenrobot.eventbus.EventBus;

import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.PlanDetails;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Injected fields must be set before onCreateView runs, because it reads preferencesManager and
 * viewModelFactory right away. Implementing SyncMarker adds no members in the code here.
 */
public class LoginFragment extends BaseFragment implements SyncMarker {
    /**
     * Secure store for the encrypted last username, the encrypted refresh token and the lowercase
     * email and name keys that map to the session id. The 401 and 404 retry paths clear all of it.
     */
    @Inject
    public SecureSharedPreferences preferencesManager;
    @Inject
    public UserPreferences userPrefs;

    @Inject
    public AppPreferences appPrefs;
    /**
     * Receives the session id, as both userId and deviceSerial, and the auth token on a regular
     * success.
     */
    @Inject
    public SubscriptionState userProperty;
    @Inject
    public MotherProfile motherProfile;
    /**
     * Same type as appExecutors below. Each is used only for its main-thread executor, which moves
     * event-bus work off the background thread.
     */
    @Inject
    public AppExecutors appConfig;
    /**
     * Asked for active purchases and product details just before the restriction dialog opens.
     */
    @Inject
    public BillingManager restrictionHandler;
    public LoginBinding binding;
    public LoginViewModel loginViewModel;
    public SignUpViewModel signUpViewModel;
    public AlertDialog alertDialog;
    /**
     * Carries only a status, with no data. It is set to LOADING while the post-login chain runs,
     * to SUCCESS when the restriction dialog opens and to ERROR by sessionObserver.
     */
    public MediatorLiveData<Resource<Status>> resultLiveData = new MediatorLiveData<>();
    public DeviceManagementViewModel userSessionViewModel;
    public MqttViewModel mqttViewModel;
    public ProfileSettingsViewModel profileViewModel;
    public static final int defaultRequestCode = 0;

    /**
     * Kept in a field so that mqttSetupObserver can remove itself from this same LiveData.
     */
    public LiveData<Resource<MqttSetupDetails>> mqttSetupDetailsLiveData;

    /**
     * Counts 401 responses with code 000009. The first and second show only a snackbar. The third
     * also opens the login error dialog, which resets the count to 0.
     */
    public int failedLoginAttempts = 0;

    /**
     * Lets the 404 clear-and-retry path run once per fragment instance, so a second 404 falls
     * through to the generic error snackbar.
     */
    public boolean bootstrapRetried = false;
    /**
     * Lets the 401/030005 reset-and-retry path run once per fragment instance; it is independent
     * of bootstrapRetried.
     */
    private boolean sessionResetRetried = false;
    /**
     * Holds the X-Response-Code from the temporary-token 202 branch. onMessage passes it to the
     * restriction dialog as "show_exception_error", and it stays empty if that branch never ran.
     */
    public String tempToken = "";
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppExecutors appExecutors;

    public LoginFragment() {
    }

    /**
     * Main handler for login responses. It is attached in onStart and detached after a success and
     * in onStop.
     */
    public Observer<Resource<UserSessionInfo>> loginObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> serverResponseResource) {

            // Ignores null values and any update that arrives while the view model still reports
            // loading, so only settled results are handled.
            if (serverResponseResource == null || loginViewModel.isLoading.getValue())
                return;

            int eventId;
            if (loginViewModel.getUsername().contains("@"))
                eventId = 1211;
            else
                eventId = 1210;

            // Copies just the response status into resultLiveData and rebinds it, so the layout
            // shows loading, success or error for this response.
            resultLiveData.setValue(new Resource<>(serverResponseResource.status, null, null, null, -1));
            binding.setStatus(resultLiveData);

            if (serverResponseResource.status == Status.SUCCESS) {
                boolean socialLogin = false;
                // Marks this as a non-social login before any branch runs.
                appPrefs.editor.rawEditor.putBoolean("prefs.social_login", socialLogin);
                appPrefs.editor.commit();

                // Stores the username encrypted with the app key under prefs.login; onCreateView
                // reads this key to prefill the username field.
                SecureSharedPreferences.SecureEditor loginEditor = preferencesManager.editor;
                loginEditor.rawEditor.putString("prefs.login",
                        KeyStoreCrypto.encrypt(preferencesManager.appKey, loginViewModel.getUsername()));
                loginEditor.commit();

                // Stays null when the response has no headers, and TextUtils.isEmpty then sends
                // the code to the second 202 branch.
                String responseCode = null;
                if (serverResponseResource.headers != null)
                    responseCode = serverResponseResource.headers.get("X-Response-Code");
                Log.i("social login data", "temptokeninnormalogin:" + responseCode);

                // accepted with a temporary token: plan details are fetched with it
                if (serverResponseResource.code == 202 &&
                        !TextUtils.isEmpty(responseCode) &&
                        (responseCode.equals("003031") ||
                                responseCode.equals("003028") ||
                                responseCode.equals("003040"))) {
                    // Temporary-token path: the temp auth token goes into currentPlan, the max
                    // sessions allowed into retryCount and the name into deviceId. Clearing before
                    // addAll replaces the plan migration list, so repeated attempts do not pile up
                    // entries.
                    if (serverResponseResource.data != null) {
                        mUserProperty.isDeviceReady = true;
                        mUserProperty.currentPlan = serverResponseResource.data.getTempAuthToken();
                        mUserProperty.retryCount = serverResponseResource.data.getMaxSessionsAllowed();
                        mUserProperty.deviceId = serverResponseResource.data.getName();
                        List<PlanDetails> planMigrationDetails = serverResponseResource.data.getPlanMigrationDetails();
                        mUserProperty.planMigrationDetails.clear();
                        mUserProperty.planMigrationDetails.addAll(planMigrationDetails);
                        // Passing true enqueues the temp-token subscription job. No device list
                        // chain starts here; the flow resumes when onMessage gets event 65537.
                        fetchSubscriptionDetails(true);
                        Log.i("social login data", "subscriptiondetailsinnormallogin");
                        // Read later by onMessage as the value handed to the restriction dialog.
                        tempToken = responseCode;
                        // Loading stays shown until onMessage sets SUCCESS on resultLiveData.
                        resultLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));

                        if (serverResponseResource.data.getUserSessionInfo() != null)
                            serverResponseResource.data.getUserSessionInfo().isVoiceNotificationEnabled();

                        // Takes the analytics user id from the first active session, if any exist.
                        TrustedDevicesInfo[] activeSessions = serverResponseResource.data.getActiveUserSessions();
                        if (activeSessions != null && activeSessions.length > 0)
                            hubbleAnalyticsManager.setUserId(activeSessions[0].getUserId());

                        // The plan is reported as the lowercase text "freemium" no matter what the
                        // response holds.
                        String userPlan = "FREEMIUM";
                        hubbleAnalyticsManager.setUserPlan(userPlan.toLowerCase(Locale.ENGLISH));
                    }
                } else if (serverResponseResource.code == 202) {
                    // Email verification path: the registration id falls back to the
                    // X-UniqueRegistrationId header, and the email falls back to the typed
                    // username.
                    String registrationId = null;
                    String email = null;
                    if (serverResponseResource.data != null) {
                        registrationId = serverResponseResource.data.getUniqueRegistrationId();
                        email = serverResponseResource.data.getEmail();
                    }
                    if (registrationId == null)
                        registrationId = serverResponseResource.headers.get("X-UniqueRegistrationId");
                    if (email == null)
                        email = loginViewModel.getUsername();

                    String deviceAvailable = serverResponseResource.headers.get("X-DeviceAvailable");
                    String password = loginViewModel.getPassword();
                    // The verification action carries the registration id, email and typed
                    // password, and is navigated through the NavController of the activity's
                    // container view.
                    LoginNavArgs.EmailVerificationAction action1 =
                            new LoginNavArgs.EmailVerificationAction(registrationId, email, password, null, true);
                    NavController navController = Navigation.findNavController(requireActivity(), R.id.container);

                    navController.navigate(action1);
                    // Sets follow_new_mechanism, which later regular logins read when deriving the
                    // email and name keys, and then deletes the stored session info.
                    SecureSharedPreferences.SecureEditor editor = preferencesManager.editor;
                    editor.putBoolean("prefs.follow_new_mechanism", true);
                    editor.commit();
                    loginViewModel.accountRepository.deleteUserSessionInfo();
                } else {
                    // Regular success: identity is stored only when both data and its session info
                    // are present.
                    if (serverResponseResource.data != null && serverResponseResource.data.getUserSessionInfo() != null) {
                        String id = serverResponseResource.data.getUserSessionInfo().getId();
                        String email = serverResponseResource.data.getEmail();
                        String name = serverResponseResource.data.getName();
                        String authnUserId = serverResponseResource.data.getUserSessionInfo().getUserId();

                        // The same session id is written to both deviceSerial and userId.
                        userProperty.deviceSerial = userProperty.userId = id;
                        userProperty.authToken = serverResponseResource.data.getUserSessionInfo().getAuthToken();
                        // Read once and passed to decryptKeyStoreValue for both the email key and
                        // the name key. It is true once the email verification branch has run.
                        final boolean pref_follow_keystore_mechanism = preferencesManager.getBoolean("prefs.follow_new_mechanism", false);

                        if (email != null) {
                            String lowercase_email = email.toLowerCase(Locale.ENGLISH);
                            String encrypted_lowercase_email = KeyStoreCrypto.decryptKeyStoreValue(pref_follow_keystore_mechanism, lowercase_email);
                            SecureSharedPreferences.SecureEditor prefs = preferencesManager.editor;
                            prefs.rawEditor.remove(encrypted_lowercase_email);
                            prefs.commit();
                            prefs = preferencesManager.editor;
                            prefs.putString(encrypted_lowercase_email, id);
                            prefs.commit();
                        }

                        // The same key handling as for email, applied to the lowercase display
                        // name, which also maps to the session id.
                        if (name != null) {
                            String lowercase_name = name.toLowerCase(Locale.ENGLISH);
                            String encrypted_lowercase_name = KeyStoreCrypto.decryptKeyStoreValue(pref_follow_keystore_mechanism, lowercase_name);
                            SecureSharedPreferences.SecureEditor prefs = preferencesManager.editor;
                            prefs.rawEditor.remove(encrypted_lowercase_name);
                            prefs.commit();
                            prefs = preferencesManager.editor;
                            prefs.putString(encrypted_lowercase_name, id);
                            prefs.commit();
                        }
                        // Updates the event tracker identity, records the login and sets
                        // prefs.crm_update.
                        EventTracker.getInstance().updateUser(email, serverResponseResource.data.getUserSessionInfo().getUserId(), name);
                        EventTracker.getInstance().trackLogin("examplebrand");
                        userPrefs.editor.rawEditor.putBoolean("prefs.crm_update", true);
                        userPrefs.editor.commit();

                        // The refresh token is encrypted with the app key and stored under
                        // "refresh_token".
                        SecureSharedPreferences.SecureEditor editor = preferencesManager.editor;
                        String refreshToken = serverResponseResource.data.getUserSessionInfo().getRefreshToken();

                        final String encryptedRefresh = KeyStoreCrypto.encrypt(preferencesManager.appKey, refreshToken);
                        editor.rawEditor.putString("refresh_token", encryptedRefresh);
                        editor.commit();

                        // Profile fields are saved only when both email and name exist; prefs.id
                        // gets the authenticated user id, not the session id. When either is
                        // missing, PermissionUtils.requestPermissions is called instead.
                        if (email != null && name != null) {
                            userPrefs.editor.rawEditor.putString("prefs.email", email);
                            userPrefs.editor.commit();
                            userPrefs.editor.rawEditor.putString("prefs.name", name);
                            userPrefs.editor.commit();
                            userPrefs.editor.rawEditor.putString("prefs.id", authnUserId);
                            userPrefs.editor.commit();
                        } else {
                            PermissionUtils.requestPermissions(requireContext());
                        }

                        // The auth token becomes accountId, which the later MQTT setup and profile
                        // requests use. forceRefresh makes the device list load fresh and is reset
                        // in deviceListObserver.
                        String authToken = serverResponseResource.data.getUserSessionInfo().getAuthToken();
                        userSessionViewModel.accountId = authToken;
                        userSessionViewModel.forceRefresh = true;

                        // MQTT credentials are the session id and the auth token.
                        mqttViewModel.setUserName(serverResponseResource.data.getUserSessionInfo().getId(),
                                serverResponseResource.data.getUserSessionInfo().getAuthToken());

                    }
                    // fetching subscription details to get plan details of the current user
                    fetchSubscriptionDetails(false);
                    // These run even when the session info was null. fetchDeviceList observes with
                    // the view lifecycle owner, so the fragment's view must still exist here.
                    AppLogger.instance.log("User details fetch success ");
                    startAccountProfileJob(LoginFragment.this);
                    fetchDeviceList(LoginFragment.this);
                }


                // Every success branch reaches this point and logs the login with result flag 1.
                if (serverResponseResource.data != null && serverResponseResource.data.getUserSessionInfo() != null)
                    hubbleAnalyticsManager.setUserId(serverResponseResource.data.getUserSessionInfo().getUserId());
                hubbleAnalyticsManager.logLogin(eventId, null, 1);
                // Detaches and clears the view model so later emissions do not repeat the success
                // handling; onStart attaches the observer again.
                loginViewModel.sessionResult.removeObserver(loginObserver);
                loginViewModel.onCleared();
            } else if (serverResponseResource.status == Status.ERROR) {

                // consumed records whether a specific case below handled the error; when none did,
                // the generic snackbar at the end is shown.
                boolean consumed = false;
                loginViewModel.requestCancel();
                if (serverResponseResource.headers != null) {
                    String responseCode = serverResponseResource.headers.get("X-Response-Code");
                    // Logs the failure with the server's code and result flag 0.
                    hubbleAnalyticsManager.logLogin(eventId, responseCode, 0);
                    if (serverResponseResource.code == 401) {
                        String response = serverResponseResource.headers.get("X-Response-Code");
                        // 401 with code 030005, handled once per instance: it clears the secure
                        // store, resets isLoading and loginRequest, calls attemptLogin again and
                        // enqueues the bootstrap URL job.
                        if (response != null && response.compareToIgnoreCase("030005") == 0 && !sessionResetRetried) {
                            sessionResetRetried = true;
                            SecureSharedPreferences.SecureEditor editor = preferencesManager.editor;
                            editor.clear();
                            editor.commit();
                            loginViewModel.isLoading.setValue(Boolean.FALSE);
                            loginViewModel.loginRequest.setValue(null);
                            loginViewModel.attemptLogin(getContext());
                            consumed = true;
                            Intent intent = new Intent(requireContext(), BackgroundJobIntentService.class);
                            BackgroundJobIntentService.enqueue(requireContext(), intent.setAction("BackgroundJobIntentService.fetch_bootstrap_url"));

                        }
                        // Example: the first and second 000009 responses show the snackbar, and
                        // the third also calls showLoginErrorDialog, which sets the count back to
                        // 0.
                        if (response != null && response.compareToIgnoreCase("000009") == 0) {
                            ++failedLoginAttempts;
                            if (failedLoginAttempts >= 3) {
                                SnackbarUtils.showSnackbar(requireActivity(), R.string.invalid_user_name_pwd, 0);
                                showLoginErrorDialog(LoginFragment.this);
                            } else {
                                SnackbarUtils.showSnackbar(requireActivity(), R.string.invalid_user_name_pwd, 0);
                            }
                            consumed = true;
                        }
                    }
                    // 424 with any listed code replaces any open dialog with the account error
                    // dialog. The rounded background is applied after show(), and only when a
                    // window exists.
                    if (serverResponseResource.code == 424) {
                        String response = serverResponseResource.headers.get("X-Response-Code");

                        // account-level rejection: explained in a dialog
                        if (response != null && (response.compareToIgnoreCase("002040") == 0
                                || response.compareToIgnoreCase("002039") == 0
                                || response.compareToIgnoreCase("002046") == 0
                                || response.compareToIgnoreCase("002042") == 0
                                || response.compareToIgnoreCase("002048") == 0
                                || response.compareToIgnoreCase("002047") == 0
                                || response.compareToIgnoreCase("002049") == 0
                                || response.compareToIgnoreCase("002045") == 0
                                || response.compareToIgnoreCase("002041") == 0)) {

                            consumed = true;
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            alertDialog = new AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogTheme).create();
                            SpannableString dialogTitleString = new SpannableString(getResources().getString(R.string.app_name));
                            dialogTitleString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, dialogTitleString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            alertDialog.setTitle(dialogTitleString);
                            alertDialog.setMessage(getResources().getString(R.string.hubble_login_account_error));
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.ok), new DismissDialogClickListener(LoginFragment.this));
                            alertDialog.setOnShowListener(new DialogShowListener(LoginFragment.this));
                            alertDialog.show();
                            if (alertDialog.getWindow() != null) {
                                alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_dialog_corner));
                            }
                        }
                    }
                    // These codes do not set consumed, so the generic snackbar below still appears
                    // for them.
                    if (serverResponseResource.code == 422) {
                        String response = serverResponseResource.headers.get("X-Response-Code");
                        String deviceAvailable = serverResponseResource.headers.get("X-DeviceAvailable");
                        if ((response != null && response.compareToIgnoreCase("001023") == 0) ||
                                (response != null && response.compareToIgnoreCase("001024") == 0)) {
                            String registrationId = null;
                            String email = null;
                            if (serverResponseResource.data != null) {
                                registrationId = serverResponseResource.data.getUniqueRegistrationId();
                                email = serverResponseResource.data.getEmail();
                            }
                            if (registrationId == null)
                                registrationId = serverResponseResource.headers.get("X-UniqueRegistrationId");
                            if (email == null)
                                email = loginViewModel.getUsername();
                        }
                    }

                    // A 403 counts as handled only while an activity is attached; otherwise the
                    // generic step below runs.
                    if (serverResponseResource.code == 403) {
                        if (getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), R.string.invalid_user_name_pwd, 0);
                            consumed = true;
                        }

                    }

                    // The first 404 gets the same clear-and-retry steps as the 401 reset, using
                    // its own one-shot flag.
                    if (serverResponseResource.code == 404) {
                        if (!bootstrapRetried) {
                            bootstrapRetried = true;
                            SecureSharedPreferences.SecureEditor editor = preferencesManager.editor;
                            editor.clear();
                            editor.commit();
                            loginViewModel.isLoading.setValue(Boolean.FALSE);
                            loginViewModel.loginRequest.setValue(null);
                            loginViewModel.attemptLogin(getContext());
                            consumed = true;
                            Intent intent = new Intent(requireContext(), BackgroundJobIntentService.class);
                            BackgroundJobIntentService.enqueue(requireContext(), intent.setAction("BackgroundJobIntentService.fetch_bootstrap_url"));
                        }
                    }

                    if (consumed) {
                        return;
                    }
                    // Headers are known to be non-null here. A mapper result of 0 means the code
                    // has no message, so the generic something_went_wrong text is shown.
                    String errorCode = serverResponseResource.headers.get("X-Response-Code");
                    int mapperResID = ErrorCodeMapper.getErrorMessageRes(errorCode);
                    if (mapperResID != 0 && getActivity() != null)
                        SnackbarUtils.showSnackbar(getActivity(), mapperResID, 0);
                    else if (getActivity() != null)
                        SnackbarUtils.showSnackbar(getActivity(), R.string.something_went_wrong, 0);
                } else {

                    // Errors without headers: a message that mentions X-Auth-Password shows the
                    // empty-password warning, and the failure is logged with code "0".
                    if (getActivity() != null) {
                        final String message = serverResponseResource.message;
                        if (message != null && message.contains("X-Auth-Password"))
                            SnackbarUtils.showSnackbar(getActivity(), R.string.password_empty_warning, 0);
                        else SnackbarUtils.showSnackbar(getActivity(), R.string.something_went_wrong, 0);
                    }
                    hubbleAnalyticsManager.logLogin(eventId, String.valueOf(0), 0);
                }
            }
        }
    };

    /**
     * true enqueues the temp-token plan details job and false the regular one. getContext() is
     * used, so the fragment must still be attached.
     */
    public void fetchSubscriptionDetails(boolean autoPlanMigrate) {
        if (autoPlanMigrate) {
            Log.i("social login data", "subscriptiondetailsinnormallogincalled");
            Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
            BackgroundJobIntentService.enqueue(getContext(), intent.setAction("BackgroundJobIntentService.fetch_subscription_plan_details_with_temp_authtoken"));

        } else {
            Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
            BackgroundJobIntentService.enqueue(getContext(), intent.setAction("BackgroundJobIntentService.fetch_subscription_plan_details"));
        }

    }

    /**
     * Shows LOADING, clears isDeviceReady and observes the device list for the rest of the view's
     * lifetime; deviceListObserver carries the chain on from here.
     */
    public static void fetchDeviceList(LoginFragment fragment) {

        fragment.resultLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
        fragment.binding.setStatus(fragment.resultLiveData);
        fragment.mUserProperty.isDeviceReady = false;
        fragment.userSessionViewModel.observeDeviceList().observe(fragment.getViewLifecycleOwner(), fragment.deviceListObserver);

    }

    /**
     * LOADING updates are ignored. On SUCCESS the observer removes itself, enqueues the device
     * settings call and asks for MQTT setup with accountId. On ERROR it goes straight to
     * MainActivity, skipping the MQTT and profile steps.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = new Observer<Resource<List<DeviceList.DeviceData>>>() {
        @Override
        public void onChanged(Resource<List<DeviceList.DeviceData>> listResource) {
            if (listResource.status == Status.SUCCESS) {

                AppLogger.instance.log("Device list fetch success ");
                userSessionViewModel.forceRefresh = false;
                userSessionViewModel.observeDeviceList().removeObserver(deviceListObserver);
                userSessionViewModel.observeDeviceSettings().enqueue(new LoginDeviceSettingsCallback(LoginFragment.this));

                AppLogger.instance.log("MqttSetupdetails : LoginFragment");
                mqttSetupDetailsLiveData = mqttViewModel.getMqttSetupDetails(userSessionViewModel.accountId, true);

                mqttSetupDetailsLiveData.observe(getViewLifecycleOwner(), mqttSetupObserver);

            } else if (listResource.status == Status.ERROR) {
                navigateToMain();
            }
        }
    };

    /**
     * Moves on at its first update of any status, loading and errors included, and detaches so it
     * runs once.
     */
    public Observer<Resource<MqttSetupDetails>> mqttSetupObserver = new Observer<Resource<MqttSetupDetails>>() {
        @Override
        public void onChanged(Resource<MqttSetupDetails> resource) {
            mqttSetupDetailsLiveData.removeObserver(mqttSetupObserver);
            profileViewModel.getUserProfile(userSessionViewModel.accountId, "IS_MOTHER_PROFILE").observe(getViewLifecycleOwner(), motherProfileObserver);
        }
    };

    /**
     * Waits for a non-loading result. Each entry whose settings contain IS_MOTHER_PROFILE is
     * applied to motherProfile, starts a tracker sync, is tracked and sets the local flag.
     * navigateToMain runs whether or not any profile was found.
     */
    public Observer<Resource<RegisterProfileResponse>> motherProfileObserver = new Observer<Resource<RegisterProfileResponse>>() {
        @Override
        public void onChanged(Resource<RegisterProfileResponse> resource) {
            if (resource.status != Status.LOADING) {
                if (resource.data != null && resource.data.getProfileRegistrationResponseArray() != null
                        && resource.data.getProfileRegistrationResponseArray().length > 0) {
                    // An exception thrown by any entry stops the remaining entries and is
                    // swallowed, and navigation below still happens.
                    try {
                        for (ProfileRegistrationResponse response : resource.data.getProfileRegistrationResponseArray()) {
                            if (response.getProfileSettings().containsKey("IS_MOTHER_PROFILE")) {
                                PrenatalUtils.applyRegistrationResponse(motherProfile, response);

                                FragmentActivity activity = getActivity();
                                if (activity != null) {

                                    Intent intent = new Intent(activity, SyncAppSyncTrackerDataIntentService.class);
                                    // The sync service is started with action_type 0.
                                    intent.putExtra("action_type", 0);
                                    SyncAppSyncTrackerDataIntentService.enqueueSync(activity, intent);
                                }

                                EventTracker.getInstance().trackPregnancyProfile(motherProfile.lastPeriodDate, motherProfile.name.toLowerCase(Locale.ENGLISH), motherProfile.partnerName, motherProfile.drinks);
                                PermissionUtils.trackCode("0088");
                                userPrefs.editor.rawEditor.putBoolean("prefs.user.rooMotherProfile", true);
                                userPrefs.editor.commit();


                            }


                        }
                    } catch (Exception e) {

                    }
                    profileViewModel.getUserProfile(userSessionViewModel.accountId, "IS_MOTHER_PROFILE").removeObserver(motherProfileObserver);
                }
                navigateToMain();
            }
        }
    };

    /**
     * Starts MainActivity with from_login set and finishes the host activity, so Back does not
     * return to the login screen.
     */
    public final void navigateToMain() {
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        intent.putExtra("from_login", true);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding gets this fragment as lifecycle owner, so its LiveData bindings stop when
        // the fragment does.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.subtitleText.setPaintFlags(binding.subtitleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // SignUpViewModel is scoped to the activity and shared with other screens there; the other
        // view models live only as long as this fragment.
        signUpViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SignUpViewModel.class);
        userSessionViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceManagementViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileSettingsViewModel.class);

        // Cancels any pending request before the stored username is used to prefill the field.
        loginViewModel.requestCancel();
        String lastUsedLoginString = preferencesManager.getString("prefs.login", null);
        // Prefills only when the view model has no username yet, so text kept by a view model that
        // survived recreation is not overwritten.
        if (lastUsedLoginString != null && loginViewModel.getUsername() == null) {
            loginViewModel.setUsername(lastUsedLoginString);
        }
        binding.setViewModel(loginViewModel);
        binding.setSessionInfo(loginViewModel.sessionResult);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's up arrow behaves like the system Back button.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // An open dialog is dismissed here so it does not outlive the fragment's window.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports "Login" as the current screen to analytics each time the fragment resumes.
        hubbleAnalyticsManager.setScreen(getActivity(), "Login");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers only when not already registered, since registering twice throws in EventBus.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        loginViewModel.requestCancel();
        // Attached each time the fragment starts because onStop removes the observer; it is tied
        // to the view lifecycle.
        loginViewModel.sessionResult.observe(getViewLifecycleOwner(), loginObserver);
    }

    /**
     * EventBus calls this on a background thread, so each case posts its UI work to the
     * main-thread executor. Other event ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(AnalyticsEvent event) {
        switch (event.eventId) {
            case 8205:
                appExecutors.mainThreadExecutor.execute(new StartLoginRunnable(this));
                break;

            // Follows the temporary-token 202 branch: it queries purchases and products, ends the
            // loading state and opens the restriction dialog.
            case 65537:
                // show the login restriction dialog
                Log.i("social login data", "onRestrictionDialogCalledFromLoginFragment");
                appConfig.mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        restrictionHandler.queryActivePurchases();
                        restrictionHandler.queryProductDetails();
                        resultLiveData.setValue(new Resource<Status>(Status.SUCCESS, null, null, null, -1));

                        // tempToken is empty unless the temporary-token branch stored a response
                        // code.
                        String waitCount = tempToken;
                        loginViewModel.requestCancel();
                        try {
                            NavController navController = Navigation.findNavController(requireActivity(), R.id.container);
                            Bundle bundle = new Bundle();
                            bundle.putString("show_exception_error", waitCount);
                            navController.navigate(R.id.loginRestrictionDialog, bundle);
                        } catch (IllegalStateException exception) {
                            AppLogger.instance.error("exception in showing the error Dialog : : %s", exception.getCause());
                        }

                    }
                });
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.i("social login data", "eventUnRegisteredinloginflow");


        loginViewModel.sessionResult.removeObserver(loginObserver);
        loginViewModel.onCleared();
    }

    /**
     * Enqueues the account profile job; the fragment must have a context when this is called.
     */
    public static void startAccountProfileJob(LoginFragment fragment) {
        Intent intent = new Intent(fragment.getContext(), BackgroundJobIntentService.class);
        BackgroundJobIntentService.enqueue(fragment.getContext(), intent.setAction("BackgroundJobIntentService.job_action_account_profile"));
    }

    /**
     * Resets the failure count, so three more 000009 responses are needed to open the dialog
     * again. Any open dialog is replaced, and this one uses the default dialog theme.
     */
    public static void showLoginErrorDialog(LoginFragment fragment) {
        fragment.failedLoginAttempts = 0;
        if (fragment.alertDialog != null && fragment.alertDialog.isShowing()) {
            fragment.alertDialog.dismiss();
        }
        fragment.alertDialog = new AlertDialog.Builder(fragment.requireContext()).create();
        SpannableString dialogTitleString = new SpannableString(fragment.getResources().getString(R.string.login_error));
        dialogTitleString.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.colorPrimary)), 0, dialogTitleString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.alertDialog.setTitle(dialogTitleString);
        fragment.alertDialog.setMessage(fragment.getResources().getString(R.string.login_error_message));
        fragment.alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, fragment.getResources().getString(R.string.ok), new DismissOtherDialogClickListener(fragment));
        fragment.alertDialog.setOnShowListener(new PositiveButtonColorListener(fragment));

        fragment.alertDialog.show();
    }

    /**
     * A second session handler. It has no isLoading guard and no 202 branches, and its success
     * path matches loginObserver's regular branch. It starts the background jobs and the device
     * chain only when session info exists, and on ERROR it just sets resultLiveData, with no
     * snackbar or analytics.
     */
    public Observer<Resource<UserSessionInfo>> sessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> serverResponseResource) {
            if (serverResponseResource == null)
                return;
            int eventId;
            if (loginViewModel.getUsername().contains("@"))
                eventId = 1211;
            else
                eventId = 1210;


            // The username and non-social flag are stored before the session info is checked.
            if (serverResponseResource.status == Status.SUCCESS) {
                boolean socialLogin = false;
                appPrefs.editor.rawEditor.putBoolean("prefs.social_login", socialLogin);
                appPrefs.editor.commit();

                SecureSharedPreferences.SecureEditor loginEditor = preferencesManager.editor;
                loginEditor.rawEditor.putString("prefs.login",
                        KeyStoreCrypto.encrypt(preferencesManager.appKey, loginViewModel.getUsername()));
                loginEditor.commit();
                if (serverResponseResource.data != null && serverResponseResource.data.getUserSessionInfo() != null) {
                    String id = serverResponseResource.data.getUserSessionInfo().getId();
                    String email = serverResponseResource.data.getEmail();
                    String name = serverResponseResource.data.getName();
                    String authnUserId = serverResponseResource.data.getUserSessionInfo().getUserId();

                    userProperty.deviceSerial = userProperty.userId = id;
                    userProperty.authToken = serverResponseResource.data.getUserSessionInfo().getAuthToken();
                    final boolean pref_follow_keystore_mechanism = preferencesManager.getBoolean("prefs.follow_new_mechanism", false);
                    if (email != null) {
                        String lowercase_email = email.toLowerCase(Locale.ENGLISH);
                        String encrypted_lowercase_email = KeyStoreCrypto.decryptKeyStoreValue(pref_follow_keystore_mechanism, lowercase_email);
                        SecureSharedPreferences.SecureEditor prefs = preferencesManager.editor;
                        prefs.rawEditor.remove(encrypted_lowercase_email);
                        prefs.commit();
                        prefs = preferencesManager.editor;
                        prefs.putString(encrypted_lowercase_email, id);
                        prefs.commit();
                    }
                    if (name != null) {
                        String lowercase_name = name.toLowerCase(Locale.ENGLISH);
                        String encrypted_lowercase_name = KeyStoreCrypto.decryptKeyStoreValue(pref_follow_keystore_mechanism, lowercase_name);
                        SecureSharedPreferences.SecureEditor prefs = preferencesManager.editor;
                        prefs.rawEditor.remove(encrypted_lowercase_name);
                        prefs.commit();
                        prefs = preferencesManager.editor;
                        prefs.putString(encrypted_lowercase_name, id);
                        prefs.commit();
                    }
                    EventTracker.getInstance().updateUser(email, serverResponseResource.data.getUserSessionInfo().getUserId(), name);
                    EventTracker.getInstance().trackLogin("examplebrand");
                    userPrefs.editor.rawEditor.putBoolean("prefs.crm_update", true);
                    userPrefs.editor.commit();

                    final SecureSharedPreferences.SecureEditor editor = preferencesManager.editor;
                    final String refreshToken = serverResponseResource.data.getUserSessionInfo().getRefreshToken();
                    final String encryptedRefresh = KeyStoreCrypto.encrypt(preferencesManager.appKey, refreshToken);
                    editor.rawEditor.putString("refresh_token", encryptedRefresh);
                    editor.commit();

                    if (email != null && name != null) {
                        userPrefs.editor.rawEditor.putString("prefs.email", email);
                        userPrefs.editor.commit();
                        userPrefs.editor.rawEditor.putString("prefs.name", name);
                        userPrefs.editor.commit();
                        userPrefs.editor.rawEditor.putString("prefs.id", authnUserId);
                        userPrefs.editor.commit();
                    } else {
                        PermissionUtils.requestPermissions(requireContext());
                    }
                }
                if (serverResponseResource.data != null &&
                        serverResponseResource.data.getUserSessionInfo() != null) {


                    // Unlike loginObserver, nothing is fetched when the session info is missing,
                    // so the device chain and navigation do not start.
                    String authToken = serverResponseResource.data.getUserSessionInfo().getAuthToken();
                    userSessionViewModel.accountId = authToken;
                    userSessionViewModel.forceRefresh = true;
                    mqttViewModel.setUserName(serverResponseResource.data.getUserSessionInfo().getId(), serverResponseResource.data.getUserSessionInfo().getAuthToken());
                    fetchSubscriptionDetails(false);
                    AppLogger.instance.log("User details fetch success ");
                    startAccountProfileJob(LoginFragment.this);
                    fetchDeviceList(LoginFragment.this);


                }
                // Logs the login with result flag 1 whether or not the chain started.
                if (serverResponseResource.data != null && serverResponseResource.data.getUserSessionInfo() != null)
                    hubbleAnalyticsManager.setUserId(serverResponseResource.data.getUserSessionInfo().getUserId());
                hubbleAnalyticsManager.logLogin(eventId, null, 1);
                loginViewModel.sessionResult.removeObserver(loginObserver);
                // Detaches this observer from the LiveData that createSession returns for the
                // value held in mUserProperty.currentPlan, which the temporary-token branch set.
                loginViewModel.createSession(mUserProperty.currentPlan).removeObserver(sessionObserver);
                loginViewModel.onCleared();
            } else if (serverResponseResource.status == Status.ERROR) {
                // Sets only the status here; the layout bound to resultLiveData shows the error.
                resultLiveData.setValue(new Resource<Status>(Status.ERROR, null, null, null, -1));
            }
        }
    };

}
