/*
 * Shows and changes a device's night-vision and LED-flicker settings. onCreateView inflates the
 * binding, and onViewCreated reads the device from the activity-scoped view model, picks the MQTT
 * connection and starts a status observer. The UI helpers all go through binding.value, so they
 * rely on onCreateView having run. A user choice updates the controls at once, publishes a request
 * and records it in pendingCommand. DeviceSettingObserver reads that field, along with device,
 * deviceLiveData and menuVisible, to apply replies and call refreshSettings.
 */
package app.devicesettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import javax.inject.Inject;

import app.databinding.TimerSettingsBinding;
import app.di.SyncMarker;
import app.accounts.DeviceManagementViewModel;
import app.support2.LifecycleBoundValue;
import app.support2.DeviceSettingsUtils;

public class GeneralSettingsFragment extends Fragment implements SyncMarker {

    /**
     * Used both to publish requests and to observe status and responses; it is the parent's
     * connection when the device has a parent.
     */
    public DeviceMqttWrapper mqttWrapper;
    public DeviceManagementViewModel viewModel;
    /**
     * The same Device object is set again after each reply so that views bound to it re-read its
     * settings.
     */
    public MutableLiveData<Device> deviceLiveData = new MutableLiveData<>();
    /**
     * true after "60", false after "50"; other flicker values leave it unchanged.
     */
    public MutableLiveData<Boolean> flickerEnabled = new MutableLiveData<>();
    /**
     * Overwritten by each publish; the observer compares a timed-out reply's command against it.
     */
    public CommandTypes.Commands pendingCommand;

    public Device device;

    /**
     * Mirrors setMenuVisibility and starts false; the response observer drops replies while it is
     * false.
     */
    public boolean menuVisible;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public LifecycleBoundValue<TimerSettingsBinding> binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final TimerSettingsBinding bindingView = DataBindingUtil.inflate(inflater, R.layout.fragment_general_settings, container,
                false);
        binding = new LifecycleBoundValue<>(this, bindingView);
        return bindingView.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the stored settings on every resume; onViewCreated has already set device
        // by this point.
        refreshSettings();
    }

    public final void refreshSettings() {
        // Values matching no known option leave the corresponding controls as they are.
        updateNightVisionUi(DeviceSettingsUtils.getDeviceSettingValue(device, "nv"));
        updateFlickerUi(DeviceSettingsUtils.getDeviceSettingValue(device, "flicker"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        // The view model comes from the activity, so this fragment reads the same instance the
        // activity's other fragments get.
        device = viewModel.getPrimaryDevice();
        // A child device talks through its parent's MQTT connection.
        Device parentDevice = viewModel.getParentDevice();
        if (parentDevice != null) {
            mqttWrapper = parentDevice.getDeviceMqttWrapper();
        } else {
            mqttWrapper = device.getDeviceMqttWrapper();
        }
        // Needed so LiveData values bound in the layout update the views.
        binding.value.setLifecycleOwner(this);
        this.deviceLiveData.setValue(device);

        binding.value.setDeviceLiveData(deviceLiveData);
        binding.value.setSliderModel(this);
        binding.value.firstTimerSlider.setEnable(true);
        binding.value.thirdTimerSlider.setEnable(true);
        binding.value.secondTimerSlider.setEnable(true);
        binding.value.setTimerSetting(viewModel);
        binding.value.setEnabledLiveData(flickerEnabled);
        // Starts in status mode; the response observer is only added once this one sees CONNECTED.
        this.mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new DeviceSettingObserver(this, 0));
        binding.value.thirdTimerSlider.setOnTimerChangeListener(new SliderChangeListener(this, 1));
        binding.value.firstTimerSlider.setOnTimerChangeListener(new SliderChangeListener(this, 2));
        binding.value.secondTimerSlider.setOnTimerChangeListener(new SliderChangeListener(this, 0));
        // A null button drawable removes the default check indicator from these compound buttons.
        binding.value.firstOptionButton.setButtonDrawable(null);
        binding.value.secondOptionButton.setButtonDrawable(null);
        binding.value.setEnabled(false);
    }

    /**
     * The controls change before the request is sent, and a failed reply makes the observer
     * re-emit the stored device; "60" checks the second button and sets flickerEnabled to true.
     */
    public void setLedFlicker(String flickerHz) {
        updateFlickerUi(flickerHz);

        // The flicker request carries the registration ID, firmware version and MAC address, plus
        // the chosen value.
        IotPacket.Packet packet = MqttRequest.setLedFlickerRequest(device.getDeviceData().getRegistrationId(), device.getDeviceData().getFirmwareVersion
                (), device.getDeviceData().getMacAddress(), flickerHz);

        mqttWrapper.publish(packet);
        pendingCommand = CommandTypes.Commands.SET_FLICKER;
    }

    public void setNightVision(String nvRadioId) {

        updateNightVisionUi(nvRadioId);

        // Unlike the flicker request, this one is built without the registration ID.
        IotPacket.Packet packet = MqttRequest.setNightVisionRequest(device.getDeviceData().getFirmwareVersion(), device.getDeviceData()
                .getMacAddress(), nvRadioId);

        mqttWrapper.publish(packet);
        pendingCommand = CommandTypes.Commands.SET_NIGHT_VISION;
    }

    /**
     * For "60" the second button is checked, for "50" the first, and any other string changes
     * neither; jumpDrawablesToCurrentState skips the check animation so programmatic changes show
     * at once.
     */
    public final void updateFlickerUi(String flicker) {
        if (flicker.equals("60")) {
            binding.value.secondOptionButton.setChecked(true);
            binding.value.firstOptionButton.setChecked(false);
            flickerEnabled.setValue(true);
        } else if (flicker.equals("50")) {
            binding.value.secondOptionButton.setChecked(false);
            binding.value.firstOptionButton.setChecked(true);
            flickerEnabled.setValue(false);
        }
        binding.value.secondOptionButton.jumpDrawablesToCurrentState();
        binding.value.firstOptionButton.jumpDrawablesToCurrentState();
    }

    public final void updateNightVisionUi(String nvId) {
        // The IDs do not follow button order: "0" checks option one, "2" option two, "1" option
        // three, and any other value leaves all three unchanged.
        switch (nvId) {
            case "1":
                binding.value.radioOptionOne.setChecked(false);
                binding.value.radioOptionTwo.setChecked(false);
                binding.value.radioOptionThree.setChecked(true);
                break;
            case "2":
                binding.value.radioOptionOne.setChecked(false);
                binding.value.radioOptionTwo.setChecked(true);
                binding.value.radioOptionThree.setChecked(false);
                break;
            case "0":
                binding.value.radioOptionOne.setChecked(true);
                binding.value.radioOptionTwo.setChecked(false);
                binding.value.radioOptionThree.setChecked(false);
                break;
        }
        binding.value.radioOptionOne.jumpDrawablesToCurrentState();
        binding.value.radioOptionThree.jumpDrawablesToCurrentState();
        binding.value.radioOptionTwo.jumpDrawablesToCurrentState();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
    }
}
