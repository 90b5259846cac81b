package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

@Entity
public class MqttSetupDetails {

    @SerializedName("ca_crt")
    private String caCrt;

    @SerializedName("client_p12")
    private String clientP12;

    /**
     * Not present in the JSON; Room assigns it on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @SerializedName("mqtt_server_uri")
    private String mqttServerUri;

    @SerializedName("password")
    private String password;

    @SerializedName("publish_topics")
    private String publishTopics;

    /**
     * Declared as a HashMap, so Gson builds that concrete map from the JSON object, reading each
     * key and value as a string.
     */
    @SerializedName("subscribe_topics")
    private HashMap<String, String> subscribeTopics;

    public String getCaCrt() {
        return caCrt;
    }

    public String getClientP12() {
        return clientP12;
    }

    public int getId() {
        return id;
    }

    public String getMqttServerUri() {
        return mqttServerUri;
    }

    public String getPassword() {
        return password;
    }

    public String getPublishTopics() {
        return publishTopics;
    }

    /**
     * Returns the stored map itself, so changes made through it change this object.
     */
    public HashMap<String, String> getSubscribeTopics() {
        return subscribeTopics;
    }

    public void setCaCrt(String caCrt) {
        this.caCrt = caCrt;
    }

    public void setClientP12(String clientP12) {
        this.clientP12 = clientP12;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMqttServerUri(String mqttServerUri) {
        this.mqttServerUri = mqttServerUri;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPublishTopics(String publishTopics) {
        this.publishTopics = publishTopics;
    }

    public void setSubscribeTopics(HashMap<String, String> subscribeTopics) {
        this.subscribeTopics = subscribeTopics;
    }
}
