/*
 * Binds one base-station device to a list row. It shows the row's connection status and the
 * SD-card state taken from the device's settings. Once MQTT is connected, it subscribes to
 * responses and publishes SD-card and battery requests, each at most once per five minutes per MAC
 * address. bindViewHolder runs everything: it detaches observers from the previously bound device,
 * sets the status and footer, then either issues commands now or waits for the status observer to
 * see CONNECTED. SD-card responses replace the device settings and re-render the footer through
 * updateSdCardInfo, and the interval timestamps live in DevicePreferences, shared by every row.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;
import app.databinding.BaseStationViewHolderBinding;
import app.devicesettings.StorageInfo;
import app.camera.observer.MqttCommandUtils;
import app.prefs.DevicePreferences;
import app.storage2.DeviceKeys;
import app.support2.DeviceSettingsUtils;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import logging.AppLogger;

public class BaseStationViewHolder extends RecyclerView.ViewHolder {
    private Device mDevice;
    /**
     * One LiveData instance serves every bind; setValue swaps in the new device so the binding
     * redraws without being given a new LiveData.
     */
    private MutableLiveData<Device> deviceMutableLiveData = new MutableLiveData<>();
    private DeviceManagementViewModel deviceViewModel;
    private BaseStationViewHolderBinding mBinding;
    private DeviceMqttWrapper deviceMqttWrapper;
    private DevicePreferences mDeviceSharedPrefUtil;
    /**
     * Kept as final fields so bindViewHolder can pass these same instances to removeObserver; a
     * new method reference on each bind would be a different object and would never match.
     */
    private final Observer<MqttStatus> statusObserver = this::onMqttStatus;
    private final Observer<Event<MqttResponse>> responseObserver = this::processResponse;
    /**
     * 5 * 60 * 1000 = 300,000 ms, i.e. five minutes between battery requests for one device.
     */
    private static final long BATTERY_INTERVAL = 5 * 60 * 1000;
    private static final long SD_CARD_INTERVAL = 5 * 60 * 1000;

    public BaseStationViewHolder(@NonNull BaseStationViewHolderBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    /**
     * Called on every (re)bind of a recycled row, so all state from the previous device must be
     * replaced here.
     */
    public void bindViewHolder(Device device, DeviceActionListener actionListener, DeviceManagementViewModel deviceViewModel, DevicePreferences mDeviceSharedPrefUtil) {
        this.mDevice = device;
        deviceMutableLiveData.setValue(device);

        mBinding.setDeviceLiveData(deviceMutableLiveData);
        this.deviceViewModel = deviceViewModel;
        mBinding.setViewModel(actionListener);
        mBinding.setPresenter(this.deviceViewModel);
        // Without detaching, the old device's status and responses would keep driving this row
        // after it shows a different device.
        if (this.deviceMqttWrapper != null) {
            this.deviceMqttWrapper.getMqttStatus().removeObserver(statusObserver);
            // The response LiveData can be null before the wrapper subscribes, which
            // updateMqttCommands also checks for.
            if (this.deviceMqttWrapper.getMqttResponse() != null) {
                this.deviceMqttWrapper.getMqttResponse().removeObserver(responseObserver);
            }
        }
        this.deviceMqttWrapper = mDevice.getDeviceMqttWrapper();
        this.mDeviceSharedPrefUtil = mDeviceSharedPrefUtil;
        setDeviceStatus();
        // A "mount" of "1" shows free space and capacity, "0" shows the not-inserted text; any
        // other value leaves the icon and footer as they were.
        if (DeviceSettingsUtils.getDeviceSettingValue(mDevice, "mount").equals("1")) {
            mBinding.footerText.setText(String.format(mBinding.getRoot().getContext().getResources().getString(R.string.free_space),
                    DeviceSettingsUtils.getDeviceSettingValue(mDevice, "sd_free"),
                    DeviceSettingsUtils.getDeviceSettingValue(mDevice, "capacity")));
            mBinding.iconImage.setImageResource(R.drawable.ic_sdcard);
        } else if (DeviceSettingsUtils.getDeviceSettingValue(mDevice, "mount").equals("0")) {
            mBinding.iconImage.setImageResource(R.drawable.ic_no_sdcard);
            mBinding.footerText.setText(mBinding.getRoot().getContext().getResources().getString(R.string.sd_card_not_inserted));
        }
        // If already connected, commands go out immediately; otherwise statusObserver calls
        // updateMqttCommands once the status reaches CONNECTED.
        if (deviceMqttWrapper.isMqttConnected() == MqttStatus.CONNECTED) {
            AppLogger.INSTANCE.log("Mqtt is connected");
            updateMqttCommands();
        } else {
            AppLogger.INSTANCE.log("Mqtt is disConnected");
            deviceMqttWrapper.getMqttStatus().observe(mBinding.getLifecycleOwner(), statusObserver);
        }
        // Runs after the settings-based footer, so a stored "sd_card_info" JSON, when present,
        // overrides what was just shown.
        updateSdCardInfo();
    }

    /**
     * An unavailable device always shows offline (case 1) without consulting the network monitor.
     */
    private void setDeviceStatus() {
        String deviceKey = DeviceKeys.getHubbleKey(mDevice);
        if (mDevice.getDeviceData().isIsAvailable()) {
            updateStatus(deviceKey);
        } else {
            showDeviceStatus(1);
        }
    }

    /**
     * Order matters: a positive retry count shows online even with no network; e.g. count 0 with
     * network up falls through to case 3, "connecting", and count -1 gives the connection error.
     */
    private void updateStatus(String deviceKey) {
        if (NetworkMonitor.getRetryCount(deviceKey) > 0) {
            showDeviceStatus(5);
        } else if (!NetworkMonitor.isNetworkConnected(mBinding.getRoot().getContext())) {
            showDeviceStatus(4);
        } else if (NetworkMonitor.getRetryCount(deviceKey) == -1) {
            showDeviceStatus(2);
        } else {
            showDeviceStatus(3);
        }
    }

    private void updateMqttCommands() {
        // Subscribes when there is no response LiveData yet or the wrapper reports not subscribed;
        // the observe below reads getMqttResponse() right after.
        if (deviceMqttWrapper.getMqttResponse() == null || !deviceMqttWrapper.isSubscribed()) {
            AppLogger.INSTANCE.log("Subscribed");
            deviceMqttWrapper.subscribe();
        }
        // LiveData ignores a repeat observe of the same observer with the same owner, so repeated
        // calls here don't stack observers.
        deviceMqttWrapper.getMqttResponse().observe(mBinding.getLifecycleOwner(), responseObserver);

        // Because of the short-circuit, the SD timestamp is only read and written for devices that
        // have SD storage.
        if (mDevice.doesHaveSDStorage() && timeIntervalSDCheck()) {
            sendSDCardRequest();
        }

        // Same pattern as the SD check: the battery timestamp is touched only for battery-operated
        // devices.
        if (mDevice.isDeviceBatteryOperated() && timeIntervalBatteryCheck()) {
            sendBatteryRequest();
        }
    }

    /**
     * Only OK responses whose extracted command is SD_CARD_INFO change anything; all others are
     * just logged.
     */
    private void processResponse(Event<MqttResponse> responseEvent) {
        if (responseEvent.getHasBeenHandled()) {
            return;
        }
        MqttResponse mqttResponse = responseEvent.getContentIfNotHandled();
        if (mqttResponse == null) {
            return;
        }
        AppLogger.INSTANCE.log("Mqtt message received : %s , %s", MqttCommandUtils.extractCommand(mqttResponse), mqttResponse.getMacAddress());
        if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
            if (MqttCommandUtils.extractCommand(mqttResponse) == CommandTypes.Commands.SD_CARD_INFO) {
                // Replaces the device's settings with those in the response, so updateSdCardInfo
                // then reads the fresh "sd_card_info" value.
                mDevice.setDeviceSettings(mqttResponse.getDeviceSettings());
                updateSdCardInfo();
            }
        }
    }

    // Returns true and stores the current time when no battery request was sent within the interval.
    private boolean timeIntervalBatteryCheck() {
        long oldTimestamp = mDeviceSharedPrefUtil.getDeviceLong(mDevice.getDeviceData().getMacAddress(), "battery_interval", -1L);
        // -1 means no earlier send was recorded. Example: stored 1,000,000, now 1,250,000 gives
        // 250,000 ≤ 300,000, so false; at 1,300,001 it is true.
        if (oldTimestamp == -1 || System.currentTimeMillis() - oldTimestamp > (BATTERY_INTERVAL)) {
            // The time is stored before the request is published, so the next five minutes are
            // blocked whether or not the publish goes through.
            mDeviceSharedPrefUtil.setDeviceLong(mDevice.getDeviceData().getMacAddress(), "battery_interval", System.currentTimeMillis());
            return true;
        } else {
            return false;
        }
    }

    // Returns true and stores the current time when no SD card request was sent within the interval.
    private boolean timeIntervalSDCheck() {
        long oldTimestamp = mDeviceSharedPrefUtil.getDeviceLong(mDevice.getDeviceData().getMacAddress(), "sd_card_interval", -1L);
        // Same rule as the battery check but under its own "sd_card_interval" key, so the two
        // intervals run independently.
        if (oldTimestamp == -1 || System.currentTimeMillis() - oldTimestamp > (SD_CARD_INTERVAL)) {
            mDeviceSharedPrefUtil.setDeviceLong(mDevice.getDeviceData().getMacAddress(), "sd_card_interval", System.currentTimeMillis());
            return true;
        } else {
            return false;
        }
    }

    /**
     * The reply comes back through responseObserver, where processResponse handles the
     * SD_CARD_INFO command.
     */
    private void sendSDCardRequest() {
        deviceMqttWrapper.publish(MqttRequest.getSDCardRequest(mDevice.getDeviceData().getRegistrationId(), mDevice.getDeviceData().getFirmwareVersion(), mDevice.getDeviceData().getMacAddress()));
    }

    /**
     * processResponse acts only on SD-card responses, so replies to this request are only logged.
     */
    private void sendBatteryRequest() {
        deviceMqttWrapper.publish(MqttRequest.getBatteryRequest(mDevice.getDeviceData().getRegistrationId(), mDevice.getDeviceData().getFirmwareVersion(), mDevice.getDeviceData().getMacAddress()));
    }

    /**
     * The observer stays attached after connecting, so every later CONNECTED repeats
     * updateMqttCommands; the interval checks keep the publishes from repeating.
     */
    private void onMqttStatus(MqttStatus mqttStatus) {
        if (mqttStatus == MqttStatus.CONNECTED) {
            updateMqttCommands();
        }
    }

    /**
     * Parses the stored JSON into StorageInfo and renders each entry in turn, so with several
     * entries the last one with mount 0 or 1 decides the final icon and footer.
     */
    private void updateSdCardInfo() {
        String jsonString = DeviceSettingsUtils.getDeviceSettingValue(mDevice, "sd_card_info");
        // TextUtils.isEmpty covers null and "", and in both cases the current footer is kept.
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        StorageInfo sdCardInfoJson = new Gson().fromJson(jsonString, StorageInfo.class);
        for (StorageInfo.SdCardInfo sdCardInfo : sdCardInfoJson.getSdCardInfo()) {
            // These DeviceSettings objects only turn the numbers into strings for display; they
            // are not written back to the device.
            DeviceSettings sdMountKey = new DeviceSettings();
            sdMountKey.setMacAddress(sdCardInfo.getMacAddress());
            sdMountKey.setSettingName("mount");
            sdMountKey.setSettingValue(String.valueOf(sdCardInfo.getMount()));

            DeviceSettings sdCapacityKey = new DeviceSettings();
            sdCapacityKey.setMacAddress(sdCardInfo.getMacAddress());
            sdCapacityKey.setSettingName("capacity");
            sdCapacityKey.setSettingValue(String.valueOf(sdCardInfo.getCapacity()));

            DeviceSettings sdFreeKey = new DeviceSettings();
            sdFreeKey.setMacAddress(sdCardInfo.getMacAddress());
            sdFreeKey.setSettingName("sd_free");
            sdFreeKey.setSettingValue(String.valueOf(sdCardInfo.getFreeSpace()));


            if (sdCardInfo.getMount() == 1) {
                mBinding.iconImage.setImageResource(R.drawable.ic_sdcard);
                mBinding.footerText.setText(String.format(mBinding.getRoot().getContext().getResources().getString(R.string.free_space), sdFreeKey.getSettingValue(), sdCapacityKey.getSettingValue()));
            } else if (sdCardInfo.getMount() == 0) {
                mBinding.iconImage.setImageResource(R.drawable.ic_no_sdcard);
                mBinding.footerText.setText(mBinding.getRoot().getContext().getResources().getString(R.string.sd_card_not_inserted));
            }
        }
    }

    /**
     * Codes 1 and 4 both show offline, 2 is the connection error, 3 clears the icon and shows
     * connecting, and 5 shows online; any other value changes nothing.
     */
    private void showDeviceStatus(int deviceStatus) {

        switch (deviceStatus) {
            case 1:
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_offline), null, null, null);
                mBinding.statusText.setText(R.string.offline);
                break;
            case 2:
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_standby), null, null, null);
                mBinding.statusText.setText(R.string.connection_error);
                // Only this case forces the status text visible; the other cases leave visibility
                // as it was.
                mBinding.statusText.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mBinding.statusText.setText(R.string.connecting);
                break;
            case 5:
                // Case 5 also writes status 2 into the shared device data, not just the view.
                mDevice.getDeviceData().setStatus(2);
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_online), null, null, null);
                mBinding.statusText.setText(R.string.online);
                break;
            case 4:
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_offline), null, null, null);
                mBinding.statusText.setText(R.string.offline);
                break;
        }
    }
}
