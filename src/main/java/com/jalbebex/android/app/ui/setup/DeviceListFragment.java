/*
 * Lists the products of one category and starts setup for the one the user picks. onCreateView
 * builds the list from the navigation argument, and onViewCreated obtains the two activity-scoped
 * view models that the other methods need. onDeviceFound routes by setup mode: BLE and MULTI
 * devices first wait for registration data through observers, NONE goes to support, and every
 * other mode calls startSetup. startSetup checks location services and the fine-location
 * permission before navigateToSetupStep picks the next screen; onRequestPermissionsResult
 * continues the same path after a system prompt. onActivityCreated can also start setup directly
 * from a launch-intent extra.
 */
package com.jalbebex.android.app.ui.setup;

import app.accounts.DeviceManagementViewModel;

import app.ui.adapter.DeviceListWithSupportAdapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.DeviceListBinding;
import app.databinding.NavActions;

import app.callbacks.LiveDataObserver;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceStatusItem;

import app.config.LoadingDialog;
import app.config.PermissionUtils;

import app.core.AppExecutors;

import app.devices.DeviceLoader;

import app.di.SyncMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.devicesettings.ObserverDispatcher;

import app.navigation2.BaseSetupFragment;
import app.navigation2.DeviceFoundListener;
import app.navigation2.DeviceListClickListener;
import app.navigation2.DeviceListFragmentArgs;
import app.navigation2.DeviceStatusObserver;
import app.navigation2.LocationSettingsClickListener;
import app.navigation2.ShowSetupGuideDirections;
import app.navigation2.WifiSetupViewModel;

import app.support2.TlsSettings;

