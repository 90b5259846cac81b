/*
 * Handles the result of a login attempt and a local device scan for one account screen. When
 * sessionObserver sees a successful login, it stores the session id, refresh token and profile
 * fields in preferences and fills the shared session holder. It then requests MQTT setup details.
 * Errors end in a snackbar or a three-button dialog. startDeviceDiscovery runs an mDNS browse
 * through BleSetupHelper, and deviceListObserver publishes the upper-cased ids of devices whose
 * ssid has a known prefix to discoveryViewModel.permissions. statusLiveData is bound to the layout
 * and moves to LOADING when work starts and to SUCCESS when a device result arrives. The view
 * models created in onCreateView must exist before onViewCreated registers observers or discovery
 * starts.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import app.accounts.DeviceManagementViewModel;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.constants.ResourceObserver;
import app.databinding.AccountFormBinding;
import app.di.SyncMarker;
import logging.AppLogger;
import app.navigation2.WifiSetupViewModel;
import app.prefs.UserPreferences;
import app.securestore.SecureSharedPreferences;
import app.securestore.WrappedSharedPreferences;
import app.setup.BleSetupHelper;
import app.support2.ErrorCodeMapper;
import app.tasks.TaskRunnable;
import app.tls.KeyStoreCrypto;
import app.ui.adapter.CountryCodeAdapter;
import app.util.ChangeNumberState;
import app.util.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements StringCallback because the adapter and ChangeNumberState built in onCreateView
 * receive this fragment, and any string reported through accept ends up in
 * discoveryViewModel.inputValue.
 */
public class BtDeviceDiscoveryFragment extends Fragment implements SyncMarker, StringCallback {
    /**
     * The injected fields must be set before onCreateView, because the factory is used there to
     * build every view model.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SecureSharedPreferences preferencesManager;

    @Inject
    public SubscriptionState userSessionManager;

    @Inject
    public UserPreferences profileStore;

    /**
     * Scoped to the activity, so loginResult, pendingEmail and showProgress are shared with
     * anything else that gets BtLoginViewModel from the same activity; the other three view models
     * are scoped to this fragment.
     */
    public BtLoginViewModel discoveryViewModel;
    public DeviceManagementViewModel userViewModel;
    public MqttViewModel mqttViewModel;
    public AccountFormBinding binding;
    public WifiSetupViewModel dnsDiscoveryViewModel;
    /**
     * Keeps the last dialog so a repeated failure can dismiss the visible one before a new one is
     * built.
     */
    public AlertDialog errorDialog;

    /**
     * One progress state shared by the login, MQTT and discovery paths; each path binds it to the
     * layout before setting LOADING.
     */
    public MediatorLiveData<Resource<Status>> statusLiveData = new MediatorLiveData<>();

    public BtDeviceDiscoveryFragment() {

    }

