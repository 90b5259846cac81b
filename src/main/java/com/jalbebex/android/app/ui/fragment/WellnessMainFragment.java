/*
 * Hosts the wellness section behind a bottom navigation bar and drives discovery and connection of
 * Bluetooth thermometers. After the activity is created it loads the registered thermometer
 * devices, and when a view-model event fires it checks location services and permissions, then
 * observes the scan status; a successful status starts a scan whose results feed
 * thermometerStatusObserver. Each scan result replaces scannedDevices and walks deviceDataList one
 * entry at a time through connectNextDevice, which connects registered devices whose names match a
 * scanned device and reports the unmatched ones when the walk ends. Outcomes are stored as JSON in
 * preferences and sent out as EventBus posts and delayed ThermometerConnectionRunnable tasks, and
 * the MAC address map is carried across recreation in the saved instance state.
 */
package com.jalbebex.android.app.ui.fragment;

import app.accounts.DeviceManagementViewModel;
import app.callbacks.FragmentResultObserver;
import app.config2.AppConfig;
import app.config.PermissionUtils;
import app.constants.CallbackSwitch;
import app.core.AppExecutors;
import app.databinding.BottomNavigationBinding;
import app.devices.DevicePayload;
import app.di.SyncMarker;
import app.dispatch.CallbackDispatcher;
import app.navigation.BaseFragment;
import app.navigation2.BluetoothDiscovery;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.support2.LifecycleBoundValue;
import app.ui.listeners.DestinationChangedListener;
import app.ui.listeners.ThermometerConnectionRunnable;
import app.ui.listeners.WellnessCancelListener;
import app.ui.listeners.WellnessClickListener;
import app.ui.listeners.WellnessObserver;
import subscription.BillingManager;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardHelper;
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.HintScreenShow;
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerConnection;
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerServiceEvent;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerServiceHelper;
import com.jalbebex.android.app.ui.wellness.thermometer.service.Actions;
import com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection;
import com.jalbebex.android.app.ui.wellness.thermometer.service.ServiceTrackerKt;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceAttribute;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.reflect.TypeToken;

public class WellnessMainFragment extends BaseFragment implements SyncMarker {

