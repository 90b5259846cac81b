/*
 * Handles social sign-in for subclass screens: it gets a Google ID token or a Facebook access
 * token, sends it to the backend through SocialLoginViewModel, and after a successful session runs
 * a chain of requests ending in MainActivity. onCreate builds the Google client and Facebook
 * CallbackManager that onActivityResult uses, and onActivityCreated fetches the view models that
 * every later step reads. userSessionObserver stores the account and loads the device list.
 * deviceListObserver then requests MQTT setup, mqttSetupObserver requests the mother profile, and
 * motherProfileObserver navigates onward, each detaching itself once it succeeds. Progress goes to
 * the abstract updateStatus.
 */
package com.jalbebex.android.app.ui.account;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.SocialLogin;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import app.accounts.ProfileSettingsViewModel;
import app.accounts.DeviceManagementViewModel;
import analytics.EventTracker;
import app.callbacks.LiveDataObserver;
import app.config.PermissionUtils;
import app.core.AppExecutors;
import device.DeviceInfoUtils;
import app.di.SyncMarker;
import app.support2.AnalyticsEvent;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import app.securestore.SecureSharedPreferences;
import subscription.BillingManager;
import app.tls.KeyStoreCrypto;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginManager;

public abstract class SocialLoginBaseFragment extends BaseFragment implements SyncMarker {
    public static final int ZERO_VALUE = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Fragment-scoped view model; loginWithSocial posts requests to it and onActivityCreated
     * observes its loginResult.
     */
    public SocialLoginViewModel socialLoginViewModel;
    public MqttViewModel mqttViewModel;
    /**
     * Activity-scoped, so its accountId and forceRefresh are shared with other fragments of the
     * host activity; accountId holds the auth token after login and is reused for the
     * mother-profile request.
     */
    public DeviceManagementViewModel deviceListViewModel;
    public ProfileSettingsViewModel profileViewModel;
    public LoginViewModel sessionViewModel;
    @Inject
    public BillingManager loginStateHandler;

    @Inject
    public AppExecutors appExecutors;
    /**
     * 0 until a sign-in returns a token; set to 1 on the Google path and 2 on the Facebook path
     * just before loginWithSocial runs.
     */
    public int signInType = 0;
    public GoogleSignInClient googleSignInClient;
    public CallbackManager callbackManager;
    /**
     * Passed as show_exception_error to the login restriction dialog; nothing in this class
     * assigns it after the initializer.
     */
    public String errorMessage = "";

    @Inject
    public SecureSharedPreferences sharedPrefs;
    @Inject
    public UserPreferences userPreferences;
    @Inject
    public AppPreferences appPreferences;
    @Inject
    public MotherProfile motherProfile;

    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The social-login, MQTT and session view models are scoped to this fragment, while the
        // device and profile ones are scoped to the activity, so only the latter two outlive this
        // fragment and are shared.
        socialLoginViewModel = new ViewModelProvider(this, viewModelFactory).get(SocialLoginViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        deviceListViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ProfileSettingsViewModel.class);
        sessionViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        sessionViewModel.requestCancel();

