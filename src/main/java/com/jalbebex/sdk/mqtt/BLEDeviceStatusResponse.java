/*
 * Turns an MQTT message whose payload is a JSON status object into an MqttResponse and posts it,
 * wrapped in an Event, to the caller's LiveData. Both dependency setters are empty, so the handler
 * keeps no state between messages.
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

public class BLEDeviceStatusResponse implements IBaseMqttResponse {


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

            // If any of the three getString calls below finds its key missing, it throws
            // JSONException, which skips the post, so observers get nothing for that message.
            obj = new JSONObject(new String(message.getPayload()));
            mqttResponse.setTopic(topic);
            mqttResponse.setRegId(obj.getString("updatedByRegId"));
            mqttResponse.setStringResponse(obj.getString("status"));
            mqttResponse.setMacAddress(obj.getString("macAddress"));
            // LiveData.setValue must be called on the main thread, so this method has to be
            // invoked there.
            liveData.setValue(new Event<>(mqttResponse));
            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0006 - Status : " + mqttResponse.getStringResponse());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