    public static final int DEFAULT_POSITION = 0;
    public BottomNavigationView bottomNavigation;
    public NavController navController;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public BluetoothDiscovery wellnessViewModel;
    public HubbleProfileViewModel profileViewModel;
    public DeviceManagementViewModel thermometerViewModel;
    /**
     * Set in onCreateView and read in onViewCreated, so the view must be inflated before the
     * bottom navigation is wired.
     */
    public LifecycleBoundValue<BottomNavigationBinding> dataBindingHolder;
    public NavGraph navGraph;
    public List<Device> devices = new ArrayList<>();
    /**
     * Holds the last value of !isThermometerSetup applied by updateBottomMenu; starting at false
     * means a first call with true changes nothing.
     */
    public boolean wellnessMenuShown = false;
    public HashMap<String, String> attributes = new HashMap<>();
    /**
     * Refreshed from the "is_thermometer_setup" preference on every onResume; it decides whether a
     * successful scan status starts a long scan or a regular one.
     */
    public boolean isThermometerSetup = false;
    public boolean isReconnecting = false;
    /**
     * When true at onResume, this flag and isReconnecting are both cleared and the thermometer
     * devices are fetched again.
     */
    public boolean resumedFromBackground = false;
    @Inject
    public UserPreferences sessionHelper;
    @Inject
    public AppExecutors notifier;
    @Inject
    public AppPreferences preferences;
    public String registrationId;
    /**
     * Assigned in checkLocationAndBluetooth just before observing; connectionStatusObserver
     * detaches itself from this field, so it must point at the LiveData being observed.
     */
    public LiveData<Resource<String>> connectionStatus;
    @Inject
    public BillingManager featureFlags;
    public ThermometerDashboardHelper dashboardHelper = new ThermometerDashboardHelper();
    public LiveData<Resource<List<ProfileRegistrationResponse>>> profilesLiveData;
    /**
     * Registered devices that connectNextDevice walks in list order, using currentDeviceIndex as
     * its cursor.
     */
    public List<DeviceList.DeviceData> deviceDataList = new ArrayList<>();
    /**
     * Replaced wholesale by updateScannedDevices on every scan result, so it only ever holds the
     * latest scan.
     */
    public List<DevicePayload> scannedDevices = new ArrayList<>();
    public Observer<Resource<String>> connectionStatusObserver = new Observer<Resource<String>>() {
        @Override
        public void onChanged(Resource<String> resource) {
            // Both SUCCESS and code 200 are required; any other status, including SUCCESS with a
            // different code, falls to the request to enable Bluetooth.
            if (resource.status == Status.SUCCESS && resource.code == 200) {
                EventBus.getDefault().post(new HintScreenShow(true, false, "wellness_device"));
                if (isThermometerSetup) wellnessViewModel.startLongScan();
                else wellnessViewModel.startScan();
                BluetoothDiscovery scanResults = wellnessViewModel;
                // Detaching after the first success keeps later status updates from starting more
                // scans.
                connectionStatus.removeObserver(connectionStatusObserver);
                // Once statusReceived is set, thermometerStatusObserver is not attached to the
                // scan results again.
                if (!statusReceived) {
                    // Skips attaching when the fragment is no longer attached to a context, since
                    // the view lifecycle owner is needed below.
                    if (getContext() == null) return;
                    thermometerDataLiveData = scanResults.scanResults;
                    thermometerDataLiveData.observe(getViewLifecycleOwner(), thermometerStatusObserver);
                }

            } else {
                // The system asks the user to turn Bluetooth on; request code 1 is what
                // onActivityResult matches to post the device hint.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);

            }

        }
    };
    public boolean statusReceived = false;
    /**
     * Handles each scan result: the connection status is persisted first, then the result is
     * routed by status, and terminal outcomes detach the observer.
     */
    public Observer<Resource<List<DevicePayload>>> thermometerStatusObserver = resource -> {
        statusReceived = true;

        ThermometerConnection t = new ThermometerConnection(false, null, true, resource);

        // Written before branching, so every result, including LOADING ones, replaces the stored
        // "thermometer_connection_status" JSON.
        preferences.editorHolder.editor.putString("thermometer_connection_status", new Gson().toJson(t));
        preferences.editorHolder.commit();

        if (resource.status == Status.SUCCESS && resource.code == 200) {
            updateScannedDevices(this, resource.data, resource.status);
        } else if (resource.status == Status.ERROR) {
            // ERROR ends observation: the status is posted after 1500 ms with mode 3 and no
            // further scan results are handled.
            new Handler().postDelayed(new ThermometerConnectionRunnable(t, 3), 1500);
            this.thermometerDataLiveData.removeObserver(this.thermometerStatusObserver);
        } else if (resource.status == Status.LOADING) {
            // LOADING results still run a matching pass, but connectNextDevice reports unmatched
            // devices only for SUCCESS, so pending ones stay silent here.
            updateScannedDevices(this, resource.data, resource.status);
            new Handler().postDelayed(new ThermometerConnectionRunnable(t, 4), 1500);
        } else {
            // Reached for any status other than the three above, and also for SUCCESS whose code
            // is not 200; it reports not-connected and stops observing.
            onDeviceNotConnected();
            this.thermometerDataLiveData.removeObserver(this.thermometerStatusObserver);
        }

    };
    /**
     * Resets the matching pass: scannedDevices is always cleared, but with null data the cursor
     * and pendingDevices are left as they are and no pass is started.
     */
    public static void updateScannedDevices(WellnessMainFragment fragment, List<DevicePayload> resourceData, Status status) {
        fragment.scannedDevices.clear();
        if (resourceData != null) {
            // The cursor is set to -1 because connectNextDevice increments before reading, so the
            // first device checked is index 0.
            fragment.currentDeviceIndex = -1;
            fragment.pendingDevices.clear();
            fragment.scannedDevices.addAll(resourceData);
            fragment.connectNextDevice(status);
        }
    }

