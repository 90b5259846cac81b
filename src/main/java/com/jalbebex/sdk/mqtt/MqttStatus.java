/*
 * Three connection states, read either as a snapshot or as LiveData.
 */
package com.jalbebex.sdk.mqtt;

public enum MqttStatus {
    CONNECTED,
    IN_PROGRESS,
    DISCONNECTED
}
