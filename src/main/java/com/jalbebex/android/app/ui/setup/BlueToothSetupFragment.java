/*
 * Runs the Bluetooth connection step of setup by checking location services, the location and
 * Bluetooth runtime permissions and the adapter state, then calling bleManager.connect. Each unmet
 * check leads to a dialog, a permission request, a system screen or a snackbar. Results return
 * through onRequestPermissionsResult or onActivityResult, which re-run checkBluetoothAndLocation
 * or connect directly. Three LiveData flags bound to the layout show checking, connecting and
 * connected. Integer status events received over EventBus while the fragment is started settle the
 * connection state and log setup analytics.
 */
package com.jalbebex.android.app.ui.setup;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.config.LoadingDialog;
import app.config.PermissionUtils;
import app.databinding.BluetoothSetupBinding;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.navigation2.OpenSettingsClickListener;
import app.support.AppViewModel;
import app.prenatal.IntBox;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.ble.BleConnectionWrapper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class BlueToothSetupFragment extends BaseFragment implements SyncMarker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public BleConnectionWrapper bleManager;
    /**
     * Bound to the layout as connecting; starts true in onCreateView and is set false just before
     * connect is called.
     */
    public MutableLiveData<Boolean> isChecking = new MutableLiveData<>();
    /**
     * Bound as searching; true from the connect call until onMessage receives a status of 1, 2, 6
     * or 7.
     */
    public MutableLiveData<Boolean> isConnecting = new MutableLiveData<>();
    /**
     * Bound as pairing; only status 1 in onMessage sets it true.
     */
    public MutableLiveData<Boolean> isConnected = new MutableLiveData<>();
    public AppViewModel rooCheckViewModel;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Tests in a fixed order and stops at the first unmet condition: location services, fine
     * location permission, Bluetooth permissions, adapter present, adapter enabled. Only when
     * every test passes does it switch the flags and call connect. Most stops lead to a callback
     * that calls this method again, so it can run several times per visit.
     */
    public final void checkBluetoothAndLocation() {
        boolean isLocationGranted = false;

        if (LoadingDialog.isLocationEnabled(requireActivity().getApplication())) {
            int fineLocationPermissionCheck = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION);

            if (fineLocationPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                // The rationale flag picks the dialog's action: true opens this app's settings
                // page, false requests the permission with code 4135.
                boolean shouldShowPermissionExplanation = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                // User has denied permission before, show rationale
                if (shouldShowPermissionExplanation) {
                    DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_location_access_title), getResources().getString(R.string.require_location_access_ble_description), getResources().getString(R.string.require_location_access_btn),
                            view -> {

                                final Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                i.addCategory(Intent.CATEGORY_DEFAULT);
                                i.setData(Uri.parse("package:" + requireContext().getPackageName()));
                                // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out
                                // of the back stack and the recents list.
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(i);

                            });
                } else {
                    DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_location_access_title), getResources().getString(R.string.require_location_access_ble_description), getResources().getString(R.string.require_location_access_btn),
                            view -> {
                                BlueToothSetupFragment.this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4135);
                            });
                }
            } else {
                // Permission Granted
                isLocationGranted = true;
            }

            if (isLocationGranted) {

                // PermissionUtils decides whether the Bluetooth runtime permissions are held; if
                // not, they are requested with code 101.
                if(PermissionUtils.hasBluetoothPermissions(getContext())){

                    BluetoothManager bluetoothManager =
                            (BluetoothManager) requireContext().getSystemService(Context.BLUETOOTH_SERVICE);
                    BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

                    // A null adapter means the device has no Bluetooth; only a snackbar is shown
                    // and the flow stops here.
                    if (bluetoothAdapter == null) {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.bluetooth_not_supported, 0);
                    } else {
                        if (!bluetoothAdapter.isEnabled()) {
                            Intent enableBtIntent =
                                    new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // Request code 1 is handled in onActivityResult, which connects only
                            // when the result is RESULT_OK.
                            startActivityForResult(enableBtIntent, 1);
                        } else {
                            // Same switch as in onActivityResult: checking false and connecting
                            // true, set just before connect.
                            isChecking.postValue(false);
                            isConnecting.postValue(true);
                            bleManager.connect();
                        }
                    }
                }
                else {

                    String[] permission ={};
                    // The three permissions are listed only from Android S; below it the array
                    // stays empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                         permission = new String[] {
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        };
                        }
                    this.requestPermissions(permission,101);
                }

            }
        } else {
            // With location services off, the dialog opens the system location settings with code
            // 2, and onActivityResult re-runs this method whatever the result code.
            DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_location_access_title), getResources().getString(R.string.require_location_access_ble_description), getResources().getString(R.string.require_location_access_btn),
                    view -> {

                        final Intent i = new Intent();
                        i.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        i.addCategory(Intent.CATEGORY_DEFAULT);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivityForResult(i, 2);
                    });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so it lives only as long as the fragment does.
        rooCheckViewModel = new ViewModelProvider(this, viewModelFactory).get(AppViewModel.class);
        final BluetoothSetupBinding localBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth_setup, container, false);
        localBinding.setLifecycleOwner(getViewLifecycleOwner());
        localBinding.setBluetoothFragment(this);
        localBinding.setSetupModel(rooCheckViewModel);

        // Initial state is checking true with connecting and connected false; setValue is allowed
        // because onCreateView runs on the main thread.
        isChecking.setValue(true);
        localBinding.setConnecting(isChecking);
        isConnecting.setValue(false);
        localBinding.setSearching(isConnecting);
        isConnected.setValue(false);
        localBinding.setPairing(isConnected);
        return localBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Request code 1 is the Bluetooth enable request started in checkBluetoothAndLocation().
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any other result for code 1, such as a cancel, leaves the flags unchanged and does not
        // connect.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            isChecking.postValue(false);
            isConnecting.postValue(true);
            bleManager.connect();

        } else if (requestCode == 2) {
            // Returning from location settings re-runs the check.
            checkBluetoothAndLocation();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(IntBox intBox) {
        Timber.Forest logger = Timber.Forest;
        logger.d("Roo check result code: %d", intBox.value);
        switch (intBox.value) {
            case 1:
                logger.d("Roo check result code: device connected");
                isConnecting.setValue(false);
                isConnected.setValue(true);
                hubbleAnalyticsManager.logDeviceSetup(1,"ROO", "00.00.00");
                break;
            case 6:
                logger.d("Roo check result code: service  disconnected");
                isConnecting.setValue(false);
                isConnected.setValue(false);
                break;
            case 2:
                isConnecting.setValue(false);
                isConnected.setValue(false);
                break;
            case 7:
                logger.d("Roo check result code: service  disconnected");
                hubbleAnalyticsManager.logDeviceSetup(0,"ROO", "00.00.00");
                isConnecting.setValue(false);
                isConnected.setValue(false);
                break;
            case 0:
                logger.d("Roo check result code: device connection in progress");
                isConnected.setValue(false);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits status events to the started
        // state; the isRegistered checks avoid registering or unregistering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // For code 4135, a denial with the rationale flag now false points to app settings, while
        // a denial with the rationale still true does nothing further. A grant, or an empty result
        // array from a cancelled request, falls to the else branch and re-runs the check.
        if (requestCode == 4135) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                boolean shouldShowPermissionExplanation = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                if (!shouldShowPermissionExplanation) { // "Don't ask again" was checked
                    DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_location_access_title), getResources().getString(R.string.require_location_access_ble_description), getResources().getString(R.string.require_location_access_btn),
                            view -> {

                                final Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                i.addCategory(Intent.CATEGORY_DEFAULT);
                                i.setData(Uri.parse("package:" + requireContext().getPackageName()));
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(i);

                            });
                }
            } else {
                checkBluetoothAndLocation();
            }
        }else if(requestCode == 101){

            // Only the first result is checked, which is BLUETOOTH_SCAN in the Android S request
            // order; the rationale test then looks at BLUETOOTH_CONNECT.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                    // The snackbar needs both the activity and the context, so nothing is shown
                    // when the fragment is detached.
                    if (getActivity() != null && getContext() != null) {
                        // User has checked the "Don't ask again" checkbox; show an action snackbar.
                        SnackbarUtils.showSnackbarWithAction(getContext(), 0, getResources().getString(R.string.modify_app_settings),
                                getResources().getString(R.string.modify), new OpenSettingsClickListener(this));
                    }
                }
            } else {
                checkBluetoothAndLocation();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Tracks this screen for analytics.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Sets the analytics screen name on every resume, including the return from a settings or
        // permission screen.
        hubbleAnalyticsManager.setScreen(getActivity(), "Device Setup");
    }
}