    public int currentDeviceIndex = -1;
    /**
     * Registered devices not found in the current scan, collected during a pass and reported when
     * it ends with SUCCESS.
     */
    public List<DeviceList.DeviceData> pendingDevices = new ArrayList<>();

    public LiveData<Resource<List<DevicePayload>>> thermometerDataLiveData;

    /**
     * Collects the IDs of profiles flagged as thermometer profiles and sends them to the device as
     * one attribute; it detaches as soon as data arrives, so it runs once.
     */
    public Observer<Resource<List<ProfileRegistrationResponse>>> profilesObserver = resource -> {
        List<String> thermometerProfileList = new ArrayList<>();
        if (resource.data != null) {
            // profilesLiveData must be the LiveData this observer is attached to, otherwise the
            // removal has no effect.
            profilesLiveData.removeObserver(this.profilesObserver);
            for (int i = 0; i < resource.data.size(); i++) {
                ProfileRegistrationResponse profile = resource.data.get(i);
                Map<String, String> profileSettings = profile.getProfileSettings();

                // Only the exact string "1" counts; profiles with the key missing, a null value or
                // any other value are skipped.
                if (profileSettings.containsKey("IS_THERMOMETER_PROFILE") &&
                        profileSettings.get("IS_THERMOMETER_PROFILE") != null &&
                        profileSettings.get("IS_THERMOMETER_PROFILE").equals("1")) {
                    thermometerProfileList.add(profile.getID());
                }
            }
            if (!thermometerProfileList.isEmpty() && registrationId != null) {
                // Turns the list into a comma-separated string, for example ["a1", "b2"] prints as
                // "[a1, b2]" and becomes "a1,b2"; spaces inside IDs would be removed too.
                String profileIds = thermometerProfileList.toString().replace("[", "")
                        .replace("]", "")
                        .replace(" ", "");
                DeviceAttribute attribute = new DeviceAttribute("profileId", profileIds);
                // Sent only when at least one thermometer profile exists and registrationId is
                // non-null.
                profileViewModel.updateDeviceAttributes(registrationId, mUserProperty.authToken, attribute)
                        .observe(getViewLifecycleOwner(), FragmentResultObserver.wellnessResource);
            }
        }
    };

    /**
     * Fired by the view model's errorEvent; starts a short scan only if wellnessViewModel has been
     * assigned.
     */
    public final Observer<Boolean> permissionObserver = ignored -> {
        if (wellnessViewModel != null) {
            wellnessViewModel.startShortScan();
        }
    };
    /**
     * Fired by the view model's updateEvent; posts the location hint, then runs the full location
     * and Bluetooth check.
     */
    public final Observer<Boolean> locationPermissionObserver = ignored -> {
        EventBus.getDefault().post(new HintScreenShow(true, false, "location_permission"));
        checkLocationAndBluetooth();
    };