public class DeviceListFragment extends BaseSetupFragment implements SyncMarker, DeviceFoundListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Inject ViewModelFactory
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Both view models are assigned in onViewCreated and are null before it. Because
     * onActivityCreated follows onViewCreated, the startSetup call there already finds
     * setupViewModel set.
     */
    public WifiSetupViewModel setupViewModel;
    public DeviceManagementViewModel registrationViewModel;

    /**
     * These AppExecutors are passed only to DeviceStatusObserver for the MULTI flow.
     */
    @Inject
    public AppExecutors deviceDataSource;

    /**
     * When true, the next startSetup that lacks the permission asks the system directly and clears
     * the flag; when false, it shows an explanatory dialog instead.
     */
    public boolean permissionRequested = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null && getActivity().getIntent() != null
                && getActivity().getIntent().hasExtra("setup_new_device")) {
            String deviceType = getActivity().getIntent().getStringExtra("setup_new_device");
            // Read once, so coming back to this list does not start the setup again.
            getActivity().getIntent().removeExtra("setup_new_device");
            // Only the two recognised extra values load a device, each by its fixed identifier.
            // Any other value, or a null result from DeviceLoader, starts nothing.
            if (deviceType != null) {
                Device device = null;
                if (deviceType.equalsIgnoreCase("setup_lux_device")) {
                    device = DeviceLoader.loadDevice(requireContext(), "0764");
                } else if (deviceType.equalsIgnoreCase("setup_cc_device")) {
                    device = DeviceLoader.loadDevice(requireContext(), "0089");
                }

                if (device != null) {
                    startSetup(device);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DeviceListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_list, container, false);
        binding.setFragment(this);
        DeviceListFragmentArgs deviceListFragmentArgs = DeviceListFragmentArgs.fromBundle(getArguments());
        // The list comes from the deviceType navigation argument; DeviceLoader decides which
        // products that type contains.
        List<Device> devices = DeviceLoader.loadDevices(requireContext(), deviceListFragmentArgs.getDeviceType());
        if (deviceListFragmentArgs.getDeviceType() == 1004) {
            // Hide the standalone model while its flag is off
            if (viewModel.getLong("comfort_cloud_setup_standalone_new") == 0) {
                for (Device d : devices) {
                    if (d.getDeviceModel(getContext()).equals("^(?i)(MBP89SN).*$")) {
                        // The break right after remove ends the for-each loop, which would
                        // otherwise throw ConcurrentModificationException on its next step over
                        // the changed list.
                        devices.remove(d);
                        break;
                    }
                }
            }
        }
        DeviceListWithSupportAdapter deviceListAdapter = new DeviceListWithSupportAdapter(this);
        deviceListAdapter.devices = devices;
        binding.setViewModel(deviceListAdapter);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Types 1001, 1002 and 1004 get their own titles; any other type falls back to the
        // home-camera title.
        if (deviceListFragmentArgs.getDeviceType() == 1001) {
            binding.toolbar.setTitle(R.string.home_camera);
        } else if (deviceListFragmentArgs.getDeviceType() == 1002) {
            binding.toolbar.setTitle(R.string.baby_camera);
        } else if (deviceListFragmentArgs.getDeviceType() == 1004) {
            binding.toolbar.setTitle(R.string.baby_wellness);
        } else {
            binding.toolbar.setTitle(R.string.home_camera);
        }
        binding.toolbar.setNavigationOnClickListener(new DeviceListClickListener(this, 3));
        return binding.getRoot();
    }

    @Override
    public void onDeviceFound(Device device) {
        // The shared list of the previous pick is cleared before routing the new device.
        setupViewModel.devices.clear();
        Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0001: " + device.getDeviceModel(requireContext()));
        Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0002: " + device.getSetupMode());
        // For BLE, the first LiveDataObserver turns the registration data for the wrapper's
        // registration ID into an address in deviceAddress, and the second observer, given this
        // fragment and the device, reacts to that address. startSetup is not called here directly.
        if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
            MutableLiveData<String> deviceAddress = new MutableLiveData<>();
            BleDeviceWrapper bleDeviceWrapper = device.getBleDeviceWrapper();
            registrationViewModel.observeDeviceData(bleDeviceWrapper.getDeviceRegistrationID(getContext()))
                    .observe(getViewLifecycleOwner(), new LiveDataObserver(bleDeviceWrapper, deviceAddress));
            deviceAddress.observe(getViewLifecycleOwner(), new LiveDataObserver(this, device));
        } else if (device.getSetupMode() == Device.SETUP_MODE.NONE) {
            NavController controller = Navigation.findNavController(requireActivity(), R.id.container);
            NavActions.navigateTo(R.id.showDeviceSupportFragment, controller);
        } else if (device.getSetupMode() == Device.SETUP_MODE.MULTI) {
            MutableLiveData<List<DeviceStatusItem>> deviceData = new MutableLiveData<>();
            List<DeviceStatusItem> deviceStatusItems = new ArrayList<>();
            HashMap<Device, DeviceStatusItem> deviceStatusItemHashMap = device.getMultiDeviceWrapper().getDeviceList();
            registrationViewModel.observeDeviceDataList().observe(getViewLifecycleOwner(),
                    new DeviceStatusObserver(this, setupViewModel, deviceStatusItemHashMap, deviceStatusItems, device, deviceDataSource, deviceData));
            deviceData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        } else {
            startSetup(device);
        }
    }

    /**
     * Chooses between the BLE and non-BLE wording in the location dialogs.
     */
    public final boolean isBleSetup() {
        return setupViewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.BLE;
    }

    /**
     * Only BLE goes to pairing instructions. QR_CODE and every other mode go to the setup guide
     * with the same arguments (false, null).
     */
    public final void navigateToSetupStep() {
        NavController controller = Navigation.findNavController(requireActivity(), R.id.container);
        if (setupViewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.QR_CODE) {
            controller.navigate(new ShowSetupGuideDirections(false, null));
        } else if (setupViewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.BLE) {
            controller.navigate(new ActionOnlyNavDirections(R.id.showPairInstructions));
        } else {
            String[] permissions = PermissionUtils.PERMISSIONS;
            controller.navigate(new ShowSetupGuideDirections(false, null));
        }
    }

    /**
     * The device is recorded first, because isBleSetup and navigateToSetupStep read it from the
     * view model. Case one: location services off shows the services dialog. Case two: services on
     * with permission granted navigates. Case three: services on with permission missing either
     * asks the system or shows a dialog.
     */
    public final void startSetup(Device device) {
        setupViewModel.selectedDevice = device;

        if (LoadingDialog.isLocationServiceEnabled(requireActivity().getApplication())) {

            boolean granted = true;
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (permissionRequested) {
                    permissionRequested = false;
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 4135);
                } else {
                    // Both dialogs show the same text; only the listener code differs, 1 when the
                    // system would show a rationale and 2 otherwise.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_location_access_title), getResources().getString(isBleSetup() ? R.string.require_location_access_ble_description : R.string.require_location_access_description),
                                getResources().getString(R.string.require_location_access_btn), new DeviceListClickListener(this, 1));
                    } else {
                        DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_location_access_title), getResources().getString(isBleSetup() ? R.string.require_location_access_ble_description : R.string.require_location_access_description),
                                getResources().getString(R.string.require_location_access_btn), new DeviceListClickListener(this, 2));
                    }
                }
            }
            if (granted) {
                Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0019 : Granted");
                navigateToSetupStep();
            }
        } else {
            Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0019 : Not Granted");
            DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_location_services_title),
                    getResources().getString(!isBleSetup() ? R.string.require_location_services_description : R.string.require_location_services_ble_description),
                    getResources().getString(R.string.require_location_services_btn), new LocationSettingsClickListener(this));
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 4135 is the request code used in startSetup. Only the first result, fine location, is
        // checked. An empty result array does nothing at all.
        if (requestCode == 4135) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // A denial triggers the dialog (listener code 0) only when the system will no
                // longer show a rationale; a plain denial shows nothing.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_location_access_title), getResources().getString(isBleSetup() ? R.string.require_location_access_ble_description : R.string.require_location_access_description),
                            getResources().getString(R.string.require_location_access_btn), new DeviceListClickListener(this, 0));
                }
            } else if (grantResults.length > 0) {
                Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0019 : Granted");
                // A grant continues exactly as startSetup would have, with the device already
                // recorded there.
                navigateToSetupStep();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both view models come from the same factory and the activity scope, so they are shared
        // with the other setup fragments, including the WifiSetupViewModel used by the next steps.
        setupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        registrationViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
    }
}
