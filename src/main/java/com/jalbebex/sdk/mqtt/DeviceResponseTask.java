/*
 * Defers one of two AppDeviceResponse settings routines to a Runnable, so it can be handed to an
 * executor with its arguments already bound. The constructor captures the handler, settings,
 * response and LiveData, and run() later passes all four to the routine chosen by index.
 */
package com.jalbebex.sdk.mqtt;

import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;

public final /* synthetic */ class DeviceResponseTask implements Runnable {
    /**
     * Chooses the routine: 0, 2 and 4 run saveSettingOrPost, while 1, 3 and any other value,
     * including negatives, run saveSettingAndPost.
     */
    public final /* synthetic */ int index;

    public final /* synthetic */ AppDeviceResponse appDeviceResponse;
    public final /* synthetic */ DeviceSettings deviceSettings;
    public final /* synthetic */ MqttResponse mqttResponse;
    public final /* synthetic */ MutableLiveData liveData;

    public /* synthetic */ DeviceResponseTask(AppDeviceResponse appDeviceResponse, DeviceSettings deviceSettings, MqttResponse mqttResponse, MutableLiveData lld, int index) {
        this.index = index;

        this.appDeviceResponse = appDeviceResponse;
        this.deviceSettings = deviceSettings;
        this.mqttResponse = mqttResponse;
        this.liveData = lld;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                AppDeviceResponse.saveSettingOrPost(appDeviceResponse, deviceSettings, mqttResponse, liveData);
                break;
            case 1:
                AppDeviceResponse.saveSettingAndPost(appDeviceResponse, deviceSettings, mqttResponse, liveData);
                break;
            case 2:
                AppDeviceResponse.saveSettingOrPost(appDeviceResponse, deviceSettings, mqttResponse, liveData);
                break;
            case 3:
                AppDeviceResponse.saveSettingAndPost(appDeviceResponse, deviceSettings, mqttResponse, liveData);
                break;
            case 4:
                AppDeviceResponse.saveSettingOrPost(appDeviceResponse, deviceSettings, mqttResponse, liveData);
                break;
            // Any index outside 0 to 4 falls here, so for example an index of 7 behaves the same
            // as 1 and 3.
            default:
                AppDeviceResponse.saveSettingAndPost(appDeviceResponse, deviceSettings, mqttResponse, liveData);
                break;
        }
    }
}
