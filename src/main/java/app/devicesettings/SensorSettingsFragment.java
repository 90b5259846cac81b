/*
 * Shows and edits one device's sensor settings: the recording destination, motion source and "rp"
 * radio groups, the two timer sliders, the high and low temperature thresholds, and the smart zone
 * switches. onCreateView creates the binding, and onViewCreated fetches the activity-scoped view
 * models, picks the MQTT wrapper, wires listeners, renders thresholds and ends with refreshEvriVo.
 * Radio choices are published as MQTT packets and noted in pendingCommand, and
 * SensorSettingsObserver uses pendingCommand to decide whether a timeout is reported. Smart zone
 * data lives in evriVo (the stored zone) and evriVoState (what the switches show), and the layout
 * sees evriVoState through evriVoStateLiveData.
 */
package app.devicesettings;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.config.DeviceUtil;
import app.config.PermissionUtils;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.evrivo.EvriVoRequest;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.FragmentSensorSettingsBinding;

import app.di.SyncMarker;

import app.navigation.BaseFragment;
import app.prefs.UserPreferences;
import app.prefs.DevicePreferences;
import app.accounts.DeviceManagementViewModel;
import subscription.BillingManager;
import evrivo.EvriVoViewModel;
import evrivo.EvriVoDraft;
import evrivo.MotionSettings;
import app.support2.LifecycleBoundValue;
import app.support2.DeviceSettingsUtils;
import app.plan.FreeTrialDialogHelper;
import analytics.EventTracker;
import com.iterable.iterableapi.IterableApi;
import logging.AppLogger;
import app.prenatal.ui.DialogDismissClickListener;
import app.camera.observer.EvriVoObserver;

public class SensorSettingsFragment extends BaseFragment implements SyncMarker {
    public static final int DEFAULT_VALUE = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public Device device;
    public Device childDevice;
    public LifecycleBoundValue<FragmentSensorSettingsBinding> bindingHolder;
    public DeviceManagementViewModel deviceViewModel;
    public EvriVoViewModel evriVoViewModel;
    /**
     * Bound to the layout in onViewCreated, and set again with the same Device after MQTT
     * responses so the bindings re-read its settings.
     */
    public MutableLiveData<Device> deviceLiveData = new MutableLiveData<>();
    /**
     * evriVoState is changed in place, so every change must be followed by setValue here or the
     * layout keeps showing the old switch states.
     */
    public MutableLiveData<MotionSettings> evriVoStateLiveData = new MutableLiveData<>();

    /**
     * Assigned in onViewCreated: the child device's wrapper when a child exists, else the primary
     * device's. Used both to publish commands and to observe status and responses.
     */
    public DeviceMqttWrapper mqttWrapper;
    /**
     * Read from the "ht" and "lt" settings and treated as Celsius; onViewCreated converts them
     * only for display when isCelsius is false.
     */
    public String lowTempThreshold = null;
    public String highTempThreshold = null;
    /**
     * Copied from mUserProperty.isScheduleEnabled in onViewCreated; picks the unit symbol and
     * whether thresholds are converted.
     */
    public boolean isCelsius;
    public String unitSymbol;
    /**
     * The last command this fragment published. A TIMEOUT response shows the time-out message only
     * when its command equals this value.
     */
    public CommandTypes.Commands pendingCommand;

    @Inject
    public UserPreferences analytics;
    @Inject
    public DevicePreferences featureToggles;
    @Inject
    public BillingManager connectivityHelper;

