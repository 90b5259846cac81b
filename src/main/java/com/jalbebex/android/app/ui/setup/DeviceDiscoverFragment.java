/*
 * Drives the device-discovery step of camera setup: it finds the camera either by the phone's
 * current Wi-Fi SSID or by a LAN service search, then walks it through a chain of LiveData
 * observers until it can navigate on. Control starts in onStart, which either builds a one-row
 * Wi-Fi device entry, warns about an unsupported camera, or fetches a temporary token that starts
 * the LAN search. A found device reaches onRemoteDeviceFound, which starts one of two parallel
 * chains: auth, then a MAC address, then a version string, then bootstrap server details, then a
 * status that triggers navigation. Each observer detaches itself before it attaches the next one,
 * so each step runs once per chain. All steps share state through the activity-scoped
 * WifiSetupViewModel, such as userId, macAddress, serialNumber and remoteDevice.
 */
package com.jalbebex.android.app.ui.setup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.room.PostedTaskRunnable;

import app.config.SubscriptionState;
import app.databinding.DeviceDiscoverBinding;
import app.databinding.NavActions;
import app.devices.DeviceLoader;
import app.devicesettings.ObserverDispatcher;
import app.di.SyncMarker;
import logging.AppLogger;
import app.navigation2.DeviceDiscoverTimer;
import app.navigation2.NetworkBindCallback;
import app.navigation2.RemoteDeviceListener;
import app.navigation2.WifiSetupViewModel;
import app.setup.CommandTask;
import app.support2.LifecycleBoundValue;
import app.support2.NetworkUtils;
import app.tasks.TaskRunnable;
import app.ui.adapter.RemoteDeviceAdapter;
import prenatal.tracker.FragmentClickHandler;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.repository.BootStrapRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.device.TempToken;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as the RemoteDeviceListener that receives discovered devices and as the owner of every
 * observer in the setup chain.
 */
public class DeviceDiscoverFragment extends Fragment implements SyncMarker, RemoteDeviceListener {

    /**
     * Fetched from the activity's ViewModelProvider in onViewCreated, so fragments of the same
     * activity share one instance and its fields outlive this fragment's view.
     */
    public WifiSetupViewModel viewModel;

    public static final int DEFAULT_SETUP_MODE = 0;

    /**
     * Bound to the layout's loading flag; it is set to true when the view is created and set to
     * false only when the Wi-Fi branch in onStart shows its device row.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public RemoteDeviceAdapter adapter;
    /**
     * Keeps the binding tied to this fragment's lifecycle; every view access goes through its
     * value field.
     */
    public LifecycleBoundValue<DeviceDiscoverBinding> viewBinding;

    public ConnectivityManager connectivityManager;

