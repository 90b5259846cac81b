/*
 * Settings screen for support actions on the primary device: it binds the device and itself to the
 * layout, hides the main activity's top and bottom views, and offers clearing the app cache and
 * requesting device logs over MQTT. When there is no primary device it leaves the screen at once.
 * The MQTT wrapper comes from the parent device when there is one, otherwise from the device
 * itself; it is observed only when the device is available, and sendLogRequest publishes through
 * it.
 */
package com.jalbebex.android.app.ui.settings;

import app.accounts.DeviceManagementViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.config.ClearCacheTask;
import app.databinding.SupportSettingsBinding;
import app.devicesettings.SupportLogObserver;
import app.di.SyncMarker;
import app.prefs.UserPreferences;
import app.support2.LifecycleBoundValue;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.mqtt.MqttRequest;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

public class SupportSettingsFragment extends Fragment implements SyncMarker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public DeviceManagementViewModel deviceViewModel;

    public LifecycleBoundValue<SupportSettingsBinding> binding;

    /**
     * device is the primary device; sharedDevice is the parent device and may be null.
     */
    public Device device,sharedDevice;
    /**
     * Wraps the device so the layout binding can observe it.
     */
    public MutableLiveData<Device> deviceLiveData = new MutableLiveData<>();

    @Inject
    public UserPreferences userPreferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host activity must be a MainActivity, or these casts throw ClassCastException.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        SupportSettingsBinding supportSettingsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_settings, container, false);
        binding = new LifecycleBoundValue<>(this, supportSettingsBinding);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(supportSettingsBinding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        supportSettingsBinding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        return supportSettingsBinding.getRoot();
    }

    public void clearAppCache() {
        // The cache task receives the "prefs.name" preference, or "" when it is not set.
        ClearCacheTask clearCacheTask = new ClearCacheTask(requireContext(),userPreferences.prefs.getString("prefs.name",""));
        clearCacheTask.execute();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        device = deviceViewModel.getPrimaryDevice();
        sharedDevice = deviceViewModel.getParentDevice();

        // Returning right after back navigation skips all binding setup, so the rest of this
        // method may assume a non-null device.
        if (device == null) {
            // if device is invalid user should not be able to come to this screen.
            requireActivity().onBackPressed();
            return;
        }

        binding.value.setLifecycleOwner(this);
        binding.value.setFragment(this);
        binding.value.setShowChat(false);
        // Stores the registration id on the activity-scoped view model so that other screens
        // sharing it can read it.
        deviceViewModel.deviceRegistrationId = device.getDeviceData().getRegistrationId();
        deviceLiveData.setValue(device);
        binding.value.setDevice(deviceLiveData);

        // A parent device's MQTT wrapper takes priority over the primary device's own.
        if (sharedDevice != null) {
            mqttWrapper = sharedDevice.getDeviceMqttWrapper();
        }
        else {
            mqttWrapper = device.getDeviceMqttWrapper();
        }

        // Only an available device gets the log observer and the call option; an unavailable one
        // hides the call option.
        if (device.getDeviceData().isIsAvailable()) {
            mqttWrapper.getMqttStatus().observe(this.getViewLifecycleOwner(), new SupportLogObserver(this, 0));
            binding.value.setShowCall(true);
        }
        else {
            binding.value.setShowCall(false);
        }
    }

    /**
     * Set in onViewCreated; sendLogRequest depends on it, so it must not run before the view is
     * created or after the early return for a missing device.
     */
    public DeviceMqttWrapper mqttWrapper;

    public void sendLogRequest() {
        // The request identifies the device by its registration id, firmware version and MAC
        // address.
        mqttWrapper.publish(MqttRequest.requestLog(
                device.getDeviceData().getRegistrationId(),
                device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress()));

    }


}
