/*
 * Hosts the device-setup navigation flow. It chooses one of two navigation graphs based on the
 * launch intent and creates the activity-scoped view models that the setup fragments share. It
 * keeps the selected device across recreation and turns Bluetooth permission results into
 * view-model events. When it is destroyed, it releases any process-wide network binding. A back
 * press either goes through the registered video fragment or asks the user to confirm cancelling
 * setup.
 */
package com.jalbebex.android.app.ui.setup;

import app.accounts.DeviceManagementViewModel;
import app.accounts.EmptyCallback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;

import app.config.SubscriptionState;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.model.device.Device;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import lullaby.DialogClickListener;

import javax.inject.Inject;

import app.navigation2.WifiSetupViewModel;
import app.navigation2.YoutubePlayerFragment;

import app.livestream.FloatingStreamManager;
import app.prenatal.MotherProfile;
import dagger.android.HasAndroidInjector;

public class DeviceSetupActivity extends FlavourBaseActivity implements HasAndroidInjector {

    public static final int NO_VALUE = 0;
    /**
     * Obtained in each onStart and read in onDestroy to release the process network binding.
     */
    public ConnectivityManager connectivityManager;

    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public BleConnectionWrapper bleManager;
    @Inject
    public MotherProfile appSettings;
    @Inject
    public SubscriptionState sessionConfig;

    public WifiSetupViewModel deviceSetupViewModel;
    public DeviceManagementViewModel setupViewModel;

    /**
     * onBackPressed casts this to YoutubePlayerFragment, so any value stored here must be one.
     */
    public EmptyCallback currentFragment;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }


    @Override
    public void onBackPressed() {
        // Clearing currentFragment before calling the activity's onBackPressed again makes that
        // second call show the cancel dialog instead of looping. If the fragment is not added and
        // visible, the back press does nothing.
        if (currentFragment != null) {
            Fragment fragment = (YoutubePlayerFragment) currentFragment;
            if (fragment.isAdded() && fragment.isVisible()) {
                if (fragment.getActivity() instanceof DeviceSetupActivity) {
                    ((DeviceSetupActivity) fragment.requireActivity()).currentFragment = null;
                }
                fragment.requireActivity().onBackPressed();
            }
        } else {
            // The dialog's listener finishes the activity, which ends the whole setup flow.
            DialogHelper.showMessageDialog(this, getResources().getString(R.string.cancel_setup),
                    getResources().getString(R.string.cancel_setup_msg),
                    (dialog, which) -> finish(), DialogClickListener.CLICK_0, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setup);
        // Keeps the screen on for the whole setup so the display does not sleep during long steps.
        if (getWindow() != null)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final NavController navController = Navigation.findNavController(
                this, R.id.container);
        final NavInflater inflater = navController.getNavInflater();
        final NavGraph graph;
        // Only the presence of the extra matters; its value is never read.
        if (getIntent().hasExtra("non_connected")) {
            graph = inflater.inflate(R.navigation.flavour_setup_navigation_graph);

        } else {
            graph = inflater.inflate(R.navigation.setup_navigation_graph);
        }
        navController.setGraph(graph);

        deviceSetupViewModel = new ViewModelProvider(this, viewModelFactory).get(WifiSetupViewModel.class);
        setupViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceManagementViewModel.class);
        // Seeds accountId for the fragments. The shared view model lets a later screen overwrite
        // it.
        setupViewModel.accountId = sessionConfig.planName;
        if (savedInstanceState != null) {
            // Restores the device that onSaveInstanceState stored under the same key, so a
            // recreated activity keeps the user's selection.
            if (savedInstanceState.getSerializable("selected_device_id") != null) {
                Device selectedDevice = (Device) savedInstanceState.getSerializable("selected_device_id");
                deviceSetupViewModel.selectedDevice = selectedDevice;
            }
        }

        FloatingStreamManager.getInstance().dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On API 23 and above, binding to null releases the process network binding. API 21–22
        // have only the static call. On API 23 and above with no manager, neither branch runs.
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.bindProcessToNetwork(null);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            ConnectivityManager.setProcessDefaultNetwork(null);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request codes 1 and 101 follow the same steps and differ only in which view-model event
        // they fire. An empty permissions array, which is the cancelled case, skips straight to
        // the super call.
        if (requestCode == 1) {
            if (permissions.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    // Stops at the first denied permission. A snackbar appears only when no
                    // rationale should be shown, which is the permanently denied case. The early
                    // return also skips the super call.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        boolean showRationale = shouldShowRequestPermissionRationale(permissions[i]);
                        if (!showRationale) {
                            showPermissionDeniedSnackBar();
                        }
                        return;
                    }
                }
                // check if bluetooth scanning supported or not
                BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
                final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                // With every permission granted, a missing Bluetooth adapter ends the flow with a
                // message. Otherwise errorEvent is set to true so observing screens can continue.
                if (bluetoothAdapter == null) {
                    // Show alert
                    SnackbarUtils.showSnackbar(this, R.string.bluetooth_not_supported, Snackbar.LENGTH_LONG);
                    return;
                } else {
                    setupViewModel.errorEvent.setValue(true);
                }

            }
        } else {
            if (requestCode == 101) {
                if (permissions.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            boolean showRationale = shouldShowRequestPermissionRationale(permissions[i]);
                            if (!showRationale) {
                                showPermissionDeniedSnackBar();
                            }
                            return;
                        }
                    }
                    // check if bluetooth scanning supported or not
                    BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
                    final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                    if (bluetoothAdapter == null) {
                        // Show alert
                        SnackbarUtils.showSnackbar(this, R.string.bluetooth_not_supported, Snackbar.LENGTH_LONG);
                        return;
                    } else {
                        // This is the same flow as code 1, but success sets updateEvent instead.
                        setupViewModel.updateEvent.setValue(true);
                    }

                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        hubbleAnalyticsManager.setScreen(this, "Device Setup");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved only when a device is selected. Device must be Serializable for putSerializable.
        if (deviceSetupViewModel.selectedDevice != null)
            outState.putSerializable("selected_device_id", deviceSetupViewModel.selectedDevice);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the application context so the manager does not hold a reference to this activity.
        connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