    /**
     * Held as Object and cast to ConnectivityManager.NetworkCallback when it is registered or
     * unregistered; it stays non-null only while a registration from onStart is active.
     */
    public Object networkCallback;
    public NavController navController;
    /**
     * Set only by searchDevice; onStop cancels it and clears the field.
     */
    public CountDownTimer countDownTimer;
    @Inject
    public SubscriptionState userSession;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public HubbleApplication hubbleApplication;
    @Inject
    public BootStrapRepository bootStrapRepository;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The false argument leaves attaching the root to the fragment framework, which adds the
        // returned view to the container itself.
        DeviceDiscoverBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_device_discover, container, false);
        viewBinding = new LifecycleBoundValue<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart relies on onViewCreated having already run, which the fragment lifecycle
        // guarantees, so viewModel and adapter are set here.
        connectivityManager = (ConnectivityManager) requireContext()
                .getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        String ssid = NetworkUtils.getWifiSsid(hubbleApplication);
        WifiManager wifi = (WifiManager) requireContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi case: the phone is already joined to the camera's own network, recognised by the
        // SSID starting with the selected device's main prefix, or with its second prefix when
        // that is not empty.
        if (ssid != null && (ssid.startsWith(viewModel.selectedDevice.getSSIDPrefix()) ||
                (!TextUtils.isEmpty(viewModel.selectedDevice.getSSIDPrefix1()) &&
                        ssid.startsWith(viewModel.selectedDevice.getSSIDPrefix1())))) {
            RemoteDevice device = new RemoteDevice();
            device.ssid = ssid;
            // The DHCP server address of the current Wi-Fi is converted to an IP string and stored
            // in the bssid field, so the address the phone got its lease from serves as the
            // camera's address.
            device.bssid = NetworkUtils.intToIpAddress(wifi.getDhcpInfo().serverAddress);
            // type 2 is handled by the Wi-Fi flow in onRemoteDeviceFound
            device.type = 2;
            device.tlsSupported = viewModel.selectedDevice.isTLSSupported();
            ArrayList<RemoteDevice> list = new ArrayList<>();
            list.add(device);
            // Hides the loading indicator and shows exactly one row, the camera built above.
            loadingLiveData.setValue(false);
            adapter.setDevices(list, false);
            adapter.notifyDataSetChanged();

            // Registered for any network with Wi-Fi transport; onStop unregisters it. If
            // registration throws UnsupportedOperationException, the message is logged and setup
            // continues without the callback.
            networkCallback = new NetworkBindCallback(DeviceDiscoverFragment.this);
            if (connectivityManager != null) {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                NetworkRequest request = builder.build();
                try {
                    connectivityManager.registerNetworkCallback(request, (ConnectivityManager.NetworkCallback) networkCallback);
                } catch (UnsupportedOperationException exception) {
                    AppLogger.instance.log(exception.getMessage(), new Object[0]);
                }
            }
            // The 100 ms delay gives the RecyclerView time to lay out the new row; if no view
            // holder exists yet at position 0, no click happens and the user must tap the row.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (viewBinding.value.deviceList.findViewHolderForAdapterPosition(0) != null) {
                        viewBinding.value.deviceList.findViewHolderForAdapterPosition(0).itemView.performClick();
                    }
                }
            }, 100);
        } else {
            // Reached only when the SSID does not match the selected device's prefixes. A non-LAN
            // setup on an SSID containing "CameraHD" is checked for a supported model; every other
            // case goes on to the token fetch.
            if (ssid != null && viewModel.selectedDevice.getSetupMode() != Device.SETUP_MODE.LAN && ssid.contains("CameraHD") &&
                    (!ssid.startsWith(viewModel.selectedDevice.getSSIDPrefix())
                            || (!TextUtils.isEmpty(viewModel.selectedDevice.getSSIDPrefix1()) &&
                            !ssid.startsWith(viewModel.selectedDevice.getSSIDPrefix1())))) {
                // For an SSID such as "CameraHD-ABCD12", the split gives ["CameraHD", "ABCD12"]
                // and the model code looked up is "ABCD"; the second piece must be at least four
                // characters long for substring to succeed.
                String[] devType = ssid.split("-");
                if (devType.length > 1) {
                    // An unknown model shows a dialog whose button opens the device-support
                    // screen. A known model, or an SSID without a dash, does nothing further in
                    // this branch, so no token fetch starts.
                    if (DeviceLoader.loadDevice(getContext(), devType[1].substring(0, 4)) == null) {
                        if (getActivity() != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                    R.style.CustomAlertDialogTheme);
                            builder.setTitle(getString(R.string.device_setup));
                            builder.setMessage(getString(R.string.not_supported_msg)).setPositiveButton(
                                    R.string.know_more_str, (dialog, which) -> NavActions.navigateTo(R.id.showDeviceSupportFragment,
                                            Navigation.findNavController(requireActivity(), R.id.container)));
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                }
            } else {
                // The temporary token must arrive before any device search, because every later
                // auth step sends viewModel.userId.
                observeTempToken();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering a callback that is not registered throws IllegalArgumentException, which
        // is logged. The field is cleared so that the next onStart registers a fresh callback.
        if (networkCallback != null && connectivityManager != null) {
            try {
                connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) networkCallback);
            } catch (IllegalArgumentException exception) {
                AppLogger.instance.log(exception.getMessage(), new Object[0]);
            }
            networkCallback = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Loading or error emissions leave the observer attached, so a later SUCCESS is still handled.
     * It detaches on the first SUCCESS even when that success carries no data.
     */
    public final void observeTempToken() {
        LiveData<Resource<TempToken>> tempToken = viewModel.deviceRepository.getTempToken(userSession.planName);
        tempToken.observe(getViewLifecycleOwner(), new Observer<Resource<TempToken>>() {
            @Override
            public void onChanged(Resource<TempToken> tempTokenResource) {
                if (tempTokenResource.status == Status.SUCCESS) {
                    tempToken.removeObserver(this);
                    if (tempTokenResource.data != null) {
                        viewModel.userId = tempTokenResource.data.getTempAuthToken();
                        viewModel.deviceRepository.deleteTempToken();
                        // Only LAN mode starts a search here; other modes store the token in
                        // viewModel.userId and wait for the Wi-Fi branch of onStart.
                        switch (viewModel.selectedDevice.getSetupMode()) {
                            case LAN:
                                searchDevice();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must be obtained before any binding setup below, because the empty-state
        // flag depends on its selected device's setup mode.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        viewBinding.value.setFragment(this);
        viewBinding.value.setLifecycleOwner(this);
        viewBinding.value.setLoading(loadingLiveData);
        // In LAN mode the empty-state view stays hidden while the search runs; in other modes it
        // is shown until a device row appears.
        if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.LAN) {
            viewBinding.value.setShowEmpty(false);
        } else {
            viewBinding.value.setShowEmpty(true);
        }

        // The adapter receives this fragment as its owner and is handed to the binding as its
        // device state.
        adapter = new RemoteDeviceAdapter(this);
        viewBinding.value.setDeviceState(adapter);
        viewBinding.value.deviceList
                .addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        // The spinner stays visible until the Wi-Fi branch of onStart fills the list; the LAN path
        // never resets it in this class.
        loadingLiveData.setValue(true);
        navController = Navigation.findNavController(requireActivity(),
                R.id.container);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(viewBinding.value.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        viewBinding.value.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        try {
            Runtime.getRuntime().exec("settings get global wifi_scan_throttle_enabled 0");
        } catch (IOException exception) {
            AppLogger.instance.log(Log.getStackTraceString(exception), new Object[0]);
        }
    }

    private void searchDevice() {
        // Runs for 60 000 ms with a tick every 1 000 ms, giving 60 ticks; onStop cancels it if the
        // fragment stops first.
        countDownTimer = new DeviceDiscoverTimer(DeviceDiscoverFragment.this, 60000L, 1000L)
                .start();
        viewModel.bleSetupHelper.resetConnection();
        // Clears devices left over from an earlier search so that stale entries are not dispatched
        // again when observation starts below.
        if (viewModel.bleSetupHelper.discoveredDevices.getValue() != null) {
            viewModel.bleSetupHelper.discoveredDevices.getValue().clear();
        }
        // Searches on the helper's thread pool for the "_camera._tcp.local." service type,
        // filtered by the selected device.
        viewModel.bleSetupHelper.appExecutors.threadPool.execute(
                new PostedTaskRunnable(viewModel.bleSetupHelper, "_camera._tcp.local.", viewModel.selectedDevice));
        // Observation is bound to the view lifecycle, so it stops on its own when the view is
        // destroyed; the list is cleared beforehand so it starts empty.
        viewModel.bleSetupHelper.discoveredDevices.observe(getViewLifecycleOwner(), new ObserverDispatcher(DeviceDiscoverFragment.this));
    }

    @Override
    public void onRemoteDeviceFound(RemoteDevice device) {
        // Type 2 is the Wi-Fi entry built in onStart and type 3 is a LAN discovery; any other type
        // is ignored.
        switch (device.type) {
            // device found through the Wi-Fi flow
            case 2:
                // Marks Wi-Fi discovery as stopped before auth starts, then points both the
                // adapter's selection and the Wi-Fi helper at this device.
                viewModel.wifiDiscovery.stopped = true;
                adapter.selectedDevice = device;
                adapter.notifyDataSetChanged();
                viewModel.remoteDevice = device;
                viewModel.wifiDiscovery.remoteDevice = viewModel.remoteDevice;
                viewModel.wifiDiscovery.sendServerAuth(viewModel.userId);
                viewModel.wifiDiscovery.authStatus.observe(getViewLifecycleOwner(), wifiLinkObserver);
                break;
            // device found through the LAN flow
            case 3:
                adapter.selectedDevice = device;
                adapter.notifyDataSetChanged();
                viewModel.remoteDevice = device;
                viewModel.bleSetupHelper.remoteDevice = viewModel.remoteDevice;
                viewModel.bleSetupHelper.sendServerAuth(viewModel.userId);
                viewModel.bleSetupHelper.authStatus.observe(getViewLifecycleOwner(), lanLinkObserver);
                break;
        }
    }

    /**
     * First LAN step after auth: stores the MAC address, then queues command 3 and waits for a
     * firmwareVersion value.
     */
    public Observer<String> firstStepObserver = new Observer<String>() {
        @Override
        public void onChanged(String macAddress) {
            viewModel.bleSetupHelper.appExecutors.threadPool.execute(new CommandTask(viewModel.bleSetupHelper, 0));
            viewModel.bleSetupHelper.udid.removeObserver(firstStepObserver);
            viewModel.macAddress = macAddress;
            viewModel.bleSetupHelper.appExecutors.threadPool.execute(new CommandTask(viewModel.bleSetupHelper, 3));
            // Attached only after udid has been detached, so each stage of the LAN chain has one
            // live observer at a time.
            viewModel.bleSetupHelper.firmwareVersion.observe(getViewLifecycleOwner(), secondStepObserver);
        }
    };

    public Observer<String> secondStepObserver = new Observer<String>() {
        @Override
        public void onChanged(String serialNumber) {
            viewModel.bleSetupHelper.appExecutors.threadPool.execute(new CommandTask(viewModel.bleSetupHelper, 3));
            viewModel.bleSetupHelper.firmwareVersion.removeObserver(secondStepObserver);
            viewModel.serialNumber = serialNumber;
            // The LAN chain rejoins the Wi-Fi chain here, at the shared bootstrap fetch.
            fetchBootStrapDetails(DeviceDiscoverFragment.this);
        }
    };

    //For WI-FI device setup
    public Observer<String> thirdStepObserver = new Observer<String>() {
        // Wi-Fi twin of firstStepObserver: it runs on wifiDiscovery instead of bleSetupHelper,
        // stores the MAC address and waits for the version value.
        @Override
        public void onChanged(String macAddress) {
            viewModel.wifiDiscovery.appExecutors.threadPool.execute(new CommandTask(viewModel.wifiDiscovery, 0));
            viewModel.wifiDiscovery.udid.removeObserver(thirdStepObserver);
            viewModel.macAddress = macAddress;
            viewModel.wifiDiscovery.appExecutors.threadPool.execute(new CommandTask(viewModel.wifiDiscovery, 3));
            viewModel.wifiDiscovery.firmwareVersion.observe(getViewLifecycleOwner(), fourthStepObserver);
        }
    };

    /**
     * Last Wi-Fi step before bootstrap; the received value is stored as viewModel.serialNumber
     * and, for some devices, compared with a forced upgrade version.
     */
    public Observer<String> fourthStepObserver = new Observer<String>() {
        @Override
        public void onChanged(String serialNumber) {
            viewModel.wifiDiscovery.appExecutors.threadPool.execute(new CommandTask(viewModel.wifiDiscovery, 3));
            viewModel.wifiDiscovery.firmwareVersion.removeObserver(fourthStepObserver);
            viewModel.serialNumber = serialNumber;
            // Devices that do not need the QR compatibility check go straight to the bootstrap
            // fetch.
            if (viewModel.selectedDevice.isQRCOdeCompatibilityCheckNeeded()) {
                // An older value restarts the camera, if one is selected, and opens the
                // device-support screen, which ends this setup chain.
                if (NetworkUtils.isOlderVersion(serialNumber, viewModel.selectedDevice.getForceUpgradeVersion())) {
                    if (viewModel.wifiDiscovery.remoteDevice != null) {
                        viewModel.wifiDiscovery.restartDevice();
                    }
                    NavActions.navigateTo(R.id.showDeviceSupportFragment, Navigation.findNavController(requireActivity(),
                            R.id.container));
                } else {
                    fetchBootStrapDetails(DeviceDiscoverFragment.this);
                }
            } else {
                fetchBootStrapDetails(DeviceDiscoverFragment.this);
            }
        }
    };

    /**
     * Entry of the Wi-Fi chain, fired by the first authStatus value whatever its content. It
     * deletes the stored temporary token and then asks the camera for its udid.
     */
    public Observer<String> wifiLinkObserver = new Observer<String>() {
        @Override
        public void onChanged(String status) {
            viewModel.wifiDiscovery.sendServerAuth(viewModel.userId);
            viewModel.wifiDiscovery.authStatus.removeObserver(wifiLinkObserver);
            viewModel.deviceRepository.deleteTempToken();
            viewModel.wifiDiscovery.appExecutors.threadPool.execute(new CommandTask(viewModel.wifiDiscovery, 0));
            viewModel.wifiDiscovery.udid.observe(getViewLifecycleOwner(), thirdStepObserver);
        }
    };

    /**
     * Entry of the LAN chain; like the Wi-Fi one it reacts to any authStatus value and then asks
     * the camera for its udid.
     */
    public Observer<String> lanLinkObserver = new Observer<String>() {
        @Override
        public void onChanged(String status) {
            viewModel.bleSetupHelper.sendServerAuth(viewModel.userId);
            viewModel.bleSetupHelper.authStatus.removeObserver(lanLinkObserver);
            viewModel.bleSetupHelper.appExecutors.threadPool.execute(new CommandTask(viewModel.bleSetupHelper, 0));
            viewModel.bleSetupHelper.udid.observe(getViewLifecycleOwner(), firstStepObserver);
        }
    };

    /**
     * Static helper shared by both chains; observation uses the fragment's view lifecycle, so it
     * ends if the view is destroyed before a reply.
     */
    public static void fetchBootStrapDetails(DeviceDiscoverFragment fragment) {
        fragment.bootStrapRepository.getBootStrapServerDetails(false).observe(fragment.getViewLifecycleOwner(), fragment.bootStrapObserver);
    }

    /**
     * Reacts only to SUCCESS; other statuses keep it attached. The response data is handed to the
     * helper that matches the setup mode.
     */
    public Observer<Resource<BootStrapURLResponse>> bootStrapObserver = new Observer<Resource<BootStrapURLResponse>>() {
        @Override
        public void onChanged(Resource<BootStrapURLResponse> response) {
            if (response.status == Status.SUCCESS) {
                bootStrapRepository.getBootStrapServerDetails(false).removeObserver(bootStrapObserver);
                // A setup mode that is neither LAN nor WI_FI starts no task and attaches no
                // observer, so the chain stops here.
                if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.LAN) {
                    viewModel.bleSetupHelper.appExecutors.threadPool.execute(new TaskRunnable(viewModel.bleSetupHelper, response.data));
                    viewModel.bleSetupHelper.bootstrapStatus.observe(getViewLifecycleOwner(), lanBootStrapObserver);
                } else if (viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.WI_FI) {
                    viewModel.wifiDiscovery.appExecutors.threadPool.execute(new TaskRunnable(viewModel.wifiDiscovery, response.data));
                    viewModel.wifiDiscovery.bootstrapStatus.observe(getViewLifecycleOwner(), wifiBootStrapObserver);
                }
            }
        }
    };

    //WIFI Setup
    public Observer<String> wifiBootStrapObserver = new Observer<String>() {
        // Wi-Fi chain ends once bootstrap reports a status: navigation follows directly, with no
        // restart.
        @Override
        public void onChanged(String status) {
            viewModel.wifiDiscovery.bootstrapStatus.removeObserver(wifiBootStrapObserver);
            navigateToNextScreen(DeviceDiscoverFragment.this);
        }
    };

    /**
     * Despite its name, it watches bleSetupHelper.restartStatus, which only lanBootStrapObserver
     * attaches, so it finishes the LAN chain.
     */
    public Observer<String> wifiRegisterObserver = new Observer<String>() {
        @Override
        public void onChanged(String status) {
            viewModel.bleSetupHelper.restartStatus.removeObserver(wifiRegisterObserver);
            navigateToNextScreen(DeviceDiscoverFragment.this);
        }
    };

    //Lan Setup
    public Observer<String> lanBootStrapObserver = new Observer<String>() {
        // The LAN chain restarts the camera after bootstrap and navigates only once restartStatus
        // reports.
        @Override
        public void onChanged(String status) {
            viewModel.bleSetupHelper.bootstrapStatus.removeObserver(lanBootStrapObserver);
            viewModel.bleSetupHelper.restartDevice();
            viewModel.bleSetupHelper.restartStatus.observe(getViewLifecycleOwner(), wifiRegisterObserver);
        }
    };

    /**
     * Picks the next screen from the setup mode: LAN goes to device registration, and every other
     * mode goes to the detect-success screen.
     */
    public static void navigateToNextScreen(DeviceDiscoverFragment fragment) {
        if (fragment.viewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.LAN) {
            ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showDeviceRegisterFragment);
            fragment.navController.navigate(navDirections);
        } else {
            ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showDeviceDetectSuccess);
            fragment.navController.navigate(navDirections);
        }
    }
}
