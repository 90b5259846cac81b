/*
 * Decodes each payload as an IotPacket.PacketV2 and delivers the topic, registration id and packet
 * on a new MqttResponse. No executor or repository is used, so both setters ignore their
 * arguments. A payload that fails to decode is only logged.
 */
package com.jalbebex.sdk.mqtt;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.vo.Event;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import app.core.AppExecutors;
import app.support2.TlsSettings;

public class AppServerResponse implements IBaseMqttResponse {

    @Override
    public void getMqttResponse(String topic, MqttMessage message, MutableLiveData<Event<MqttResponse>> createDeviceResponse) {

        MqttResponse mqttResponse = new MqttResponse();

        try {

            final IotPacket.PacketV2 packetV2 = IotPacket.PacketV2.parseFrom(message.getPayload());
            mqttResponse.setTopic(topic);
            mqttResponse.setRegId(packetV2.getHeaderv2().getRegistrationId());
            mqttResponse.setPacketV2(packetV2);

            // setValue delivers synchronously and must run on the main thread, so this method has
            // to be called there.
            createDeviceResponse.setValue(new Event<>(mqttResponse));

            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0006 - Command value : " +packetV2.getHeaderv2().getCode());

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    /**
     * Left empty because this handler never uses an executor.
     */
    @Override
    public void setAppExecuters(AppExecutors appExecutors) {

    }

    /**
     * Left empty because this handler never reads or writes the repository.
     */
    @Override
    public void setDeviceRepository(DeviceRepository deviceRepository) {

    }
}
