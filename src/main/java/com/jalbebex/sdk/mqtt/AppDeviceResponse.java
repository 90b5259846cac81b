/*
 * Parses each MQTT device reply as a protobuf packet, copies its header fields into an
 * MqttResponse, and routes the reply by status code and command. Settings updates, battery
 * readings and single-setting replies are written to the device repository, and then the stored or
 * freshly built settings are posted. Status changes update the online flags, and connection
 * commands are posted as a typed response. Repository work mostly runs on the single-thread
 * executor, so both setters must be called before the first message arrives. Each route posts one
 * Event to the given LiveData, while a payload that fails to parse posts nothing.
 */
package com.jalbebex.sdk.mqtt;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.BatteryValue;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.util.ArrayList;
import java.util.List;

import app.core.AppExecutors;
import logging.AppLogger;
import app.support2.DeviceSettingsUtils;
import app.support2.TlsSettings;

public class AppDeviceResponse implements IBaseMqttResponse {

    /**
     * Both fields stay null until setAppExecuters and setDeviceRepository are called, and the
     * routing code dereferences them without a check.
     */
    private AppExecutors appExecutors;
    private DeviceRepository deviceRepository;

    @Override
    public void getMqttResponse(String topic, MqttMessage message, MutableLiveData<Event<MqttResponse>> createDeviceResponse) {

        MqttResponse mqttResponse = new MqttResponse();

        try {

            // If parsing fails, the outer catch only prints the stack trace, so no Event is posted
            // for this message.
            final IotPacket.Packet packet = IotPacket.Packet.parseFrom(message.getPayload());
            mqttResponse.setTopic(topic);
            // The authentication token is used as the device MAC, and it is the lookup key
            // whenever no child MAC is present.
            mqttResponse.setMacAddress(packet.getHeader().getAuthenticationToken());
            mqttResponse.setPacket(packet);
            mqttResponse.setChildMacAddress(packet.getHeader().getChildMacAddress());
            mqttResponse.setStatusCodes(packet.getHeader().getCode());
            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0006 - Status : " + packet.getHeader().getCode());
            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0006 - Command value: " + packet.getHeader().getCommand().getNumber());

            String response = packet.getResponse().getBody();
            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0006 - Response : " + response);

            // Numeric value after ':' in the response body; stays -1 when there is none
            float rssiValue = -1;

            try {
                // Takes the text after the first colon and strips spaces, so "level : 42" gives
                // 42.0. A body without a colon throws ArrayIndexOutOfBounds, and non-numeric text
                // throws NumberFormatException, and in both cases the value stays -1.
                rssiValue = Float.valueOf(response.split(":")[1].replace(" ",""));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException nfe) {
                nfe.printStackTrace();
            } finally {

                // The routing sits in finally so it runs whether or not the number parse above
                // succeeded.
                if (packet.getHeader().getCode() == ResponseCodes.StatusCodes.OK) {
                    if (packet.getHeader().getCommand() == CommandTypes.Commands.UPDATE_DEVICE_SETTINGS) {
                        appExecutors.singleThreadExecutor.execute(() -> postSettingsAttributes(packet, mqttResponse, createDeviceResponse));

                    } else if (packet.getHeader().getCommand() == CommandTypes.Commands.GET_BATTERY_VALUE) {
                        appExecutors.singleThreadExecutor.execute(() -> postBatteryResponse(packet, mqttResponse, createDeviceResponse));

                    } else if (packet.getHeader().getCommand() == CommandTypes.Commands.SET_DEVICE_STATUS) {
                        // Unlike the other routes, these status updates run on the calling thread.
                        // Only ONLINE and OFFLINE change the flag, and any other status is
                        // skipped. Colons are removed from the MAC first, so "AA:BB:CC" is stored
                        // as "AABBCC".
                        for (AttributeTypes.DeviceStatusAttribute deviceStatusAttribute : mqttResponse.getPacket().getHeader().getAttribute().getDeviceStatusAttributeList()) {
                            if (deviceStatusAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.ONLINE) {
                                deviceRepository.updateDeviceStatusByMac(deviceStatusAttribute.getMacAddress().replace(":", ""), true);
                            } else if (deviceStatusAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.OFFLINE) {
                                deviceRepository.updateDeviceStatusByMac(deviceStatusAttribute.getMacAddress().replace(":", ""), false);
                            }
                        }

                        // Posted only after every listed device status has been written.
                        createDeviceResponse.postValue(new Event<>(mqttResponse));
                    } else if (DeviceSettingsUtils.isConnectionCommand(packet.getHeader().getCommand())) {

                        mqttResponse.setResponseType(MqttResponse.RESPONSE_TYPE.LUX_CC);
                        createDeviceResponse.postValue(new Event<>(mqttResponse));
                    } else {

                        // Generic reply: one setting keyed by the child MAC when the header has
                        // one, otherwise by the authentication token.
                        DeviceSettings deviceSettings = new DeviceSettings();
                        if (packet.getHeader().hasChildMacAddress())
                            deviceSettings.setMacAddress(packet.getHeader().getChildMacAddress());
                        else {
                            deviceSettings.setMacAddress(packet.getHeader().getAuthenticationToken());
                        }
                        String commandShortName = DeviceSettingsUtils.getCommandShortName(packet.getHeader().getCommand());
                        deviceSettings.setSettingName(commandShortName);
                        AppLogger.INSTANCE.log("response:" + packet.getResponse().getBody());
                        if (packet.getHeader().hasAttribute()) {
                            // getCommandValue receives the header attribute when it exists and
                            // null otherwise, and a null result leaves the setting value null.
                            String value = DeviceSettingsUtils.getCommandValue(packet.getHeader().getCommand(), packet.getResponse().getBody(), packet.getHeader().getAttribute());
                            if (value != null) {
                                deviceSettings.setSettingValue(value);
                            } else {
                                deviceSettings.setSettingValue(null);
                            }
                        } else {
                            String value = DeviceSettingsUtils.getCommandValue(packet.getHeader().getCommand(), packet.getResponse().getBody(), null);
                            deviceSettings.setSettingValue(value);
                        }
                        // A non-negative number after the colon, or a command that is not
                        // supported, goes to postSettingOrPost. A negative reading such as "x:
                        // -55" gives -55.0, which is below 0, so a supported command falls through
                        // to the else branch just as if no number had been found.
                        if (rssiValue >=0 || !DeviceSettingsUtils.isSupportedCommand(deviceSettings.getSettingName())) {
                            appExecutors.singleThreadExecutor.execute(() -> postSettingOrPost(deviceSettings, mqttResponse, createDeviceResponse));

                        } else {
                            if (packet.getHeader().getCommand() == CommandTypes.Commands.SD_CARD_INFO) {
                                // SD card info is stored even when no non-negative number was
                                // parsed.
                                appExecutors.singleThreadExecutor.execute(() -> saveSettingAndPost(deviceSettings, mqttResponse, createDeviceResponse));
                            } else {
                                // Any other supported command without a usable number is not
                                // stored, and the stored settings are posted unchanged.
                                sendCurrentSettings(mqttResponse, createDeviceResponse);
                            }
                        }
                    }
                } else {
                    // A non-OK status stores nothing and posts the settings already stored for the
                    // token MAC.
                    sendCurrentSettings(mqttResponse, createDeviceResponse);

                }
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setAppExecuters(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    @Override
    public void setDeviceRepository(DeviceRepository deviceRepository) {
        this.deviceRepository = deviceRepository;
    }

    /**
     * Looks up only the token MAC, never the child MAC, and runs the lookup and post on the
     * executor.
     */
    private void sendCurrentSettings(MqttResponse mqttResponse, MutableLiveData<Event<MqttResponse>> createDeviceResponse) {
        appExecutors.singleThreadExecutor.execute(() -> {
            mqttResponse.setDeviceSettings(deviceRepository.getDeviceSettingsByMacId(mqttResponse.getMacAddress()));
            createDeviceResponse.postValue(new Event<>(mqttResponse));

        });
    }

    /**
     * A setting with a null value is not inserted. The reload then prefers the child MAC when it
     * is non-empty, so the posted list reflects the device the setting belongs to.
     */
    private void saveSettingAndPost(DeviceSettings deviceSettings, MqttResponse mqttResponse, MutableLiveData<Event<MqttResponse>> createDeviceResponse) {

        if(deviceSettings.getSettingValue() != null) {
            deviceRepository.insertDeviceSettings(deviceSettings);
        }

        mqttResponse.setDeviceSettings(!TextUtils.isEmpty(mqttResponse.getChildMacAddress()) ?
                deviceRepository.getDeviceSettingsByMacId(mqttResponse.getChildMacAddress()) : deviceRepository.getDeviceSettingsByMacId(mqttResponse.getMacAddress()));

        createDeviceResponse.postValue(new Event<>(mqttResponse));
    }

    private void postSettingOrPost( DeviceSettings deviceSettings, MqttResponse mqttResponse, MutableLiveData<Event<MqttResponse>> createDeviceResponse){
        // A supported setting is persisted and then replaced by the full stored list. An
        // unsupported one is posted alone as a one-item list and is never written to the
        // repository.
        if(DeviceSettingsUtils.isSupportedCommand(deviceSettings.getSettingName())){
            if(deviceSettings.getSettingValue() != null) {
                deviceRepository.insertDeviceSettings(deviceSettings);
            }

            mqttResponse.setDeviceSettings(!TextUtils.isEmpty(mqttResponse.getChildMacAddress()) ?
                    deviceRepository.getDeviceSettingsByMacId(mqttResponse.getChildMacAddress()) : deviceRepository.getDeviceSettingsByMacId(mqttResponse.getMacAddress()));

        } else {
            ArrayList<DeviceSettings> deviceSettingsArrayList = new ArrayList<>();
            deviceSettingsArrayList.add(deviceSettings);
            mqttResponse.setDeviceSettings(deviceSettingsArrayList);

            AppLogger.INSTANCE.log("setting response:"+deviceSettings.toString());
        }

        createDeviceResponse.postValue(new Event<>(mqttResponse));
    }

    /**
     * Parses the body as JSON battery data, and every entry whose status is not -1 yields two
     * settings, battery_level and bs, keyed by that entry's own MAC. An empty body leaves the list
     * empty.
     */
    private void postBatteryResponse(IotPacket.Packet packet, MqttResponse mqttResponse, MutableLiveData<Event<MqttResponse>> createDeviceResponse) {
        AppLogger.INSTANCE.log("response:" + packet.getResponse().getBody());
        String response = packet.getResponse().getBody();

        ArrayList<DeviceSettings> deviceSettingsArrayList = new ArrayList<>();

        DeviceSettings deviceSettings;

        if(!TextUtils.isEmpty(response)){

            // A new Gson instance is created per call. A body that is non-empty but not valid
            // battery JSON makes fromJson throw, and then nothing is stored or posted.
            BatteryValue batteryValue = new Gson().fromJson(response, BatteryValue.class);
            BatteryValue.BatteryInfo[] batteryInfos = batteryValue.getBatteryInfo();

            for (BatteryValue.BatteryInfo batteryInfo : batteryInfos) {

                if (batteryInfo.getStatus() != -1) {

                    deviceSettings = new DeviceSettings();
                    deviceSettings.setMacAddress(batteryInfo.getMacAddress());
                    deviceSettings.setSettingName("battery_level");
                    deviceSettings.setSettingValue(String.valueOf(batteryInfo.getLevel()));

                    DeviceSettings deviceSettingsStatus = new DeviceSettings();
                    deviceSettingsStatus.setMacAddress(batteryInfo.getMacAddress());
                    deviceSettingsStatus.setSettingName("bs");
                    deviceSettingsStatus.setSettingValue(String.valueOf(batteryInfo.getStatus()));

                    deviceSettingsArrayList.add(deviceSettings);
                    deviceSettingsArrayList.add(deviceSettingsStatus);
                }

            }
        }

        // The list is inserted and posted even when empty, so observers still get an Event for a
        // reply with no usable entries.
        deviceRepository.insertDeviceSettings(deviceSettingsArrayList);
        mqttResponse.setDeviceSettings(deviceSettingsArrayList);

        createDeviceResponse.postValue(new Event<>(mqttResponse));
    }

    /**
     * Turns every key/value pair in the header's settings attribute into a setting for the child
     * MAC, or the token when there is none. It bulk-inserts the list, then posts the repository's
     * full list for that device rather than only the received pairs.
     */
    private void postSettingsAttributes(IotPacket.Packet packet, MqttResponse mqttResponse, MutableLiveData<Event<MqttResponse>> createDeviceResponse) {
        List<AttributeTypes.MapAttributes> settingsList = packet.getHeader().getAttribute().getSettingsList();
        ArrayList<DeviceSettings> deviceSettingsArrayList = new ArrayList<>();

        DeviceSettings deviceSettings;
        for (AttributeTypes.MapAttributes map : settingsList) {
            deviceSettings = new DeviceSettings();

            if (packet.getHeader().hasChildMacAddress()) {
                deviceSettings.setMacAddress(packet.getHeader().getChildMacAddress());
            } else {

                deviceSettings.setMacAddress(packet.getHeader().getAuthenticationToken());
            }

            deviceSettings.setSettingName(map.getKey());
            deviceSettings.setSettingValue(map.getValue());

            deviceSettingsArrayList.add(deviceSettings);

        }

        deviceRepository.insertDeviceSettings(deviceSettingsArrayList);
        // Reloading after the insert means the posted list also contains settings stored by
        // earlier replies.
        mqttResponse.setDeviceSettings(!TextUtils.isEmpty(mqttResponse.getChildMacAddress()) ?
                deviceRepository.getDeviceSettingsByMacId(mqttResponse.getChildMacAddress()) : deviceRepository.getDeviceSettingsByMacId(mqttResponse.getMacAddress()));
        createDeviceResponse.postValue(new Event<>(mqttResponse));
    }
}
