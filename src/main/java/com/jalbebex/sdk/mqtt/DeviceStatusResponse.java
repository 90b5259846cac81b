/*
 * Parses a JSON device-status payload from an MQTT message into an MqttResponse holding the topic,
 * registrationId and status, then posts it as an Event. Unlike the BLE variant, it sets no MAC
 * address. The setters are empty, so the handler holds no state.
 */
package com.jalbebex.sdk.mqtt;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.core.AppExecutors;
import app.support2.TlsSettings;

import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.vo.Event;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceStatusResponse implements IBaseMqttResponse {


    @Override
    public void setAppExecuters(AppExecutors appExecutors) {

    }

    @Override
    public void setDeviceRepository(DeviceRepository deviceRepository) {

    }

    @Override
    public void getMqttResponse(String topic, MqttMessage message, MutableLiveData<Event<MqttResponse>> liveData) {

        MqttResponse mqttResponse = new MqttResponse();
        JSONObject obj;
        try {

            // A missing registrationId or status key throws JSONException, and the exception is
            // only printed, so no value is posted.
            obj = new JSONObject(new String(message.getPayload()));
            mqttResponse.setTopic(topic);
            mqttResponse.setRegId(obj.getString("registrationId"));
            mqttResponse.setStringResponse(obj.getString("status"));
            // setValue requires the main thread.
            liveData.setValue(new Event<>(mqttResponse));
            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0006 - Device status: " + mqttResponse.getStringResponse());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
