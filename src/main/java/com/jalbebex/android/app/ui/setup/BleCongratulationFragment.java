/*
 * Shows the last screen of a Bluetooth device setup, titled from the navigation arguments, and
 * sends the user to MainActivity on continue or back. Its view models come from the activity
 * scope, so the selected device and the device list are the ones earlier setup screens left in
 * WifiSetupViewModel. When the selected device's registration ID matches one of two fixed values,
 * the screen handles a thermometer setup. It stores the device ID and offers a Celsius/Fahrenheit
 * choice seeded from the user property. On continue or back it saves the unit through
 * ThermometerDashboardHelper under a loading dialog instead of leaving at once.
 */
package com.jalbebex.android.app.ui.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.accounts.DeviceManagementViewModel;
import app.config.LoadingDialog;
import app.databinding.DeviceRadioBinding;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.navigation2.BleCongratulationFragmentArgs;
import app.navigation2.DeviceFoundListener;
import app.navigation2.LiveDataObserver;
import app.navigation2.RadioCheckedListener;
import app.navigation2.WifiSetupViewModel;
import app.prefs.AppPreferences;
import app.securestore.WrappedSharedPreferences;
import app.support2.LifecycleBoundValue;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardHelper;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import javax.inject.Inject;

public class BleCongratulationFragment extends BaseFragment implements SyncMarker, DeviceFoundListener {
    public DeviceManagementViewModel congratulationViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public WifiSetupViewModel deviceSetupViewModel;
    public LifecycleBoundValue<DeviceRadioBinding> binding;
    /**
     * Set only in onActivityCreated, and only for a thermometer device; it chooses what continue
     * and back do, and navigateToMain saves it as is_thermometer_setup.
     */
    public boolean isThermometerSetup;
    /**
     * Registration ID taken from the navigation arguments; stays null when the fragment has no
     * arguments, and that null is then what gets stored for a thermometer.
     */
    public String setupDeviceId;
    public static final int DEFAULT_VALUE = 0;

    /**
     * True means Celsius; onActivityCreated seeds it from the user property and
     * updateMeasurementUnit reads it on continue or back.
     */
    public boolean useCelsius = false;
    public HubbleProfileViewModel profileViewModel;
    /**
     * Created only for thermometer devices, so updateMeasurementUnit depends on isThermometerSetup
     * being true before it is called.
     */
    public ThermometerDashboardHelper thermometerHelper;
    @Inject
    public AppPreferences sharedPreferencesHelper;


    /**
     * Static so the listeners can call it with the fragment. It maps the flag to the unit code
     * passed to the helper: true gives "1", false gives "0" built from DEFAULT_VALUE. When the
     * fragment has no context, no dialog shows and no update starts.
     */
    public static void updateMeasurementUnit(BleCongratulationFragment fragment, boolean useCelsius) {
        String unit =DEFAULT_VALUE+"";
        if (useCelsius) {
            unit = "1";
        }

        if (fragment.getContext() != null) {
            // The loading dialog is shown before the request starts; this method itself never
            // dismisses it.
            LoadingDialog.show(fragment.getContext(), fragment.getString(R.string.please_wait), true);
            // The returned LiveData is observed with the view lifecycle owner, so observation ends
            // with the view; the observer gets tag 1 here and 0 in onDeviceFound.
            fragment.thermometerHelper.updateMeasurementUnit(
                    fragment.getContext(),
                    unit, fragment.profileViewModel,
                    fragment.getViewLifecycleOwner(),
                    fragment.mUserProperty).observe(fragment.getViewLifecycleOwner(), new LiveDataObserver(fragment, 1));
        }

    }

    @Override
    public void onDeviceFound(Device device) {
        // A null device skips the device-list refresh and leaves the setup flow directly.
        if (device == null) {
            navigateToMain();
            return;
        }
        // The account and forceRefresh flag are set on the shared view model before the device
        // list is observed below.
        this.congratulationViewModel.accountId = mUserProperty.accountId;
        this.congratulationViewModel.forceRefresh = true;

        // The found device becomes the shared selected device and is then passed to removeDevice
        // on the same view model.
        this.deviceSetupViewModel.selectedDevice = device;
        this.deviceSetupViewModel.removeDevice(device);
        this.congratulationViewModel.observeDeviceList().observe(getViewLifecycleOwner(), new LiveDataObserver(this, DEFAULT_VALUE));
    }