    /**
     * Stays null until a zone is applied through applyZone. While it is null, turning the zone
     * switch on shows a dialog instead of sending an update.
     */
    public EvriVoDraft evriVo;
    public MotionSettings evriVoState;
    public DeviceModelCapability.DeviceModel deviceModel;
    /**
     * Mirrors setMenuVisibility; SensorSettingsObserver ignores MQTT responses while this is
     * false.
     */
    public boolean isMenuVisible;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.isMenuVisible = menuVisible;
    }

    /**
     * Rebuilds evriVoState from scratch on each call. Smart zone counts as available only if the
     * "smart_zone" device toggle is on, the model capability entry for the registration id exists
     * and reports support, mvr_param is "110" and "ms" is "1". For example, mvr_param "01" leaves
     * evriVoAvailable false. The zone list is fetched asynchronously through EvriVoObserver, but
     * the state is published at the end right away.
     */
    public final void refreshEvriVo() {
        this.evriVoState = new MotionSettings();
        // A missing toggle reads as false, so such devices never reach the zone fetch.
        boolean evriVoAsFeature = featureToggles.getDeviceBoolean(device.getDeviceData().getRegistrationId(), "smart_zone", false);
        boolean isEvriVoSupported = false;
        if (evriVoAsFeature) {

            if (mUserProperty.modelCapabilities != null) {
                deviceModel = mUserProperty.modelCapabilities.get(device.getDeviceData().getRegistrationId());
                if (deviceModel != null) {
                    if (deviceModel.getEvriVoSupported()) {
                        String mvValue = DeviceSettingsUtils.getDeviceSettingValue(device, "ms");
                        String mvrValue = DeviceSettingsUtils.getDeviceSettingValue(device, "mvr_param");
                        AppLogger.logger.debug("plan supports smart zone:true device capability smart zone:true motionStatus:" + mvValue + " mvr value" + mvrValue);

                        boolean tempIsMotionEnabled = "110".equals(mvrValue);
                        if (tempIsMotionEnabled && "1".equals(mvValue)) {
                            isEvriVoSupported = true;
                            this.evriVoState.evriVoAvailable = true;

                            int enterThreshold = deviceModel.getMotionDetectionEnter();
                            int exitThreshold = deviceModel.getMotionDetectionExit();

                            // Both values must be nonzero: an enter value of 5 with an exit value
                            // of 0 leaves detectionSupported false.
                            if (enterThreshold != 0 && exitThreshold != 0) {
                                this.evriVoState.detectionSupported = true;
                            }

                            // The observer is tied to the view lifecycle, so this method must run
                            // only after the view exists. This is why onViewCreated calls it last.
                            LiveData<Resource<List<EvriVo>>> livedata = evriVoViewModel.repository.getEvriVo(evriVoViewModel.executor.planName, device.getDeviceData().getRegistrationId());
                            livedata.observe(getViewLifecycleOwner(), new EvriVoObserver(this, livedata));
                        }
                    }
                }
            }
        }

        // Any path that stopped before the fetch publishes the zone and its detection as
        // unavailable.
        if (!isEvriVoSupported) {
            this.evriVoState.evriVoAvailable = false;
            this.evriVoState.detectionSupported = false;
        }
        this.evriVoStateLiveData.setValue(evriVoState);
    }

    /**
     * Copies the stored zone into the switch state. zoneEnabled is true only for status 1, and
     * detector id 1 turns on entry while id 2 turns on exit; other ids are only logged. For
     * example, detectors [2, 3] give entry false and exit true. Both evriVo and evriVoState must
     * be non-null. It is also used to snap switches back after a change is refused or fails.
     */
    public final void syncZoneDetectors() {
        if (this.evriVo.status == 1) {
            this.evriVoState.zoneEnabled = true;
        } else {
            this.evriVoState.zoneEnabled = false;
        }

        List<Integer> detectors = this.evriVo.detectors;
        boolean entry = false;
        boolean exit = false;
        if (detectors != null) {
            for (int detectorId : detectors) {
                AppLogger.logger.debug("detectors:" + detectorId);
                if (detectorId == 1) {
                    entry = true;
                } else if (detectorId == 2) {
                    exit = true;
                }
            }
        }
        this.evriVoState.enterDetectionEnabled = entry;
        this.evriVoState.exitDetectionEnabled = exit;

        this.evriVoStateLiveData.setValue(evriVoState);
        AppLogger.logger.debug("Zone enabled:" + evriVoState.zoneEnabled);
    }

    /**
     * Publishes the motion source value and marks SET_MOTION_SOURCE as pending. The radios are not
     * touched here; they follow the device's reply through updateSwitchStates.
     */
    public void setMotionSource(String fromWhere) {
        final IotPacket.Packet packet = MqttRequest.setMotionSource(this.device.getDeviceData().getFirmwareVersion(), this.device.getDeviceData().getFirmwareVersion(), this.device.getDeviceData().getMacAddress(), fromWhere);
        this.mqttWrapper.publish(packet);
        pendingCommand = CommandTypes.Commands.SET_MOTION_SOURCE;
    }

    /**
     * Checks exactly one of three radios: "01" gives sixthRadio, "110" gives fifthRadio and "111"
     * gives seventhRadio. Any other value leaves all three as they were.
     */
    public final void setMvrRadio(@NonNull String mvr) {
        switch (mvr) {
            case "01":
                bindingHolder.value.sixthRadio.setChecked(true);
                bindingHolder.value.fifthRadio.setChecked(false);
                bindingHolder.value.seventhRadio.setChecked(false);
                break;
            case "110":
                bindingHolder.value.sixthRadio.setChecked(false);
                bindingHolder.value.fifthRadio.setChecked(true);
                bindingHolder.value.seventhRadio.setChecked(false);
                break;
            case "111":
                bindingHolder.value.sixthRadio.setChecked(false);
                bindingHolder.value.fifthRadio.setChecked(false);
                bindingHolder.value.seventhRadio.setChecked(true);
                break;
            default:
                break;
        }

        // jumpDrawablesToCurrentState skips the check animation, so a state set in code shows at
        // once.
        bindingHolder.value.sixthRadio.jumpDrawablesToCurrentState();
        bindingHolder.value.fifthRadio.jumpDrawablesToCurrentState();
        bindingHolder.value.seventhRadio.jumpDrawablesToCurrentState();
    }

    /**
     * Maps a recording radio choice to a destination request. "01" and "111" always publish. "110"
     * publishes only when the free trial helper returns false; a true result sends nothing and
     * moves the radios back to "01". An unmatched uid does nothing.
     */
    public void onMvrParamSelected(@NonNull String uid) {
        final IotPacket.Packet packet;
        switch (uid) {
            case "01":
                packet = MqttRequest.setMVRDestinationRequest(device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), "01", "-1");
                mqttWrapper.publish(packet);
                setMvrRadio("01");
                this.pendingCommand = CommandTypes.Commands.SET_RECORDING_PARAMETER;
                break;
            case "110":
                DeviceList.DeviceData deviceData = device.getDeviceData();

                // analytics event for the cloud recording selection
                EventTracker eventTracker = EventTracker.getInstance();
                String modelNumber = PermissionUtils.getModelNumber(deviceData.getRegistrationId());
                String firmwareVersion = deviceData.getFirmwareVersion();
                String macAddress = PermissionUtils.getMacAddress(deviceData.getRegistrationId());
                // A JSON failure is only logged; the selection itself still goes ahead.
                try {
                    JSONObject properties = eventTracker.newBaseEvent();
                    properties.put("modelNo", modelNumber);
                    properties.put("fwVersion", firmwareVersion);
                    properties.put("macAdd", macAddress);
                    IterableApi.getInstance().track("mvrCloudSelect", properties);
                } catch (JSONException e) {
                    AppLogger.logger.error(e.getMessage());
                }

                boolean showFreeTrialDialog = FreeTrialDialogHelper.showFreeTrialDialog(NavHostFragment.findNavController(this),
                        deviceData,
                        mUserProperty.planInfo.isFreemium,
                        isBabyCamera(PermissionUtils.getModelNumber(deviceData.getRegistrationId())),
                        mUserProperty.planInfo.planCount,
                        "settings",
                        mHubbleRemoteConfigUtil.getLong("subscription_discount_offer_percentage"),
                        mHubbleRemoteConfigUtil.getString("subscription_discount_offer_expiry_date"),
                        PermissionUtils.isPlanActive(mUserProperty, mHubbleRemoteConfigUtil), mUserProperty.planLoaded);
                // With a true result, no packet is sent and pendingCommand is left unchanged.
                if (showFreeTrialDialog) {
                    setMvrRadio("01");
                } else {
                    packet = MqttRequest.setMVRDestinationRequest(device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), "11", "0");
                    mqttWrapper.publish(packet);
                    setMvrRadio("110");
                    this.pendingCommand = CommandTypes.Commands.SET_RECORDING_PARAMETER;
                }
                break;
            case "111":
                packet = MqttRequest.setMVRDestinationRequest(device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), "11", "1");
                mqttWrapper.publish(packet);
                this.pendingCommand = CommandTypes.Commands.SET_RECORDING_PARAMETER;
                break;
        }

    }

    /**
     * Shared handler for the smart zone, enter and exit switches. It sends a zone update built
     * from the stored zone, and the stored zone is replaced by the server's answer.
     */
    public void onEvriVoSwitchChanged(CompoundButton switchView, boolean isChecked) {

        if (!switchView.isPressed()) {
            // ignore changes that were not made by the user
            return;
        }

        // With no stored zone, turning the switch on shows the dialog and sets zoneEnabled back to
        // false so the switch returns to off. Turning it off needs nothing.
        if (this.evriVo == null) {
            if (switchView.isChecked()) {
                final Dialog freeTrialDialog = new Dialog(requireContext());
                freeTrialDialog.setContentView(R.layout.set_evrivo_layout);
                TextView confirmDialogTextView = freeTrialDialog.findViewById(R.id.ok_text);
                confirmDialogTextView.setOnClickListener(new DialogDismissClickListener(freeTrialDialog, 1));
                freeTrialDialog.setCancelable(true);
                freeTrialDialog.show();

                this.evriVoState.zoneEnabled = false;
                this.evriVoStateLiveData.setValue(evriVoState);
            }
            return;
        }

        // We already have smart zone defined.
        int zoneStatus = 0;
        List<Integer> detectors = null;
        String evriVoId = this.evriVo.evriVoId;
        String name = this.evriVo.name;
        switch (switchView.getId()) {
            // Only the status changes here; the current detectors are sent as they are, or as an
            // empty list.
            case R.id.smart_zone_switch:
                zoneStatus = isChecked ? 1 : 0;
                detectors = this.evriVo.detectors != null ? this.evriVo.detectors : new ArrayList<>();
                break;
            case R.id.enter_event_switch:
                // While enabling detector, make sure that Enable EvriVo switch is turned on
                zoneStatus = this.evriVo.status;
                // While the zone is off, the detector switch is reset from the stored zone and no
                // request is sent.
                if (zoneStatus == 0) {
                    syncZoneDetectors();
                    return;
                }
                detectors = this.evriVo.detectors;
                if (isChecked) {
                    if (detectors == null) {
                        detectors = new ArrayList<>();
                    }

                    detectors.add(1);
                } else if (detectors == null) {
                    detectors = new ArrayList<>();
                } else {
                    // Removing through the iterator avoids ConcurrentModificationException and
                    // drops every entry equal to 1, so [1, 2, 1] becomes [2].
                    Iterator<Integer> it = detectors.iterator();
                    while (it.hasNext()) {
                        Integer elem = it.next();
                        if (elem == 1) {
                            it.remove();
                        }
                    }
                }
                break;
            case R.id.exit_event_switch:
                // While enabling detector, make sure that Enable EvriVo switch is turned on
                zoneStatus = this.evriVo.status;
                if (zoneStatus == 0) {
                    syncZoneDetectors();
                    return;
                }
                detectors = this.evriVo.detectors;
                if (isChecked) {
                    if (detectors == null) {
                        detectors = new ArrayList<>();
                    }

                    detectors.add(2);

                } else if (detectors == null) {
                    detectors = new ArrayList<>();
                } else {
                    Iterator<Integer> it = detectors.iterator();
                    while (it.hasNext()) {
                        Integer elem = it.next();
                        if (elem == 2) {
                            it.remove();
                        }
                    }
                }
                break;
        }

        AppLogger.logger.debug("updating smart zone:" + zoneStatus);
        if (detectors != null) {
            for (Integer detectorId : detectors) {
                AppLogger.logger.debug("detectors:" + detectorId);
            }
        } else {
            AppLogger.logger.debug("detector null");
        }
        // Type is always 0 and the notification channel is always {0}. The name and id come from
        // the stored zone, and the detectors are turned into an int array.
        EvriVoRequest request = new EvriVoRequest();
        request.setName(name);
        request.setType(0);
        request.setStatus(zoneStatus);
        request.setDetectors(detectors.stream().mapToInt(Integer::intValue).toArray());
        request.setNotificationChannel(new int[]{0});
        // A non-null answer becomes the new stored zone through applyZone. A null answer redraws
        // the switches from the zone as it was last stored.
        evriVoViewModel.repository.updateEvriVo(evriVoViewModel.executor.planName, evriVoId, request)
                .observe(getViewLifecycleOwner(), new Observer<EvriVo>() {
                    @Override
                    public void onChanged(@Nullable EvriVo evriVo) {
                        if (evriVo != null) {
                            applyZone(SensorSettingsFragment.this, evriVo);
                        } else {
                            syncZoneDetectors();
                        }

                    }
                });
    }

    /**
     * Replaces the fragment's draft with a new one built from the response's coordinate rectangle
     * (x and y as a Point, plus width and height). It then copies the id, name, status, detectors
     * and resolution, and calls syncZoneDetectors so the switches match. The response's coordinate
     * must be non-null.
     */
    public static void applyZone(SensorSettingsFragment parentFragment, EvriVo evriVo) {
        Point point = new Point(evriVo.getCoordinate().getXcord(), evriVo.getCoordinate().getYcord());
        parentFragment.evriVo = new EvriVoDraft(point, evriVo.getCoordinate().getWidth(), evriVo.getCoordinate().getHeight());
        parentFragment.evriVo.evriVoId = evriVo.getZoneId();
        parentFragment.evriVo.name = evriVo.getName();
        parentFragment.evriVo.status = evriVo.getStatus();
        parentFragment.evriVo.detectors = evriVo.getDetectors();
        EvriVoDraft draft = parentFragment.evriVo;
        evriVo.getResolution();
        draft.resolution = evriVo.getResolution();

        parentFragment.syncZoneDetectors();
    }

    /**
     * Redraws the three radio groups from the device's current settings. mvr_param is set through
     * setMvrRadio, motion_source "0" or "1" picks firstRadio or secondRadio, and rp "0" or "1"
     * picks thirdRadio or fourthRadio. Other values leave a group unchanged. It is called on
     * resume, on refresh changes and after MQTT responses.
     */
    public final void updateSwitchStates() {
        setMvrRadio(DeviceSettingsUtils.getDeviceSettingValue(device, "mvr_param"));

        String motionSource = DeviceSettingsUtils.getDeviceSettingValue(this.device, "motion_source");
        // A null motion_source or rp value throws NullPointerException here instead of silently
        // skipping the group.
        switch (Objects.requireNonNull(motionSource)) {
            case "0":
                bindingHolder.value.secondRadio.setChecked(false);
                bindingHolder.value.firstRadio.setChecked(true);
                break;

            case "1":
                bindingHolder.value.secondRadio.setChecked(true);
                bindingHolder.value.firstRadio.setChecked(false);
                break;

            default:
                break;
        }
        bindingHolder.value.secondRadio.jumpDrawablesToCurrentState();
        bindingHolder.value.firstRadio.jumpDrawablesToCurrentState();

        String rp = DeviceSettingsUtils.getDeviceSettingValue(this.device, "rp");
        switch (Objects.requireNonNull(rp)) {
            case "0":
                bindingHolder.value.thirdRadio.setChecked(true);
                bindingHolder.value.fourthRadio.setChecked(false);
                break;

            case "1":
                bindingHolder.value.thirdRadio.setChecked(false);
                bindingHolder.value.fourthRadio.setChecked(true);
                break;

            default:
                break;
        }
        bindingHolder.value.thirdRadio.jumpDrawablesToCurrentState();
        bindingHolder.value.fourthRadio.jumpDrawablesToCurrentState();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is held in a LifecycleBoundValue bound to this fragment, and every other
        // method reaches the views through bindingHolder.value.
        FragmentSensorSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sensor_settings, container, false);
        bindingHolder = new LifecycleBoundValue<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume so changes made while the fragment was hidden show up.
        updateSwitchStates();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removing first keeps repeated onStart calls on the same view from stacking duplicate
        // observers. deviceViewModel is already set, since onViewCreated runs before onStart.
        deviceViewModel.isRefreshing.removeObservers(getViewLifecycleOwner());
        deviceViewModel.isRefreshing.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean result) {
                // The Boolean value itself is ignored; any change redraws the radios.
                updateSwitchStates();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so these view model instances are shared with other fragments of
        // the same activity.
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        evriVoViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EvriVoViewModel.class);
        this.device = deviceViewModel.getPrimaryDevice();
        this.childDevice = deviceViewModel.getParentDevice();

        // Without a lifecycle owner, the LiveData variables set below would not update the layout.
        bindingHolder.value.setLifecycleOwner(this);
        deviceLiveData.setValue(this.device);
        bindingHolder.value.setDevice(deviceLiveData);
        // Hands the fragment itself to the layout, so binding expressions can reach its public
        // methods and fields.
        bindingHolder.value.setSettingsViewModel(this);
        bindingHolder.value.setDeviceStatus(this.evriVoStateLiveData);

        // Commands for a device with a child go through the child's MQTT wrapper.
        if (this.childDevice != null) {
            this.mqttWrapper = this.childDevice.getDeviceMqttWrapper();
        } else {
            this.mqttWrapper = this.device.getDeviceMqttWrapper();
        }

        // Observer kind 0 watches the connection status and subscribes to responses once
        // connected.
        this.mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new SensorSettingsObserver(this, 0));

        String motionSensitivity = DeviceSettingsUtils.getDeviceSettingValue(this.device, "me");
        // Each slider listener gets the current setting value ("me" or "vt") and its own index, 0
        // or 1.
        bindingHolder.value.firstTimerSlider.setOnTimerChangeListener(new TimerChangeListener(this, motionSensitivity, 0));

        // sets VOX volume threshold listener
        String voxSensitivityThreshold = DeviceSettingsUtils.getDeviceSettingValue(this.device, "vt");
        bindingHolder.value.secondTimerSlider.setOnTimerChangeListener(new TimerChangeListener(this, voxSensitivityThreshold, 1));

        this.isCelsius = mUserProperty.isScheduleEnabled;

        this.unitSymbol = this.isCelsius ? getString(R.string.celsius) : getString(R.string.fahrenheit);
        bindingHolder.value.setEnabled(this.isCelsius);

        this.highTempThreshold = DeviceSettingsUtils.getDeviceSettingValue(this.device, "ht");
        // An empty value leaves the label unchanged. In Fahrenheit, a non-empty value must parse
        // as a float. The floor drops the fraction, so a converted 77.9 is shown as 77.
        if (!this.highTempThreshold.equals("")) {
            String hightTemp;
            if (this.isCelsius) {
                hightTemp = this.highTempThreshold;
            } else {
                hightTemp = String.valueOf((int) Math.floor(DeviceUtil.celsiusToFahrenheit(Float.parseFloat(this.highTempThreshold))));
            }
            String stringText1 = this.getString(R.string.notify_high_temp) + " " + hightTemp + this.unitSymbol;
            bindingHolder.value.thirdText.setText(stringText1);
        }

        bindingHolder.value.firstSeekBar.setOnSeekBarChangeListener(new HighTempSeekListener(this));

        // Handled the same way as the high threshold, with the same parsing and flooring.
        this.lowTempThreshold = DeviceSettingsUtils.getDeviceSettingValue(this.device, "lt");

        if (!this.lowTempThreshold.equals("")) {
            String lowTemp;
            if (this.isCelsius) {
                lowTemp = this.lowTempThreshold;
            } else {
                lowTemp = String.valueOf((int) Math.floor(DeviceUtil.celsiusToFahrenheit(Float.parseFloat(this.lowTempThreshold))));
            }
            String stringText = this.getString(R.string.notify_low_temp) + " " + lowTemp + this.unitSymbol;
            bindingHolder.value.fourthText.setText(stringText);
        }

        bindingHolder.value.secondSeekBar.setOnSeekBarChangeListener(new LowTempSeekListener(this));

        // Runs last because it needs device, evriVoViewModel and the view lifecycle owner, all set
        // above.
        refreshEvriVo();
    }
}
