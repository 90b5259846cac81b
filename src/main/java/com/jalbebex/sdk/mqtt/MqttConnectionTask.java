/*
 * Binds an MqttConnection operation to a Runnable, chosen by index. Index 0 connects, index 1 runs
 * the certificate download task, and any other value runs the task that deletes local MQTT
 * details.
 */
package com.jalbebex.sdk.mqtt;

public final /* synthetic */ class MqttConnectionTask implements Runnable {
    public final /* synthetic */ int index;

    public final /* synthetic */ MqttConnection mqttConnection;

    public /* synthetic */ MqttConnectionTask(MqttConnection mqttConnection, int index) {
        this.index = index;
        this.mqttConnection = mqttConnection;
    }

    @Override
    public final void run() {
        switch(this.index) {
            case 0:
                mqttConnection.connect();
            break;
            case 1:
                MqttConnection.runDownloadMqttCertificatesTask(mqttConnection);
            break;
            default:
                MqttConnection.runDeleteMqttLocalDetailsTask(mqttConnection);
            break;
        }
    }
}