    public final void navigateToMain() {
        // Without an activity there is nothing to start or finish, so the preference is not
        // written either.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        WrappedSharedPreferences preferences = sharedPreferencesHelper;
        // The flag is committed before MainActivity starts, so it is already stored when the next
        // screen runs.
        preferences.editor.delegate.putBoolean("is_thermometer_setup", isThermometerSetup);
        preferences.editor.commit();
        Intent mainIntent = new Intent(requireActivity(), MainActivity.class);
        // Both extras mark the launch as coming from the BLE setup; finishing the activity
        // afterwards keeps back from returning here.
        mainIntent.putExtra("from_setup", true);
        mainIntent.putExtra("from_ble_setup", true);
        activity.startActivity(mainIntent);
        activity.finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments the title stays unset and setupDeviceId stays null.
        if (getArguments() != null) {
             String deviceModel = BleCongratulationFragmentArgs.fromBundle(getArguments()).getDeviceName();
             setupDeviceId = BleCongratulationFragmentArgs.fromBundle(getArguments()).getDeviceRegId();
            binding.value.setTitle(deviceModel);
        }

        // Activity-scoped providers return the same instances the other fragments of this activity
        // use, which is how selectedDevice and devices reach this screen.
        deviceSetupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(HubbleProfileViewModel.class);
        congratulationViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);

        binding.value.setDeviceSettingItem(deviceSetupViewModel);
        // selectedDevice must already be set, since it is dereferenced without a check; a
        // thermometer is any device whose registration ID equals either fixed string.
        boolean isThermometerDevice = (deviceSetupViewModel.selectedDevice.getBleDeviceWrapper().getDeviceRegistrationID(getContext()).equals("060075") || deviceSetupViewModel.selectedDevice.getBleDeviceWrapper().getDeviceRegistrationID(getContext()).equals("060175"));
        if (isThermometerDevice) {
            thermometerHelper = new ThermometerDashboardHelper();
            WrappedSharedPreferences preferences = sharedPreferencesHelper;
            // Stores the registration ID from the arguments, not the one read from the selected
            // device.
            preferences.editor.delegate.putString("thermometer_device_setup", setupDeviceId);
            preferences.editor.commit();
            isThermometerSetup = true;
        }
        binding.value.setSelected(isThermometerSetup);

        // Shows the first device of the shared list; an empty list leaves the binding's device
        // unset.
        if (!deviceSetupViewModel.devices.isEmpty()) {
            Device selectedDevice = deviceSetupViewModel.devices.get(DEFAULT_VALUE);
            binding.value.setDevice(selectedDevice);
        }

        binding.value.value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isThermometerSetup) {
                    BleCongratulationFragment.updateMeasurementUnit(BleCongratulationFragment.this, useCelsius);
                } else {
                    navigateToMain();
                }
            }
        });

        if (getView() != null) {
            // The root view has to be focusable in touch mode and focused to receive the back key
            // events handled below.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the down event of the back key is handled; the up event and every other
                    // key return false and pass on.
                    if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    if (isThermometerSetup) {
                        BleCongratulationFragment.updateMeasurementUnit(BleCongratulationFragment.this, useCelsius);
                    } else {
                        navigateToMain();
                    }
                    // Returning true consumes back, so the fragment is not popped and the screen
                    // is left only through the two paths above.
                    return true;
                }
            });
        }
        // A pendingPlan of "1" means Celsius, the same code updateMeasurementUnit sends for
        // Celsius; null or any other value selects Fahrenheit.
        boolean celsiusPreferred = mUserProperty.pendingPlan != null && mUserProperty.pendingPlan.equals("1");
        if (celsiusPreferred) {
            binding.value.radioGroup.check(R.id.celsius);
            useCelsius = true;
        } else {
            binding.value.radioGroup.check(R.id.fahrenheit);
            useCelsius = false;
        }
        // Attached after the initial check, so seeding the selection does not go through this
        // listener.
        binding.value.radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DeviceRadioBinding localBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pelrerex_congratulation, container, false);
        localBinding.setLifecycleOwner(this);
        localBinding.setDeviceSettings(this);
        localBinding.setContext(getContext());
        // The binding is wrapped together with the fragment before the root is returned, and
        // onActivityCreated reads it through binding.value.
        this.binding = new LifecycleBoundValue<>(this, localBinding);
        return localBinding.getRoot();
    }
}
