/*
 * Contract for handlers that decode an incoming MQTT message and publish the decoded result,
 * wrapped in an Event, to a LiveData. Both status handlers ignore the two dependency setters.
 */
package com.jalbebex.sdk.mqtt;

import androidx.lifecycle.MutableLiveData;

import app.core.AppExecutors;

import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.vo.Event;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface IBaseMqttResponse {

    void setAppExecuters(AppExecutors appExecutors);

    void setDeviceRepository(DeviceRepository deviceRepository);

    void getMqttResponse(String topic, MqttMessage message, MutableLiveData<Event<MqttResponse>> mqttResponseMutableLiveData);

}
