/*
 * Binds one of two AppDeviceResponse packet routines, together with its packet, response and
 * LiveData, into a Runnable. The routines can then run on an executor. The constructor fixes every
 * argument, and run() selects the routine by index each time it executes.
 */
package com.jalbebex.sdk.mqtt;

import androidx.lifecycle.MutableLiveData;

import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

public final /* synthetic */ class PacketResponseTask implements Runnable {
    /**
     * Selector: 0, 2 and 4 post settings attributes, while 1, 3 and every other value post the
     * battery response.
     */
    public final /* synthetic */ int index;

    public final /* synthetic */ AppDeviceResponse appDeviceResponse;
    public final /* synthetic */ IotPacket.Packet packet;
    public final /* synthetic */ MqttResponse mqttResponse;
    public final /* synthetic */ MutableLiveData liveData;

    public /* synthetic */ PacketResponseTask(AppDeviceResponse appDeviceResponse, IotPacket.Packet packet, MqttResponse mqttResponse, MutableLiveData mutableLiveData, int index) {
        this.index = index;

        this.appDeviceResponse = appDeviceResponse;
        this.packet = packet;
        this.mqttResponse = mqttResponse;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                AppDeviceResponse.postSettingsAttributes(appDeviceResponse, packet, mqttResponse, liveData);
                break;
            case 1:
                AppDeviceResponse.postBatteryResponse(appDeviceResponse, packet, mqttResponse, liveData);
                break;
            case 2:
                AppDeviceResponse.postSettingsAttributes(appDeviceResponse, packet, mqttResponse, liveData);
                break;
            case 3:
                AppDeviceResponse.postBatteryResponse(appDeviceResponse, packet, mqttResponse, liveData);
                break;
            case 4:
                AppDeviceResponse.postSettingsAttributes(appDeviceResponse, packet, mqttResponse, liveData);
                break;
            // Covers indexes outside 0 to 4, so an index of 5 or of -1 posts the battery response.
            default:
                AppDeviceResponse.postBatteryResponse(appDeviceResponse, packet, mqttResponse, liveData);
                break;
        }
    }
}
