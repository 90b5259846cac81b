/*
 * Gives UI code one entry point to an MQTT session by passing calls to an injected MqttConnection,
 * and setup-detail lookups and file downloads to an AccountRepository. Topic maps are keyed by
 * topic name, and each value goes to subscribe as its second argument. A session starts with
 * connect, which asks the connection to download its certificates.
 */
package com.jalbebex.sdk.mqtt;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.support2.TlsSettings;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import okhttp3.ResponseBody;
import retrofit2.Call;



public class MqttViewModel extends ViewModel {
    public MqttConnection mqttConnection;
    private AccountRepository accountRepository;
    public Application application;

    @Inject
    public MqttViewModel(Application application, MqttConnection mqttConnection, AccountRepository accountRepository) {
        this.mqttConnection = mqttConnection;
        this.application = application;
        this.accountRepository = accountRepository;
    }

    /**
     * Connecting here means only requesting the certificate download; nothing else in this class
     * opens a session.
     */
    public void connect() {
        mqttConnection.downloadMqttCertificates();
    }

    public void setAppServerTopics(HashMap<String, String> topicsList) {
        mqttConnection.setAppServerTopics(topicsList);
    }

    public HashMap<String, String> getAppServerTopics() {
        return mqttConnection.getAppServerTopics();
    }

    public void setUserName(String eventId, String userName) {
        mqttConnection.setUser(eventId, userName);
    }

    public boolean isSubscribed(HashMap<String, String> topicsList) {
        // Starting from isEmpty means an empty map is never reported as subscribed. With topics
        // {a, b} and only a subscribed, the result is true && false = false, and once false, the
        // && skips later isSubscribed calls.
        boolean isSubscribed = !topicsList.isEmpty();
        for (Map.Entry<String, String> mapEntry : topicsList.entrySet()) {
            isSubscribed = isSubscribed && mqttConnection.isSubscribed(mapEntry.getKey());
        }
        return isSubscribed;
    }

    public void subscribe(HashMap<String, String> topicsList) {
        // Topics are subscribed in HashMap iteration order, which is not fixed.
        for (Map.Entry<String, String> mapEntry : topicsList.entrySet()) {
            mqttConnection.subscribe(mapEntry.getKey(), mapEntry.getValue());
        }
    }

    public void publish(String eventId, IotPacket.Packet packetN) {
        // Uses the MQTT connection mode name as the log tag and records the packet's command
        // number before publishing.
        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0011 - Added packet - " + packetN.getHeader().getCommand().getNumber());

        mqttConnection.publish(eventId, packetN);
    }

    /**
     * Returns the status at call time, while getMqttStatus returns LiveData to observe status
     * changes.
     */
    public MqttStatus isMqttConnected() {
        return mqttConnection.isMqttConnected();
    }

    public LiveData<MqttStatus> getMqttStatus() {
        return mqttConnection.isMQTTConnected();
    }

    public MqttConnection getMqttConnection() {
        return mqttConnection;
    }

    public LiveData<Event<MqttResponse>> getMqttResponse(String topic) {
        return mqttConnection.getMqttResponse(topic);
    }

    public String getTopic(String macAddress) {
        return mqttConnection.getTopic(macAddress);
    }

    public LiveData<Resource<MqttSetupDetails>> getMqttSetupDetails(String macAddress, boolean isNewRequired) {
        return accountRepository.getMqttSetupDetails(macAddress, isNewRequired);
    }

    public void clearMaps() {
        mqttConnection.clearMaps();
    }

    public Call<ResponseBody> downloadFile(String fileUrl) {
        return accountRepository.downloadFile(fileUrl);
    }

    public void clearData(String eventId) {
        mqttConnection.clearData(eventId);
    }
}