    /**
     * A LOADING value is ignored apart from the ERROR handling above it. A SUCCESS value with
     * session info stores credentials and starts MQTT setup. Every other case not handled earlier,
     * such as ERROR without headers or SUCCESS without session info, falls to the generic
     * invalid-code snackbar.
     */
    public Observer<Resource<UserSessionInfo>> sessionObserver =
            resource -> {
                boolean isLoginSuccess = false;
                if (resource != null) {
                    if (resource.status == Status.SUCCESS) {
                        isLoginSuccess = true;
                    } else if (resource.status == Status.ERROR) {
                        discoveryViewModel.startLoading();

                        if (resource.headers != null) {
                            String errorCode = resource.headers.get("X-Response-Code");
                            // The mapping runs before the null check on errorCode; a result of 0
                            // means no specific message, and the code then falls through to the
                            // generic snackbar.
                            int errorStringRes = ErrorCodeMapper.getErrorMessageRes(errorCode);

                            if (errorCode != null) {
                                // An error code equal to 030007, compared ignoring case, opens the
                                // discovery-failed dialog and returns, so no snackbar is shown for
                                // it.
                                if (errorCode.compareToIgnoreCase("030007") == 0) {
                                    showDiscoveryFailedDialog();
                                    return;
                                } else {
                                    // The method returns only when a message was mapped and the
                                    // fragment is attached; otherwise control continues to the
                                    // generic snackbar at the end.
                                    if (errorStringRes != 0 && getActivity() != null) {
                                        SnackbarUtils.showSnackbar(getActivity(), errorStringRes, 0);
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    if (resource.status != Status.LOADING) {
                        if (isLoginSuccess
                                && resource.data.getUserSessionInfo() != null) {
                            String email =
                                    resource.data.getUserSessionInfo().getId();

                            SecureSharedPreferences.SecureEditor editor =
                                    preferencesManager.editor;
                            // The session id is written under a key that
                            // KeyStoreCrypto.decryptKeyStoreValue derives from pendingEmail, and
                            // again under a key from userName; each write commits before the
                            // editor is fetched again.
                            editor.putString(
                                    KeyStoreCrypto.decryptKeyStoreValue(
                                            true, discoveryViewModel.pendingEmail.getValue()),
                                    email);
                            editor.commit();

                            editor = preferencesManager.editor;
                            editor.putString(
                                    KeyStoreCrypto.decryptKeyStoreValue(
                                            true, discoveryViewModel.userName.getValue()),
                                    email);
                            editor.commit();

                            // The refresh token is stored encrypted with the preferences' key
                            editor = preferencesManager.editor;
                            String refreshToken =
                                    resource.data
                                            .getUserSessionInfo()
                                            .getRefreshToken();
                            // The value is encrypted with preferencesManager.encryptionKey before
                            // the write and goes through editor.delegate under the literal key
                            // "refresh_token", unlike the two identifiers above, which use
                            // editor.putString.
                            editor.delegate.putString(
                                    "refresh_token",
                                    KeyStoreCrypto.encrypt(
                                            preferencesManager.encryptionKey, refreshToken));
                            editor.commit();

                            // The auth token is also kept in userViewModel.accountId because that
                            // field is what getMqttSetupDetails receives below.
                            userViewModel.accountId =
                                    resource.data.getUserSessionInfo().getAuthToken();

                            userSessionManager.userId = email;
                            userSessionManager.authToken =
                                    resource.data.getUserSessionInfo().getAuthToken();

                            // Email and name come from the top-level response data, not from the
                            // session info, and each key is committed on its own.
                            WrappedSharedPreferences prefs = profileStore;
                            prefs.editor.delegate.putString(
                                    "prefs.email",
                                    resource.data.getEmail());
                            prefs.editor.commit();
                            prefs = profileStore;
                            prefs.editor.delegate.putString(
                                    "prefs.name",
                                    resource.data.getName());
                            prefs.editor.commit();

                            // The status is bound and set to LOADING before the MQTT request so
                            // the layout shows progress while MqttSetupObserver waits for the
                            // reply.
                            binding.setStatusLiveData(statusLiveData);
                            statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));

                            // The view lifecycle owner stops this observation when the view is
                            // destroyed; MqttSetupObserver gets this fragment so it can act on it.
                            mqttViewModel
                                    .getMqttSetupDetails(userViewModel.accountId, true)
                                    .observe(getViewLifecycleOwner(), new MqttSetupObserver(this));
                        } else {
                            discoveryViewModel.startLoading();
                            SnackbarUtils.showSnackbar(
                                    getActivity(), R.string.verification_code_not_valid, 1);
                        }
                    }
                }
            };

    /**
     * Builds a fresh dialog on each call, first dismissing any one still showing, so at most one
     * discovery-failed dialog is visible.
     */
    private void showDiscoveryFailedDialog() {
        if(errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = new AlertDialog.Builder(requireContext()).create();

        // The colour span covers the whole title, from index 0 to its length.
        SpannableString s = new SpannableString(getResources().getString(R.string.discovery_failed));
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        errorDialog.setTitle(s);
        errorDialog.setMessage(getResources().getString(R.string.discovery_failed_msg));

        // Positive is labelled retry, negative back to login and neutral request cancellation;
        // each handler receives this fragment.
        errorDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getResources().getString(R.string.retry),
                new NavigationHelper(this)
        );

        errorDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getResources().getString(R.string.back_to_login),
                new AutoLoggingCheck(this)
        );

        errorDialog.setButton(
                AlertDialog.BUTTON_NEUTRAL,
                getResources().getString(R.string.request_cancellation),
                new AudioSource(this)
        );

        errorDialog.setOnShowListener(new DeviceDiscoveryDialogShowListener(this));

        errorDialog.show();
    }

    /**
     * Example: prefixes ["AB","CD"] and devices (ssid "AB1", id "x1"), (ssid null), (ssid "CD2",
     * id "y2") give ["X1","Y2"], ordered by prefix first. A device that matches two prefixes is
     * added twice. An empty list sets SUCCESS but leaves permissions unchanged, and null does
     * nothing.
     */
    public Observer<List<RemoteDevice>> deviceListObserver = remoteDevices -> {
        if (remoteDevices != null) {
            statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
            if(remoteDevices.size() > 0) {
                // Collect the ids of discovered devices that carry a known prefix
                ArrayList<String> validPrefixDevicesDiscovered = new ArrayList<>();
                for (int i = 0; i < PermissionUtils.devicePrefixes.size(); i++) {
                    String prefix = PermissionUtils.devicePrefixes.get(i);

                    for (int x = 0; x < remoteDevices.size(); x++) {
                        if (remoteDevices.get(x).ssid != null && remoteDevices.get(x).ssid.startsWith(prefix)) {
                            validPrefixDevicesDiscovered.add(remoteDevices.get(x).deviceId.toUpperCase());
                        }
                    }
                }

                discoveryViewModel.permissions.setValue(validPrefixDevicesDiscovered.toArray(new String[validPrefixDevicesDiscovered.size()]));
            }
        }
    };

    /**
     * Removes itself first, so only the first device-list result is handled. A non-SUCCESS result
     * only clears the progress state. A non-empty list goes to MainActivity and an empty one goes
     * to the welcome screen.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceDataObserver = deviceListDataRequest -> {

        userViewModel.observeDeviceList().removeObserver(this.deviceDataObserver);

        statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));

        if (deviceListDataRequest.status == Status.SUCCESS) {
            AppLogger.logger.d("Device list fetch success ");
            List<DeviceList.DeviceData> deviceLists = deviceListDataRequest.data;
            if (deviceLists.size() > 0) {
                navigateToMain(BtDeviceDiscoveryFragment.this);
            } else {
                Navigation.findNavController(requireActivity(), R.id.container)
                        .navigate(
                                R.id.
                                        action_btDeviceDiscoveryFragment_to_welcomeFragment,
                                null,
                                null,
                                null);
            }
        }
    };

    public final static int initialValue = 0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // The activity scope here, compared with the fragment scope on the next lines, decides
        // which state survives when this fragment is replaced.
        discoveryViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(BtLoginViewModel.class);
        userViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceManagementViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        dnsDiscoveryViewModel = new ViewModelProvider(this, viewModelFactory).get(WifiSetupViewModel.class);

        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.fragment_device_discovery, container, false);
        // Wider letter spacing for the password field than for the name field.
        binding.passwordInput.setLetterSpacing(0.2f);
        binding.nameInput.setLetterSpacing(0.1f);
        binding.setLifecycleOwner(this);
        binding.setDiscoveryFragment(this);
        binding.setAccount(discoveryViewModel);
        binding.setDeviceInfo(
                new CountryCodeAdapter(
                        requireActivity(),
                        android.R.layout.simple_spinner_item,
                        Arrays.asList(PermissionUtils.countryCodes),
                        this, getResources().getColor(R.color.colorPrimary)));
        // The country selection starts at the literal "United Kingdom(+44)".
        binding.setCountrySelection(new ChangeNumberState(this, "United Kingdom(+44)"));
        binding.setSessionLiveData(discoveryViewModel.loginResult);

        // Runs on every view creation, before any observer is registered in onViewCreated.
        discoveryViewModel.startLoading();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // Points the toolbar's up arrow at the activity's back handling, so it behaves like the
        // system back button.
        super.onStart();

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    public void onViewCreated(
            @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers use the view lifecycle, so they stop when the view is destroyed and are
        // registered again when it is recreated.
        discoveryViewModel
                .loginResult
                .observe(getViewLifecycleOwner(), sessionObserver);

        discoveryViewModel
                .emailResendResult
                .observe(getViewLifecycleOwner(), new ResourceObserver(this));

        // Discovery starts on view creation only when showProgress already holds true.
        if (discoveryViewModel.showProgress.getValue()) {
            startDeviceDiscovery();
        }
    }

    /**
     * Sets LOADING, resets the helper's connection and empties the current device list in place.
     * The browse runs on the helper's thread pool, and the list is observed only after the browse
     * is queued.
     */
    public final void startDeviceDiscovery() {
        binding.setStatusLiveData(statusLiveData);
        statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
        WifiSetupViewModel viewModel = dnsDiscoveryViewModel;
        BleSetupHelper helper = viewModel.bleSetupHelper;
        helper.resetConnection();
        // The clear changes the list held by discoveredDevices without setting a new value, so
        // observers are not notified by it.
        if (helper.discoveredDevices.getValue() != null) {
            helper.discoveredDevices.getValue().clear();
        }
        // Browse for cameras announced over mDNS
        helper.appExecutors.threadPool.execute(new TaskRunnable(helper, "_camera._tcp.local."));
        // Repeating this call with the same observer and owner does not add a second subscription,
        // because LiveData ignores an identical pair.
        viewModel.bleSetupHelper.discoveredDevices.observe(getViewLifecycleOwner(), deviceListObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 888 leads back to login; other results and codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 888:
                    navigateToLogin();
                    break;
            }
        }
    }

    /**
     * The session observer is removed before the view model is cleared and its fields are set to
     * null, so those changes cannot reach sessionObserver. Popping to loginFragment without
     * inclusive leaves the login screen on top.
     */
    public final void navigateToLogin() {
        discoveryViewModel.loginResult.removeObserver(sessionObserver);
        discoveryViewModel.onCleared();
        discoveryViewModel.pendingOperation.setValue(null);
        discoveryViewModel.sessionId.setValue(null);
        Navigation.findNavController(requireActivity(), R.id.container).popBackStack(R.id.loginFragment, false);
    }

    /**
     * The host activity is finished after MainActivity starts, so back does not return to this
     * flow.
     */
    public static void navigateToMain(BtDeviceDiscoveryFragment btDeviceDiscoveryFragment) {
        Intent dashboardIntent =
                new Intent(
                        btDeviceDiscoveryFragment.requireActivity(), MainActivity.class);
        btDeviceDiscoveryFragment.requireActivity().startActivity(dashboardIntent);
        btDeviceDiscoveryFragment.requireActivity().finish();
    }

    @Override
    public void accept(String input) {
        discoveryViewModel.inputValue.setValue(input);
    }
}
