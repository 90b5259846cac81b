/*
 * Runs the Wi-Fi network step of device setup: it picks a network, collects its password and
 * starts the connection, all through the activity-scoped WifiSetupViewModel. onCreateView binds
 * the fragment, the view model and the local LiveData flags to the layout. showSetupState either
 * shows a forced firmware-upgrade notice or starts the network search. startDeviceSearch and
 * deviceListObserver then fill the adapter from the helper of the current setup mode
 * (bleSetupHelper for LAN, wifiDiscovery for WI_FI). onRemoteDeviceFound opens an SSID or a
 * password dialog. connectDevice stores the credential and starts discovery, and a one-shot
 * restartStatus observer then navigates to device registration.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.ui.adapter.RemoteDeviceAdapter;

import app.databinding.DialogWifiPasswordLayoutBinding;
import app.databinding.DialogWifiSsidLayoutBinding;
import app.databinding.DiscoverSuccessBinding;

import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.tls.KeyStoreUtils;

import app.tls.KeyStoreCrypto;

import app.di.SyncMarker;

import app.setup.CommandTask;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

import app.prefs.AppPreferences;

import app.securestore.SecureSharedPreferences;

import app.navigation2.RemoteDeviceListener;
import app.navigation2.SpinnerSelectionListener;
import app.navigation2.WifiSetupViewModel;

import app.tasks.TaskRunnable;

import app.support2.NetworkUtils;

public class DeviceDiscoverSuccessFragment extends Fragment implements SyncMarker, RemoteDeviceListener {

    public static final int DEFAULT_VALUE = 0;

    public WifiSetupViewModel viewModel;

    /**
     * The four Boolean flags reach the layout under different binding names (connected, success,
     * discovering, busy), so the layout decides what each one toggles; this class only sets their
     * values.
     */
    public MutableLiveData<Boolean> showProgress, showDeviceList, showUpgrade, showFwUpgrade;
    public MutableLiveData<String> title;
    /**
     * Both dialogs are kept in fields so that onRemoteDeviceFound can ignore a new pick while
     * either one is showing, and so that dismissDialogs can close them.
     */
    public AlertDialog passwordDialog;
    public AlertDialog ssidDialog;
    public DialogWifiSsidLayoutBinding ssidBinding;
    public RemoteDeviceAdapter deviceAdapter;

    /**
     * Set only when the manual-entry (CUSTOM_TYPE) network is picked. It is separate from
     * viewModel.selectedDevice, which is the product being set up and decides the setup mode.
     */
    public RemoteDevice selectedDevice;

    /**
     * Inject ViewModelFactory
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppPreferences credentialStore;

    @Inject
    public SecureSharedPreferences preferences;


    /**
     * The LiveData objects are created here, before any view exists, so onCreateView can hand them
     * to the binding; their values stay null until onCreateView sets them.
     */
    public DeviceDiscoverSuccessFragment() {
        showProgress = new MutableLiveData<>();
        showDeviceList = new MutableLiveData<>();
        showUpgrade = new MutableLiveData<>();
        showFwUpgrade = new MutableLiveData<>();
        title = new MutableLiveData<>();
    }

    /**
     * Holds the password recovered from credentialStore for the picked network. It is reset to
     * null whenever a dialog is prepared, and connectDevice stores a new credential only while it
     * is empty.
     */
    public String password = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment; it
     * is used only to delay the password-dialog task.
     */
    public Handler handler = new Handler();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoping to requireActivity() shares one WifiSetupViewModel with the other setup
        // fragments of the activity. viewModelFactory must already be injected when this runs.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        DiscoverSuccessBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_discover_success, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        binding.setUiState(viewModel);
        binding.setConnected(showProgress);
        binding.setSuccess(showDeviceList);
        binding.setDiscovering(showUpgrade);
        binding.setBusy(showFwUpgrade);
        binding.setStatusText(title);
        // The upgrade flag starts from the product's own setting; showSetupState later clears it
        // when the search begins.
        showUpgrade.setValue(viewModel.selectedDevice.shouldShowFWUpgradeScreen());
        title.setValue(getString(R.string.device_detected));
        deviceAdapter = new RemoteDeviceAdapter(this);
        binding.setViewModel(deviceAdapter);
        binding.recycler.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        // No progress, no list and no forced-upgrade notice until showSetupState runs; this also
        // keeps showFwUpgrade non-null for the check there.
        showProgress.setValue(false);
        showDeviceList.setValue(false);
        showFwUpgrade.setValue(false);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRemoteDeviceFound(RemoteDevice remoteDevice) {
        // The picked network is recorded on the helper of the active mode only; in any other setup
        // mode neither the view model nor a helper is updated.
        if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.LAN) {
            viewModel.discoveredDevice = remoteDevice;
            viewModel.bleSetupHelper.wifiDevice = remoteDevice;
        } else if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.WI_FI) {
            viewModel.discoveredDevice = remoteDevice;
            viewModel.wifiDiscovery.wifiDevice = remoteDevice;
        }

        // A password remembered for a different SSID is cleared. ssid must not be null here,
        // because equals is called on it.
        if (!remoteDevice.ssid.equals(viewModel.ssid.getValue())) {
            viewModel.setPassword("");
        }
        // These early returns come after the helpers were updated, so a second pick while a dialog
        // is open still changes the discovered device but opens no new dialog.
        if (ssidDialog != null && ssidDialog.isShowing()) {
            return;
        }

        if (passwordDialog != null && passwordDialog.isShowing()) {
            return;
        }

        // CUSTOM_TYPE is the manual-entry row that deviceListObserver appends. It gets the SSID
        // dialog, whose spinner lists R.array.wifi_security_types with the first type preselected;
        // SpinnerSelectionListener receives the same list to map positions back to names.
        if (remoteDevice.deviceType.equals(RemoteDevice.DeviceType.CUSTOM_TYPE)) {
            selectedDevice = remoteDevice;
            ssidBinding = DialogWifiSsidLayoutBinding.inflate(LayoutInflater.from(requireContext()));
            ssidBinding.setFragment(this);

            password = null;
            viewModel.setPassword(null);
            ssidBinding.passwordInput.requestFocus();
            String[] stringsArray = getResources().getStringArray(R.array.wifi_security_types);
            List<String> rest = Arrays.asList(stringsArray);
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                    requireContext(), android.R.layout.simple_spinner_dropdown_item, rest);
            spinnerAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ssidBinding.countrySpinner.setAdapter(spinnerAdapter);
            ssidBinding.countrySpinner.setSelection(0);
            ssidBinding.countrySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, rest));

            ssidDialog = new AlertDialog.Builder(requireActivity(), R.style.WiFiNameDialog)
                    .setView(ssidBinding.getRoot())
                    .create();
            ssidDialog.show();

            return;
        }

        // Every other network gets the password dialog, bound to the picked device and to the view
        // model that holds the password.
        DialogWifiPasswordLayoutBinding binding = DialogWifiPasswordLayoutBinding.inflate(LayoutInflater.from(requireContext()));
        binding.setDevice(remoteDevice);
        binding.setFragment(this);

        password = null;

        // A credential stored under the SSID by connectDevice is passed through KeyStoreUtils.mD,
        // and the result pre-fills both the field and the view model. If nothing is stored, the
        // view-model password is cleared instead.
        if (credentialStore.getString(remoteDevice.ssid, null) != null) {
            String encryptedCredentials = credentialStore.getString(remoteDevice.ssid, null);
            if (encryptedCredentials != null) {
                String cipherText = encryptedCredentials;
                preferences.getBoolean("prefs.follow_new_mechanism", false);
                password = KeyStoreUtils.mD(cipherText);
                viewModel.setPassword(password);
            }
        } else {
            viewModel.setPassword(null);
        }
        binding.nameInput.requestFocus();
        // TaskRunnable receives the dialog binding and runs 100 ms later on handler, after the
        // dialog below has been created and shown.
        handler.postDelayed(new TaskRunnable(this, binding), 100L);
        binding.setViewModel(viewModel);
        passwordDialog = new AlertDialog.Builder(requireActivity(), R.style.MyDialog)
                .setView(binding.getRoot())
                .create();
        passwordDialog.show();
    }

    public void dismissDialogs() {
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
        if (ssidDialog != null && ssidDialog.isShowing()) {
            ssidDialog.dismiss();
        }
    }

    /**
     * Case one: on the first call showFwUpgrade is false, so if the product supports the upgrade
     * screen and NetworkUtils.isOlderVersion(serialNumber, forceUpgradeVersion) is true, the
     * notice is shown and the call stops. Case two: calling again while the notice is up (true)
     * skips the check and continues to the network list.
     */
    public void showSetupState() {
        if (showFwUpgrade.getValue() != null && !showFwUpgrade.getValue() && viewModel.selectedDevice.shouldShowFWUpgradeScreen()) {
            if (NetworkUtils.isOlderVersion(viewModel.serialNumber, viewModel.selectedDevice.getForceUpgradeVersion())) {
                showFwUpgrade.setValue(true);
                title.setValue(getString(R.string.attention_));
                return;
            }
        }

        showFwUpgrade.setValue(false);

        title.setValue(getString(R.string.select_wifi_title));
        showUpgrade.setValue(false);
        showProgress.setValue(true);
        showDeviceList.setValue(true);
        // The search starts only on this path, after the list and progress flags are on.
        startDeviceSearch();
    }

    /**
     * Hands viewModel.remoteDevice to the mode's helper and runs a CommandTask with argument 1 on
     * its thread pool. It then observes remoteDevices for the view's lifetime, so it must run
     * after the view exists. Setup modes other than LAN and WI_FI do nothing.
     */
    public final void startDeviceSearch() {
        if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.LAN) {
            viewModel.bleSetupHelper.remoteDevice = viewModel.remoteDevice;
            viewModel.bleSetupHelper.appExecutors.threadPool.execute(new CommandTask(viewModel.bleSetupHelper, 1));
            viewModel.bleSetupHelper.remoteDevices.observe(getViewLifecycleOwner(), deviceListObserver);
        } else if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.WI_FI) {
            viewModel.wifiDiscovery.remoteDevice = viewModel.remoteDevice;
            viewModel.wifiDiscovery.appExecutors.threadPool.execute(new CommandTask(viewModel.wifiDiscovery, 1));
            viewModel.wifiDiscovery.remoteDevices.observe(getViewLifecycleOwner(), deviceListObserver);
        }
    }


    /**
     * One-shot observer: the first emission detaches it and queues another CommandTask(…, 1) on
     * the same helper. A null list stops after that step and changes nothing on screen.
     */
    public Observer<List<RemoteDevice>> deviceListObserver = new Observer<List<RemoteDevice>>() {
        @Override
        public void onChanged(List<RemoteDevice> remoteDevices) {
            if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.LAN) {
                viewModel.bleSetupHelper.appExecutors.threadPool.execute(new CommandTask(viewModel.bleSetupHelper, 1));
                viewModel.bleSetupHelper.remoteDevices.removeObserver(deviceListObserver);
            } else if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.WI_FI) {
                viewModel.wifiDiscovery.appExecutors.threadPool.execute(new CommandTask(viewModel.wifiDiscovery, 1));
                viewModel.wifiDiscovery.remoteDevices.removeObserver(deviceListObserver);
            }
            if (remoteDevices != null) {
                // This turns off the flag that showSetupState turned on, once a result list has
                // arrived.
                showDeviceList.setValue(false);

                boolean found = false;

                // The manual-entry row is added only if the list has none, so a list that already
                // holds a CUSTOM_TYPE entry does not get a second one.
                for (RemoteDevice device : remoteDevices) {
                    if (device.deviceType.equals(RemoteDevice.DeviceType.CUSTOM_TYPE)) {
                        found = true;
                        break;
                    }
                }

                // Offer a manual entry for networks that were not discovered
                if (!found) {
                    RemoteDevice fakeAP = new RemoteDevice();
                    fakeAP.ssid = getString(R.string.other_network);
                    remoteDevices.add(fakeAP);
                    // The type is set after add, but the list holds the same object, so the entry
                    // is already CUSTOM_TYPE when the adapter receives it.
                    fakeAP.deviceType = RemoteDevice.DeviceType.CUSTOM_TYPE;
                }

                deviceAdapter.setDevices(remoteDevices, true);
                deviceAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The bssid always comes from viewModel.remoteDevice, whatever was picked. In WI_FI mode with
     * no remembered password, the password now in the view model is passed through
     * KeyStoreCrypto.decryptKeyStoreValue, using the stored flag, and the result is saved under
     * the SSID. onRemoteDeviceFound reads that value back for the same network.
     */
    public final void connectDevice(RemoteDevice device) {
        device.bssid = viewModel.remoteDevice.bssid;
        if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.WI_FI) {
            if (TextUtils.isEmpty(password)) {
                String enteredPassword = viewModel.getPassword();
                boolean followedNewNechanism = preferences.getBoolean("prefs.follow_new_mechanism", false);
                String tryPassword = KeyStoreCrypto.decryptKeyStoreValue(followedNewNechanism, enteredPassword);
                credentialStore.setString(device.ssid, tryPassword);
            }
            viewModel.startDiscovery();
            viewModel.wifiDiscovery.restartStatus.observe(getViewLifecycleOwner(), lanRegisterObserver);
        } else if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.LAN) {
            viewModel.startDiscovery();
            viewModel.bleSetupHelper.restartStatus.observe(getViewLifecycleOwner(), wifiRegisterObserver);
        }
    }

    /**
     * Attached to wifiDiscovery.restartStatus in WI_FI mode. It detaches after its first value and
     * navigates only for a non-null status, so a null status leaves this screen with no observer.
     */
    public Observer<String> lanRegisterObserver = new Observer<String>() {
        @Override
        public void onChanged(String status) {
            viewModel.wifiDiscovery.restartStatus.removeObserver(lanRegisterObserver);
            if (status != null) {
                navigateToDeviceRegister(DeviceDiscoverSuccessFragment.this);
            }
        }
    };

    /**
     * The LAN counterpart on bleSetupHelper.restartStatus, with the same one-shot, non-null rule.
     */
    public Observer<String> wifiRegisterObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            viewModel.bleSetupHelper.restartStatus.removeObserver(wifiRegisterObserver);
            if (s != null) {
                navigateToDeviceRegister(DeviceDiscoverSuccessFragment.this);
            }
        }
    };

    /**
     * The NavController is looked up from the activity's R.id.container host, so this works from
     * any fragment inside that host.
     */
    public static void navigateToDeviceRegister(DeviceDiscoverSuccessFragment fragment) {
        ActionOnlyNavDirections navDirection = new ActionOnlyNavDirections(R.id.showDeviceRegisterFragment);
        NavController navController = Navigation.findNavController(fragment.requireActivity(), R.id.container);
        navController.navigate(navDirection);
    }
}
