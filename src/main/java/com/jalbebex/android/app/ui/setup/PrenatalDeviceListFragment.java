/*
 * Lists setup devices of one category and walks the user from picking a device to the Bluetooth
 * instruction screen. The picked device reaches onDeviceFound and is kept in the device field.
 * That method then gates on the device name, the twins flag, location services and fine location
 * permission. The permission result and Bluetooth enable result arrive later in
 * onRequestPermissionsResult and onActivityResult. Both of those read the stored device again
 * before navigating, so onDeviceFound must have run first.
 */
package com.jalbebex.android.app.ui.setup;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import app.navigation.BaseFragment;

import app.config.LoadingDialog;
import lullaby.DialogClickListener;

import app.ui.adapter.DeviceListWithSupportAdapter;

import app.prenatal.MotherProfile;

import java.util.List;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

import app.navigation2.DeviceFoundListener;
import app.navigation2.DeviceListFragmentArgs;
import app.navigation2.PrenatalDeviceListClickListener;
import app.navigation2.ShowBleInstructionDirections;

import app.databinding.DeviceListBinding;

import app.di.SyncMarker;

import app.devices.DeviceLoader;

public class PrenatalDeviceListFragment extends BaseFragment
    implements SyncMarker, DeviceFoundListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until onDeviceFound runs; read later by proceedToNextStep and the permission result
     * handler, which run after asynchronous system dialogs.
     */
    public Device device;

    /**
     * Injected; the setup flow goes on only when this is non-null and hasTwins is false.
     */
    @Inject public MotherProfile deviceSetupManager;

    /**
     * Intentionally empty; all view wiring is done in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDeviceFound(Device deviceModel) {
        // Stored before any check so that callbacks arriving after a permission or Bluetooth
        // dialog can still reach the chosen device.
        this.device = deviceModel;
        // Both parts must hold: the device name must equal the resource string ignoring case, and
        // the profile must exist without twins. Otherwise only the snackbar at the end is shown.
        if (deviceModel
                        .getDeviceName(this.requireContext())
                        .equalsIgnoreCase(getString(R.string.roo_0088))
                && (deviceSetupManager != null && !deviceSetupManager.hasTwins)) {

            // Location services are checked before the permission; when they are off, a dialog
            // asks to enable them and no permission request is made.
            if (LoadingDialog.isLocationEnabled(requireActivity().getApplication())) {
                // Only a missing fine location permission clears this flag, so with the permission
                // already granted the flow continues synchronously below.
                boolean shouldProceed = true;
                if (ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

                    shouldProceed = false;
                    // If a rationale should be shown, a confirm dialog with listener code 2 is
                    // shown. Otherwise the permission is requested directly with request code
                    // 4135, which onRequestPermissionsResult matches.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        DialogHelper.showConfirmDialog(
                                requireContext(),
                                getResources()
                                        .getString(R.string.require_location_scan_description),
                                new PrenatalDeviceListClickListener(this, 2),
                                DialogClickListener.CLICK_0);
                    } else {
                        // No explanation needed, we can request the permission.
                        requestPermissions(
                                new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                                4135);
                    }
                }
                if (shouldProceed) {
                    // BLE setup needs Bluetooth switched on first; every other setup mode
                    // navigates straight away.
                    if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
                        enableBluetoothThenProceed();
                    } else {
                        proceedToNextStep();
                    }
                }
            } else {

                DialogHelper.showConfirmDialog(
                        requireContext(),
                        getResources().getString(R.string.setup_enable_location),
                        new PrenatalDeviceListClickListener(this, 1),
                        null);
            }
        } else {
            // Reached when the name does not match, the profile is null, or twins are set.
            SnackbarUtils.showSnackbar(requireContext(), R.string.roo_device_present, 0);
        }
    }

    /**
     * Three outcomes. With no Bluetooth adapter it shows a snackbar and goes back. With the
     * adapter disabled it starts the system enable request with code 1, which onActivityResult
     * handles. With the adapter already enabled it navigates at once.
     */
    public final void enableBluetoothThenProceed() {
        BluetoothManager bm =
                (BluetoothManager)
                        requireContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter ba = bm.getAdapter();
        if (ba == null) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.bluetooth_not_supported, 0);

            requireActivity().onBackPressed();
            return;
        }
        if (!ba.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        } else {
            proceedToNextStep();
        }
    }

    /**
     * Requires device to be set, since it is passed as the first navigation argument; navigation
     * runs on the controller that hosts R.id.container.
     */
    public final void proceedToNextStep() {
        ShowBleInstructionDirections directions =
                new ShowBleInstructionDirections(device, null);
        Navigation.findNavController(requireActivity(), R.id.container).navigate(directions);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the Bluetooth enable request. OK continues to the next screen, and a refusal
        // leaves the screen through back navigation.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                proceedToNextStep();
            } else {
                requireActivity().onBackPressed();
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                enableBluetoothThenProceed();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container because the fragment returns the root view
        // itself.
        DeviceListBinding binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.fragment_device_list, container, false);
        // The navigation arguments must carry the device type; it selects which devices
        // DeviceLoader returns.
        DeviceListFragmentArgs args =
                        DeviceListFragmentArgs.fromBundle(getArguments());
        int deviceCategory = args.getDeviceType();
        List<Device> deviceList = DeviceLoader.loadDevices(requireContext(), deviceCategory);
        // The adapter receives this fragment, which implements DeviceFoundListener, and acts as
        // the binding's view model.
        DeviceListWithSupportAdapter deviceListWithSupportAdapter =
                new DeviceListWithSupportAdapter(this);
        deviceListWithSupportAdapter.devices = deviceList;
        binding.setViewModel(deviceListWithSupportAdapter);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar()
                .setDisplayShowHomeEnabled(true);
        // Toolbar navigation clicks go to FragmentClickHandler rather than the action bar's
        // default up handling.
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));

        binding.toolbar.setTitle(R.string.prenatal_device);

        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Matches the request code used in onDeviceFound; other codes fall through to the
        // superclass call only.
        if (requestCode == 4135) {
            if (grantResults.length == 0) {
                // An interrupted request grants nothing, so the flow stays halted.
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // A denial shows the explanation dialog (listener code 0) only when the system
                // will no longer show a rationale. If a rationale would still be shown, the flow
                // simply stops.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    DialogHelper.showConfirmDialog(
                            requireContext(),
                            getResources()
                                    .getString(R.string.require_location_scan_description),
                            new PrenatalDeviceListClickListener(this, 0),
                            DialogClickListener.CLICK_0);
                }
            } else if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
                // Once granted, the same branching as in onDeviceFound applies: BLE needs
                // Bluetooth, and other modes navigate directly.
                enableBluetoothThenProceed();
            } else {
                proceedToNextStep();
            }
        }
        // Always called, whichever request code arrived.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen under the name "Device Setup".
        hubbleAnalyticsManager.setScreen(getActivity(), "Device Setup");
    }
}