    // Scanning needs location services, the location permission and the Bluetooth permissions
    public final void checkLocationAndBluetooth() {
        if (getContext() == null) return;

        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        // All three conditions must hold before scanning; only then is the scan status observed.
        if (LocationManagerCompat.isLocationEnabled(locationManager) && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && PermissionUtils.hasBluetoothPermissions(getContext())) {
            connectionStatus = wellnessViewModel.scanStatus;
            connectionStatus.observe(getViewLifecycleOwner(), connectionStatusObserver);
        } else if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            // The flag is committed before the dialog so the pending permission check is recorded
            // whatever the user chooses.
            preferences.editorHolder.editor.putBoolean("thermometer_location_permission_check", true);
            preferences.editorHolder.commit();
            DialogHelper.showPermissionDialog(getContext(),
                    getResources().getString(R.string.require_location_services_title),
                    getResources().getString(R.string.require_location_services_ble),
                    getResources().getString(R.string.require_location_services_btn),
                    new WellnessClickListener(this, 0),
                    new WellnessCancelListener(this, 0));
        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            // Same flag as the location services branch; the dialog listeners receive index 1
            // instead of 0.
            preferences.editorHolder.editor.putBoolean("thermometer_location_permission_check", true);
            preferences.editorHolder.commit();
            DialogHelper.showPermissionDialog(getContext(),
                    getResources().getString(R.string.require_location_access_title),
                    getResources().getString(R.string.require_location_scan_description),
                    getResources().getString(R.string.require_location_access_btn),
                    new WellnessClickListener(this, 1),
                    new WellnessCancelListener(this, 1));

        } else if (!PermissionUtils.hasBluetoothPermissions(getContext())) {
            String[] permissions = new String[0];
            // Only on Android 12 (API S) and above is the array filled; below that the request is
            // made with an empty array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions = new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION
                };
            }

            if (getActivity() != null) {
                // Requested with code 101, while onRequestPermissionsResult acts only on code
                // 4134.
                ActivityCompat.requestPermissions(getActivity(), permissions, 101);
            }
        }
    }

    /**
     * Walks deviceDataList one step per call, recursing for unmatched devices and continuing
     * through onDeviceConnected for matched ones, until the cursor passes the end.
     */
    public final void connectNextDevice(Status status) {
        // Example: with two registered devices where only the first is scanned, index 0 connects,
        // index 1 goes to pendingDevices, index 2 ends the pass and, for SUCCESS, one error is
        // posted for the second device.
        currentDeviceIndex++;
        if (currentDeviceIndex < deviceDataList.size()) {
            DeviceList.DeviceData deviceData = deviceDataList.get(currentDeviceIndex);
            boolean isDeviceFound = false;
            for (int i = 0; i < scannedDevices.size(); i++) {
                BluetoothDevice device = scannedDevices.get(i).device;
                // A registered device matches a scanned one when its discoverable name equals the
                // Bluetooth device name; the first matching scanned device wins.
                if (deviceData.getAttributes() != null && deviceData.getAttributes().getDiscoverableName().equals(device.getName())) {

                    isDeviceFound = true;
                    // This local registrationId shadows the field of the same name.
                    String registrationId = deviceData.getRegistrationId();
                    String macAddress = device.getAddress();
                    ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                    boolean isServiceRunning = false;

                    // Checks whether BluetoothBackgroundConnection is already running by comparing
                    // service class names.
                    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                        if (BluetoothBackgroundConnection.class.getName().equals(service.service.getClassName())) {
                            isServiceRunning = true;
                            break;
                        }
                    }
                    // Start the background service first and give it time before connecting
                    if (!isServiceRunning) {
                        ServiceTrackerKt.actionOnService(getContext(),
                                Actions.START, preferences);
                        // The context is rechecked because the fragment may have detached during
                        // the 400 ms wait.
                        new Handler().postDelayed(() -> {
                            if (getContext() != null) onDeviceConnected(registrationId, macAddress, status);
                        }, 400);
                        // The pass continues from onDeviceConnected once the delay elapses, not
                        // from this loop.
                        break;
                    }
                    // onDeviceConnected calls back into connectNextDevice, so the walk advances to
                    // the next registered device.
                    onDeviceConnected(registrationId, macAddress, status);
                    break;
                }
            }
            // Unmatched devices are queued and the walk moves on straight away.
            if (!isDeviceFound) {
                pendingDevices.add(deviceData);
                connectNextDevice(status);
            }
        } else {
            // Unmatched devices are reported only when the pass ran for a SUCCESS result; for
            // LOADING they are kept silently.
            if (status == Status.SUCCESS) {
                for (int i = 0; i < pendingDevices.size(); i++) {
                    // Each pending device gets its own error with code 400 and its registration
                    // ID, posted after 1500 ms with mode 1.
                    Resource resource = Resource.error(getString(R.string.device_not_connected), null, null, 400);
                    ThermometerConnection t = new ThermometerConnection(false, pendingDevices.get(i).getRegistrationId(), true, resource);
                    new Handler().postDelayed(new ThermometerConnectionRunnable(t, 1), 1500);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // View models, observers and the initial device fetch are set up here, so
        // fetchThermometerDevices relies on thermometerViewModel being assigned first.
        super.onActivityCreated(savedInstanceState);

        // Restores the MAC address map written by onSaveInstanceState under the same key.
        if (savedInstanceState != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> myMap = gson.fromJson(savedInstanceState.getString("thermometer_mac_address"), type);

            ThermometerServiceHelper.INSTANCE.restoreAllMaps(myMap);

        }

        // Both view models are scoped to the activity, so they are shared with other fragments of
        // the same activity.
        profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(HubbleProfileViewModel.class);

        thermometerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(DeviceManagementViewModel.class);
        // updateEvent leads to the location and Bluetooth check, errorEvent to a short scan.
        thermometerViewModel.updateEvent.observe(getViewLifecycleOwner(), locationPermissionObserver);
        thermometerViewModel.errorEvent.observe(getViewLifecycleOwner(), permissionObserver);

        // The cast requires the host activity to be a FlavourBaseActivity.
        if (getActivity() != null) {
            ((FlavourBaseActivity) getActivity()).clearFancyQueue();
        }

        fetchThermometerDevices();
        observeThermometerData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hint is posted for request code 1 whether or not the user enabled Bluetooth.
        if (requestCode == 1) EventBus.getDefault().post(new HintScreenShow(true, false, "wellness_device"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the presence of "from_notification" matters; its value is not read.
        if (getArguments() != null && getArguments().containsKey("from_notification")) {
            ((FlavourBaseActivity) requireActivity()).setFromNotification(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomNavigationBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wellness_main, container, false);
        binding.setLifecycleOwner(this);
        // Wrapping the binding ties it to this fragment's lifecycle; onViewCreated reads it back
        // through value.
        dataBindingHolder = new LifecycleBoundValue<>(this, binding);
        return binding.getRoot();
    }


    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results, as given when a request is interrupted, are ignored.
        if (grantResults.length > 0) {
            if (requestCode == 4134) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first grant result is checked; the location hint is posted only if
                    // Bluetooth permissions are already held, and the check reruns either way.
                    if (PermissionUtils.hasBluetoothPermissions(getContext())) {
                        EventBus.getDefault().post(new HintScreenShow(true, false, "location_permission"));
                    }

                    checkLocationAndBluetooth();
                } else {
                    EventBus.getDefault().post(new HintScreenShow(true, false, "wellness_device"));
                }

            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume flagged as coming from the background clears the reconnecting state and reloads
        // the devices.
        if (resumedFromBackground) {
            resumedFromBackground = false;
            isReconnecting = false;
            fetchThermometerDevices();
        }
        // Read after the possible refetch, so the next scan status picks the scan length from the
        // stored preference.
        isThermometerSetup = preferences.sharedPreferences.getBoolean("is_thermometer_setup", false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // The map from ThermometerServiceHelper is saved as JSON so onActivityCreated can pass it
        // back to restoreAllMaps.
        String myMapJson = gson.toJson(ThermometerServiceHelper.INSTANCE.getAllMacAddress(), type);

        outState.putString("thermometer_mac_address", myMapJson);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void observeThermometerData() {
        // Does nothing until onActivityCreated has assigned thermometerViewModel.
        if (thermometerViewModel == null) return;
        thermometerViewModel.repository.getDeviceDataBySensorID("06")
                .observe(getViewLifecycleOwner(), new WellnessObserver(this, 0));
    }

    public final void fetchThermometerDevices() {
        // Unlike observeThermometerData this has no null guard, so thermometerViewModel must
        // already be set.
        thermometerViewModel.repository.getDeviceByRegId("060075")
                .observe(getViewLifecycleOwner(), new WellnessObserver(this, 2));
        // Each source gets its own WellnessObserver built with this fragment and a distinct index.
        dashboardHelper.getAllThermometerDevice(getContext(), thermometerViewModel, getViewLifecycleOwner())
                .observe(getViewLifecycleOwner(), new WellnessObserver(this, 1));
    }

    /**
     * Marks one registered device as connected and advances the connection pass.
     */
    public final void onDeviceConnected(String registrationId, String macAddress, Status status) {

        // A success resource with code 200 and no data stands for the connected state in the
        // posted ThermometerConnection.
        Resource resource = Resource.success(null, null, 200);

        ThermometerConnection t = new ThermometerConnection(false, registrationId, true, resource);

        new Handler().postDelayed(new ThermometerConnectionRunnable(t, 2), 1500);

        // Carries the registration ID and MAC address over EventBus to whatever handles the
        // service connection.
        ThermometerServiceEvent pelreRexEvent = new ThermometerServiceEvent(registrationId, macAddress, true);
        EventBus.getDefault().post(pelreRexEvent);
        // Called last so the next registered device is handled only after this one's events are
        // queued.
        connectNextDevice(status);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomNavigation = dataBindingHolder.value.getRoot().findViewById(R.id.wellnessBottomNavigation);
        navController = Navigation.findNavController(requireActivity(), R.id.wellnessBottomNavFragment);
        // setupWithNavController is called first; the selected listener set below replaces the one
        // it installs.
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        navGraph = navController.getNavInflater().inflate(R.navigation.wellness_navigation_graph);
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(new CallbackDispatcher(this, navController));
        navController.addOnDestinationChangedListener(new DestinationChangedListener(this));
        // Reselecting the current tab is handed to CallbackSwitch.DEFAULT_ERROR_HANDLER instead of
        // navigating again.
        bottomNavigation.setOnNavigationItemReselectedListener(CallbackSwitch.DEFAULT_ERROR_HANDLER);
    }

    public final void updateBottomMenu(boolean isThermometerSetup) {

        // Returns early when the requested menu is already applied; for example, after a call with
        // false sets the flag to true, a second call with false changes nothing.
        if (wellnessMenuShown == !isThermometerSetup) return;

        wellnessMenuShown = !isThermometerSetup;
        // The menu is cleared before inflating so items from the previous menu do not remain.
        bottomNavigation.getMenu().clear();
        if (isThermometerSetup) {
            bottomNavigation.inflateMenu(R.menu.wellness_bottom_navigation_menu);
        } else {
            bottomNavigation.inflateMenu(R.menu.sleep_ace_bottom_menu_icon);
        }
    }

    public final void onDeviceNotConnected() {
        // Builds a 400 error with the not-connected message; unlike the per-device errors it
        // carries no registration ID.
        Resource resource = Resource.error(getString(R.string.device_not_connected), null, null, 400);

        ThermometerConnection t = new ThermometerConnection(false, null, true, resource);
        // Stored under the same key as thermometerStatusObserver uses, so it replaces the last
        // saved scan status.
        preferences.editorHolder.editor.putString("thermometer_connection_status", new Gson().toJson(t));
        preferences.editorHolder.commit();

        // Posted after 1500 ms with mode 0, the same delay used for the other connection posts.
        new Handler().postDelayed(new ThermometerConnectionRunnable(t, 0), 1500);
    }

    public final void getAllProfiles() {
        // Profile results go to WellnessObserver with index 3, separate from profilesObserver.
        profileViewModel.getAllProfiles(mUserProperty.authToken, false)
                .observe(getViewLifecycleOwner(), new WellnessObserver(this, 3));
    }

}
