/*
 * Drives the verification step of a login or primary-number flow. In onStart, the navigation
 * arguments are copied into an activity-scoped BtLoginViewModel, and sessionObserver watches that
 * view model's loginResult. A successful session is saved to the secure and plain preferences and
 * to the injected SubscriptionState. A forced device-list fetch then runs, followed on success by
 * an MQTT setup fetch, and MainActivity opens once either stage finishes or fails. Each observer
 * detaches itself once it has what it needs, so the chain advances one stage at a time, and
 * sessionLiveData is assigned only in onViewCreated, which onDestroyView relies on.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.accounts.DeviceManagementViewModel;
import app.config.SubscriptionState;
import app.databinding.FragmentMobileNumberVerifyBinding;
import app.di.SyncMarker;
import logging.AppLogger;
import app.prefs.UserPreferences;
import app.securestore.SecureSharedPreferences;
import app.support2.ErrorCodeMapper;
import app.tls.KeyStoreCrypto;

public class BtPrimaryNumberVerificationFragment extends Fragment implements SyncMarker {
    /**
     * ErrorCodeMapper.getErrorMessageRes returns this value when a response code has no specific
     * message; sessionObserver then falls through to its generic handling.
     */
    public static final int NO_FLAG = 0;
    public BtLoginViewModel primaryNumberViewModel;
    public FragmentMobileNumberVerifyBinding binding;
    @Inject
    public SubscriptionState sessionStore;
    public DeviceManagementViewModel verificationViewModel;
    @Inject
    public UserPreferences authPrefs;
    @Inject
    public SecureSharedPreferences userPrefs;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public MqttViewModel mqttViewModel;
    /**
     * Assigned only after the device list loads, and mqttSetupObserver detaches from this same
     * instance, so it must be set before that observer can fire.
     */
    public LiveData<Resource<MqttSetupDetails>> mqttSetupDetailsLiveData;
    public Dialog progressDialog;
    /**
     * Holds the post-login progress status; it is set to LOADING once a session succeeds and is
     * handed to the binding at that point.
     */
    public MediatorLiveData<Resource<Status>> statusLiveData = new MediatorLiveData<>();
    /**
     * Bound as the layout's loading value, but filled in onStart from the changePrimaryNumber
     * argument.
     */
    public MutableLiveData<Boolean> showPrimaryNumber = new MutableLiveData<>();
    /**
     * Bound as the layout's enabled value; it is set to true only when the flow is not changing
     * the primary number, and otherwise stays unset.
     */
    public MutableLiveData<Boolean> showSkipOption = new MutableLiveData<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasEmail = new MutableLiveData<>();
    public LiveData<Resource<UserSessionInfo>> sessionLiveData;

    /**
     * Acts only when a dialog exists and is showing, so calling it repeatedly or before any dialog
     * was created does nothing.
     */
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The login view model is scoped to the activity, so its state outlives this fragment and
        // is shared with other fragments of the same activity; the other two view models are
        // scoped to this fragment.
        primaryNumberViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(BtLoginViewModel.class);
        verificationViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceManagementViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mobile_number_verify, container, false);

        binding.phoneInput.setLetterSpacing(0.2f);

        binding.setLifecycleOwner(this);
        binding.setViewModel(primaryNumberViewModel);
        binding.setSessionInfo(primaryNumberViewModel.loginResult);
        binding.setFragment(this);
        binding.setLoading(showPrimaryNumber);
        binding.setEnabled(showSkipOption);
        primaryNumberViewModel.startLoading();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing an observer that the success path already removed does nothing, so this is fine
        // after a completed login too.
        sessionLiveData.removeObserver(sessionObserver);
        primaryNumberViewModel.onCleared();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        // Runs on every start, so the arguments are applied to the view model again each time the
        // fragment becomes visible.
        final BtPrimaryNumberVerificationFragmentArgs args = BtPrimaryNumberVerificationFragmentArgs.fromBundle(getArguments());
        final String sessionId = args.getUniqueRegistrationId();
        final String phoneKey = args.getEmail();
        String phone = args.getPhoneNumber();
        String email = args.getSecPhoneNumber();
        final String userName = args.getUserName();
        boolean isNewLogin = args.getIsLogin();
        boolean isBtDremalLinkAvailable = args.getDeviceAvailable();
        // phoneNumber takes the email argument and email takes the secondary-phone argument;
        // hasEmail is true whenever that second argument is non-null, even if it is empty.
        this.phoneNumber.setValue(phoneKey);
        this.email.setValue(email);
        hasEmail.setValue(email != null);
        this.showPrimaryNumber.setValue(args.getChangePrimaryNumber());

        if (!args.getChangePrimaryNumber()) {
            showSkipOption.setValue(true);
        }

        primaryNumberViewModel.userName.setValue(phoneKey);
        // LiveData.setValue notifies observers even when the value is equal, so the id is written
        // only when it differs; mobileNumber below uses the same guard.
        if (!sessionId.equals(primaryNumberViewModel.sessionId.getValue())) {
            primaryNumberViewModel.sessionId.setValue(sessionId);
        }
        // Contact details are fetched by session id before login and replace the view model's
        // previous contactDetails LiveData; the observer added at the end of this method watches
        // the new instance.
        primaryNumberViewModel.contactDetails =
                primaryNumberViewModel.accountRepository.getContactDetailBeforeLogin(sessionId);
        primaryNumberViewModel.secondaryPhone.setValue(phone);
        primaryNumberViewModel.verificationCode.setValue(email);
        primaryNumberViewModel.isPrimaryNumber.setValue(true);

        primaryNumberViewModel.password.setValue(args.getPwd());
        if (!userName.equals(primaryNumberViewModel.mobileNumber.getValue())) {
            primaryNumberViewModel.mobileNumber.setValue(userName);
        }
        primaryNumberViewModel.deviceAvailable.setValue(isBtDremalLinkAvailable);
        primaryNumberViewModel.isLoginFlow = isNewLogin;
        primaryNumberViewModel.contactDetails.observe(getViewLifecycleOwner(), new BtVerificationObserver(this, 0));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * On ERROR with a header code that maps to a message, that message is shown and the method
     * returns. Otherwise it falls through: any non-LOADING result with data either completes the
     * login, when it is a success that carries session info, or shows the generic message.
     * Example: ERROR with no headers but non-null data shows verification_code_not_valid; ERROR
     * with null data shows nothing.
     */
    public Observer<Resource<UserSessionInfo>> sessionObserver = resource -> {
        if (resource != null) {

            boolean isSuccess = resource.status == Status.SUCCESS;
            if (resource.status == Status.ERROR) {
                primaryNumberViewModel.startLoading();
                if (resource.headers != null) {
                    final String code = resource.headers.get("X-Response-Code");
                    int errorMsg = ErrorCodeMapper.getErrorMessageRes(code);
                    if (errorMsg != NO_FLAG && getActivity() != null) {
                        SnackbarUtils.showSnackbar(getActivity(), errorMsg, 0);
                        return;
                    }
                }
            }
            if (resource.status != Status.LOADING && resource.data != null) {
                if (isSuccess
                        && resource.data.getUserSessionInfo() != null
                ) {

                    String id = resource.data.getUserSessionInfo().getId();
                    // persist session Info
                    SecureSharedPreferences.SecureEditor editor =
                            userPrefs.editor;
                    // The session id is stored under two keys, one built from the lower-cased name
                    // and one from the lower-cased email, each passed through
                    // KeyStoreCrypto.decryptKeyStoreValue. Locale.ENGLISH keeps the lower-casing
                    // independent of the device locale.
                    editor.putString(KeyStoreCrypto.decryptKeyStoreValue(true, resource.data.getName().toLowerCase(Locale.ENGLISH)), id);
                    editor.commit();
                    editor.putString(KeyStoreCrypto.decryptKeyStoreValue(true, resource.data.getEmail().toLowerCase(Locale.ENGLISH)), id);
                    editor.commit();

                    // the refresh token is stored encrypted
                    String encryptedToken = KeyStoreCrypto.encrypt(userPrefs.encryptionKey,
                            resource.data.getUserSessionInfo().getRefreshToken());
                    // Goes through editor.delegate rather than the secure editor's own putString
                    // used for the id entries above; a commit still follows.
                    editor.delegate.putString("refresh_token", encryptedToken);
                    editor.commit();

                    editor.putBoolean("prefs.follow_new_mechanism", true);
                    editor.commit();

                    /*
                     * Populate Other Required Details
                     * */
                    verificationViewModel.accountId = resource.data.getUserSessionInfo().getAuthToken();
                    // Chained assignment: deviceSerial and userId both get the session id.
                    // planName gets the auth token, as does verificationViewModel.accountId, which
                    // the MQTT fetch reads later.
                    sessionStore.deviceSerial = sessionStore.userId = id;
                    sessionStore.planName = resource.data.getUserSessionInfo().getAuthToken();
                    // Email and name are written raw through the delegate of authPrefs, each
                    // followed by its own commit.
                    authPrefs.editor.delegate.putString("prefs.email", resource.data.getEmail());
                    authPrefs.editor.commit();
                    authPrefs.editor.delegate.putString("prefs.name", resource.data.getName());
                    authPrefs.editor.commit();

                    // The status is set before it is bound, so the layout sees LOADING at once
                    // while the device list and MQTT setup are fetched.
                    statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));

                    binding.setStatus(statusLiveData);

                    // forceRefresh is set before observing so the device list is fetched again;
                    // this observer is tied to the fragment's lifecycle, not the view's.
                    verificationViewModel.forceRefresh = true;
                    verificationViewModel.observeDeviceList().observe(this, this.deviceListObserver);
                    // Detaching here stops later loginResult emissions from repeating the
                    // persistence and fetch chain.
                    sessionLiveData.removeObserver(this.sessionObserver);
                } else {
                    primaryNumberViewModel.startLoading();
                    SnackbarUtils.showSnackbar(getActivity(), R.string.verification_code_not_valid, 1);
                }
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model's LiveData is kept in a field so that onDestroyView and the success path
        // detach sessionObserver from the same instance.
        sessionLiveData = primaryNumberViewModel.loginResult;
        sessionLiveData.observe(getViewLifecycleOwner(), sessionObserver);
        primaryNumberViewModel.resendResult.observe(getViewLifecycleOwner(), new BtVerificationObserver(this, 1));
    }

    /**
     * Acts only on SUCCESS and ERROR; LOADING emissions are ignored. On success it detaches and
     * requests MQTT setup for the account id taken from the auth token; on error it skips MQTT and
     * opens MainActivity directly.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = resource -> {
        if (resource.status == Status.SUCCESS) {
            AppLogger.instance.log("Device list fetch success ");
            verificationViewModel.observeDeviceList().removeObserver(this.deviceListObserver);
            mqttSetupDetailsLiveData = mqttViewModel.getMqttSetupDetails(verificationViewModel.accountId, true);
            mqttSetupDetailsLiveData.observe(getViewLifecycleOwner(), this.mqttSetupObserver);
        } else if (resource.status == Status.ERROR) {
            navigateToMain(this);
        }
    };
    /**
     * Either outcome opens MainActivity; only the success path detaches first.
     */
    public Observer<Resource<MqttSetupDetails>> mqttSetupObserver = resource -> {
        if (resource.status == Status.SUCCESS) {
            mqttSetupDetailsLiveData.removeObserver(this.mqttSetupObserver);
            navigateToMain(this);
        } else if (resource.status == Status.ERROR) {
            navigateToMain(this);
        }
    };

    /**
     * Starts MainActivity and finishes the host activity, so pressing back in MainActivity does
     * not return here. It takes the fragment as a parameter so the observer lambdas can pass this.
     */
    public static void navigateToMain(BtPrimaryNumberVerificationFragment fragment) {
        Intent i = new Intent(fragment.requireActivity(), MainActivity.class);
        fragment.requireActivity().startActivity(i);
        fragment.requireActivity().finish();
    }
}
