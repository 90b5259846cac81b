// Stand-in for the Android MQTT service client (no version served): it hands every call on to the
// served Paho asynchronous client, in this process instead of a bound Android service, keeping
// in-flight messages in memory. Paho's checked MqttException comes out as IllegalStateException.
package info.mqtt.android.service;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private final MqttAsyncClient client;

    public MqttAndroidClient(Context context, String serverURI, String clientId, Ack ackType) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getServerURI() {
        return client.getServerURI();
    }

    public String getClientId() {
        return client.getClientId();
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void setCallback(MqttCallback callback) {
        client.setCallback(callback);
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        try {
            return client.connect(options, userContext, callback);
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message) {
        try {
            return client.publish(topic, message);
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    public IMqttToken subscribe(String topic, int qos) {
        try {
            return client.subscribe(topic, qos);
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers null when there is no connection to end (also after close). */
    public IMqttToken disconnect() {
        if (!client.isConnected()) {
            return null;
        }
        try {
            return client.disconnect();
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Paho client holds no Android receivers, so there is nothing to unregister. */
    public void unregisterResources() {
    }

    /** Ends a connection that is still open, then frees the client. */
    public void close() {
        try {
            if (client.isConnected()) {
                client.disconnectForcibly();
            }
            client.close();
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }
}