        String username = sharedPrefs.getString("prefs.login", null);
        // A username the view model already holds, for example after a configuration change, is
        // kept; the stored one is used only when the view model has none.
        if (username != null && sessionViewModel.getUsername() == null) {
            sessionViewModel.setUsername(username);
        }
        // Observed with the view lifecycle owner, so this must run after the view exists;
        // onActivityCreated is called after onCreateView.
        socialLoginViewModel.loginResult.observe(getViewLifecycleOwner(), new LiveDataObserver(this, socialLoginViewModel));

    }

    public abstract void updateStatus(Status loading);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registration is guarded because EventBus throws when an already registered object
        // registers again; onStop undoes it, so events reach onMessage only between an activity
        // result and the next stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Request code 200 is treated as the Google sign-in result; every other code is forwarded
        // to the Facebook CallbackManager.
        if (requestCode == 200) {
            Log.i("social login data", "ressignin:" + 200);

            // Build the sign-in result from the intent extras
            Task<GoogleSignInAccount> completedTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            // A failed task, a null account or a null ID token ends the Google path without any
            // message; the ID token is requested in onCreate.
            if (completedTask.isSuccessful()) {
                GoogleSignInAccount account = completedTask.getResult();
                if (account != null) {
                    String idToken = account.getIdToken();
                    if (idToken != null) {
                        signInType = 1;
                        loginWithSocial("GOOGLE", idToken);
                    }
                }

            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Enqueues a background job that fetches subscription plan details; true selects the action
     * that uses the temporary auth token, false the normal one. The session observer calls it with
     * false.
     */
    public final void fetchSubscriptionDetails(boolean temAuthToken) {
        if (temAuthToken) {
            Log.i("social login data", "callSubscriptionDEtails");
            Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
            intent.setAction("BackgroundJobIntentService.fetch_subscription_plan_details_with_temp_authtoken");
            BackgroundJobIntentService.enqueue(getContext(), intent);
        } else {
            Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
            intent.setAction("BackgroundJobIntentService.fetch_subscription_plan_details");
            BackgroundJobIntentService.enqueue(getContext(), intent);
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copy the default sign-in options and set the server client id
        String serverClientId = getString(R.string.server_client_id);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId).build();

        FragmentActivity activity = requireActivity();
        googleSignInClient = GoogleSignIn.getClient(activity, gso);
        // Created once per fragment instance and fed every non-Google activity result.
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Hands the token of a successful login on to the backend login, as the Google path does; a
     * cancel or an error does nothing.
     */
    public FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult result) {
            signInType = 2;
            loginWithSocial("FACEBOOK", result.getAccessToken().getToken());
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
        }
    };

    /**
     * The device id comes from the activity's Application, while the device code comes from the
     * view model's application field; postValue may be called from any thread, and observers are
     * notified on the main thread.
     */
    public final void loginWithSocial(String loginVia, String token) {
        SocialLoginViewModel viewModel = socialLoginViewModel;
        String deviceId = DeviceInfoUtils.getDeviceId(requireActivity().getApplication());
        SocialLogin login = new SocialLogin(deviceId, loginVia, token);
        login.setDeviceCode(DeviceInfoUtils.getDeviceCode(viewModel.application));
        login.setCertType(0);
        login.setNotificationType("GCM");
        String firebaseToken = viewModel.preferences.sharedPreferences.getString("app_prefs_firebase_token", null);
        // Without a stored Firebase token the registration id is left unset.
        if (firebaseToken != null) {
            login.setRegistrationId(firebaseToken);
        }
        viewModel.socialLoginRequest.postValue(login);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * ThreadMode.BACKGROUND means this can run off the main thread, so every branch that touches
     * UI or fragment state hands its work to the main-thread executor.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(AnalyticsEvent analyticsEvent) {
        switch (analyticsEvent.id) {
            // Event 8205 runs SessionObserverRunnable with this fragment on the main thread.
            case 8205:
                appExecutors.mainThreadExecutor.execute(new SessionObserverRunnable(this));
                break;

            case 65537:
                Log.i("social login data", "loginResDialogCalledFromGoogleSignin");
                appExecutors.mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        loginStateHandler.initBillingClient();

                        loginStateHandler.queryProductDetails();

                        // Show the error Dialog with the exception Error Message
                        final String showError = errorMessage;
                        sessionViewModel.requestCancel();
                        try {
                            // findNavController and requireActivity throw IllegalStateException
                            // when the fragment is detached or the container view has no
                            // NavController; that case is logged and the dialog is skipped.
                            NavController controller = Navigation.findNavController(requireActivity(), R.id.container);
                            Bundle bundle = new Bundle();
                            bundle.putString("show_exception_error", showError);
                            controller.navigate(R.id.loginRestrictionDialog, bundle);
                        } catch (IllegalStateException exception) {
                            Timber.e("exception in showing the error Dialog : : %s", new Object[]{exception.getCause()});
                        }


                    }
                });
            // The 65537 case reaches default by falling through; default only breaks, so nothing
            // more happens.
            default:
                break;
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    public final void navigateToMain() {
        // Adds from_login=true, then finish closes the host activity, so Back from MainActivity
        // does not return to it.
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        intent.putExtra("from_login", true);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the registration made in onActivityResult; the check covers stops where no
        // activity result arrived.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.i("social login data", "eventUnRegisteredingooglesignin");

    }

    /**
     * Acts only on a non-null SUCCESS resource, ignoring loading and error values. On success it
     * writes login data to preferences, seeds the device and MQTT view models, starts background
     * jobs, observes the device list, and finally detaches itself from the LiveData returned by
     * createSession.
     */
    public Observer<Resource<UserSessionInfo>> userSessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> userDetailsResponse) {
            // If response is success perform login and call session
            if (userDetailsResponse != null) {
                if (userDetailsResponse.status == Status.SUCCESS) {
                    // Clear the social login flag and save the username
                    appPreferences.editor.delegate.putBoolean("prefs.social_login", false);
                    appPreferences.editor.commit();
                    String loginName = sessionViewModel.getUsername();
                    // The login name is stored encrypted with the shared encryption key under
                    // prefs.login, the key that onActivityCreated reads back.
                    sharedPrefs.editor.delegate.putString("prefs.login", KeyStoreCrypto.encrypt(sharedPrefs.encryptionKey, loginName));
                    sharedPrefs.editor.commit();
                    if (userDetailsResponse.data != null) {
                        if (userDetailsResponse.data.getUserSessionInfo() != null) {
                            String deviceSerial = userDetailsResponse.data.getUserSessionInfo().getId();
                            String email = userDetailsResponse.data.getEmail();
                            String name = userDetailsResponse.data.getName();
                            String userId = userDetailsResponse.data.getUserSessionInfo().getUserId();
                            // The session id is stored as both deviceSerial and userId, and the
                            // auth token as planName; deviceListObserver later passes planName to
                            // getMqttSetupDetails.
                            mUserProperty.deviceSerial = mUserProperty.userId = deviceSerial;
                            mUserProperty.planName = userDetailsResponse.data.getUserSessionInfo().getAuthToken();
                            boolean followNewMechanism = sharedPrefs.getBoolean("prefs.follow_new_mechanism", false);
                            if (email != null) {
                                // For both email and name, the lowercased value is passed with
                                // followNewMechanism to decryptKeyStoreValue to form a key, and
                                // the session id is stored under that key after any old entry is
                                // removed.
                                String userName = KeyStoreCrypto.decryptKeyStoreValue(followNewMechanism, email.toLowerCase(Locale.ENGLISH));
                                sharedPrefs.editor.delegate.remove(userName);
                                sharedPrefs.editor.commit();
                                sharedPrefs.editor.putString(userName, deviceSerial);
                                sharedPrefs.editor.commit();
                            }
                            if (name != null) {
                                String userName = KeyStoreCrypto.decryptKeyStoreValue(followNewMechanism, name.toLowerCase(Locale.ENGLISH));
                                sharedPrefs.editor.delegate.remove(userName);
                                sharedPrefs.editor.commit();
                                sharedPrefs.editor.putString(userName, deviceSerial);
                                sharedPrefs.editor.commit();
                            }
                            EventTracker.getInstance().updateUser(email,userDetailsResponse.data.getUserSessionInfo().getUserId(), name);
                            EventTracker.getInstance().trackLogin("hubble");
                            userPreferences.editor.delegate.putBoolean("prefs.crm_update", true);
                            userPreferences.editor.commit();
                            String refreshToken = userDetailsResponse.data.getUserSessionInfo().getRefreshToken();
                            sharedPrefs.editor.delegate.putString("refresh_token", KeyStoreCrypto.encrypt(sharedPrefs.encryptionKey, refreshToken));
                            sharedPrefs.editor.commit();

                            // Email, name and user id are saved to user preferences only when both
                            // email and name are present; otherwise checkPermissions runs instead.
                            if (email != null && name != null) {
                                userPreferences.editor.delegate.putString("prefs.email", email);
                                userPreferences.editor.commit();
                                userPreferences.editor.delegate.putString("prefs.name", name);
                                userPreferences.editor.commit();
                                userPreferences.editor.delegate.putString("prefs.id", userId);
                                userPreferences.editor.commit();
                            } else {

                                PermissionUtils.checkPermissions(requireContext());
                            }
                        }
                    }

                    if (userDetailsResponse.data != null) {
                        if (userDetailsResponse.data.getUserSessionInfo() != null) {
                            // The auth token becomes the account id used for the device list and
                            // later for the mother-profile request.
                            deviceListViewModel.accountId = userDetailsResponse.data.getUserSessionInfo().getAuthToken();
                            deviceListViewModel.forceRefresh = true;
                            mqttViewModel.setUserName(userDetailsResponse.data.getUserSessionInfo().getId(), userDetailsResponse.data.getUserSessionInfo().getAuthToken());
                            fetchSubscriptionDetails(false);
                            Log.i("social login data", "User details fetch success ");
                            Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
                            intent.setAction("BackgroundJobIntentService.job_action_account_profile");
                            BackgroundJobIntentService.enqueue(getContext(), intent);

                            deviceListViewModel.forceRefresh = true;
                            // forceRefresh is set true again just before observing, so the device
                            // list is loaded fresh; deviceListObserver resets it to false on
                            // success.
                            deviceListViewModel.observeDeviceList().observe(getViewLifecycleOwner(), deviceListObserver);
                        }
                    }
                    if (userDetailsResponse.data != null && userDetailsResponse.data.getUserSessionInfo() != null) {
                        hubbleAnalyticsManager.setUserId(
                                userDetailsResponse.data.getUserSessionInfo().getUserId());
                    }


                    // Runs on every successful response, even when the data or its session info is
                    // null.
                    hubbleAnalyticsManager.logLogin(1210, null, 1);
                    // This observer is removed from the LiveData that createSession returns, and
                    // onCleared is then called directly on the session view model.
                    sessionViewModel.createSession(mUserProperty.currentPlan).removeObserver(userSessionObserver);
                    sessionViewModel.onCleared();
                }
            }
        }
    };

    /**
     * Reports each status through updateStatus. On success it turns off forceRefresh, detaches
     * itself, enqueues the device-settings call and starts the MQTT setup request with the auth
     * token held in planName. On error it signs out of Google and Facebook and shows a generic
     * error snackbar; loading only updates the status.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = new Observer<Resource<List<DeviceList.DeviceData>>>() {
        @Override
        public void onChanged(Resource<List<DeviceList.DeviceData>> deviceListResource) {
            updateStatus(deviceListResource.status);
            if (deviceListResource.status == Status.SUCCESS) {
                Timber.d("Device list fetch success ", new Object[0]);
                deviceListViewModel.forceRefresh = false;
                // Detaching from the observeDeviceList LiveData here makes the rest of the chain
                // start once, even if the device list emits again.
                deviceListViewModel.observeDeviceList().removeObserver(deviceListObserver);

                deviceListViewModel.observeDeviceSettings().enqueue(new DeviceSettingsCallback(SocialLoginBaseFragment.this));

                // The LiveData is kept in a field so mqttSetupObserver can remove itself from the
                // same instance.
                mqttSetupDetails = mqttViewModel.getMqttSetupDetails(mUserProperty.planName, true);
                mqttSetupDetails.observe(getViewLifecycleOwner(), mqttSetupObserver);


            } else if (deviceListResource.status == Status.ERROR) {
                //Show error message
                googleSignInClient.signOut();

                LoginManager.getInstance().logOut();

                SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.something_went_wrong), 0);

            }
        }
    };
    public LiveData<Resource<MqttSetupDetails>> mqttSetupDetails;

    /**
     * Follows the same pattern as deviceListObserver. On success it detaches from mqttSetupDetails
     * and requests the profile flagged IS_MOTHER_PROFILE for the stored account id; on error it
     * signs out of both providers and shows the generic snackbar.
     */
    public Observer<Resource<MqttSetupDetails>> mqttSetupObserver = new Observer<Resource<MqttSetupDetails>>() {
        @Override
        public void onChanged(Resource<MqttSetupDetails> deviceListResource) {
            updateStatus(deviceListResource.status);
            if (deviceListResource.status == Status.SUCCESS) {
                mqttSetupDetails.removeObserver(mqttSetupObserver);

                LiveData<Resource<RegisterProfileResponse>> userProfile = profileViewModel.getUserProfile(deviceListViewModel.accountId, "IS_MOTHER_PROFILE");
                userProfile.observe(getViewLifecycleOwner(), motherProfileObserver);
            } else if (deviceListResource.status == Status.ERROR) {
                //Show error message
                googleSignInClient.signOut();

                LoginManager.getInstance().logOut();

                SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.something_went_wrong), 0);

            }
        }
    };

    public Observer<Resource<RegisterProfileResponse>> motherProfileObserver = new Observer<Resource<RegisterProfileResponse>>() {
        @Override
        public void onChanged(Resource<RegisterProfileResponse> userDetailsResponse) {
            // Waits for a non-LOADING result, so both SUCCESS and ERROR reach navigateToMain; with
            // no data or an empty profile array it navigates without touching the mother profile.
            if (userDetailsResponse.status != Status.LOADING) {
                if (userDetailsResponse.data != null) {
                    ProfileRegistrationResponse[] profileRegistrationResponse = userDetailsResponse.data.getProfileRegistrationResponseArray();
                    if (profileRegistrationResponse != null && profileRegistrationResponse.length > 0) {
                        try {
                            for (ProfileRegistrationResponse registrationResponse : profileRegistrationResponse) {
                                // Each registration whose settings contain IS_MOTHER_PROFILE is
                                // applied to the injected MotherProfile, triggers a tracker sync
                                // while the activity is attached, is tracked, and sets
                                // prefs.user.rooMotherProfile.
                                if (registrationResponse.getProfileSettings().containsKey("IS_MOTHER_PROFILE")) {
                                    PrenatalUtils.applyRegistrationResponse(motherProfile, registrationResponse);

                                    FragmentActivity applicationContext = getActivity();
                                    if (applicationContext != null) {
                                        Intent intent = new Intent(applicationContext, SyncAppSyncTrackerDataIntentService.class);
                                        intent.putExtra("action_type", 0);
                                        SyncAppSyncTrackerDataIntentService.enqueueSync(applicationContext, intent);
                                    }

                                    // Any exception in this loop, such as a null profile name
                                    // reaching toLowerCase, is caught below; the remaining entries
                                    // are skipped, but observer removal and navigation still run.
                                    EventTracker.getInstance().trackPregnancyProfile(motherProfile.lastPeriodDate, motherProfile.name.toLowerCase(Locale.ENGLISH), motherProfile.partnerName, motherProfile.drinks);
                                    PermissionUtils.trackEvent("0088");
                                    userPreferences.editor.delegate.putBoolean("prefs.user.rooMotherProfile", true);
                                    userPreferences.editor.commit();
                                }
                            }
                        } catch (Exception e) {
                        }
                        profileViewModel.getUserProfile(deviceListViewModel.accountId, "IS_MOTHER_PROFILE").removeObserver(motherProfileObserver);
                    }
                }
                // Reached for both SUCCESS and ERROR, so a failed profile lookup does not block
                // entering the app.
                navigateToMain();
            }
        }
    };
}
