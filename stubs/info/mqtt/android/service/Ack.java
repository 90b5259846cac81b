// Stand-in for the Android MQTT service client (no version served): how received messages are
// acknowledged. This client hands each message to the callback as it arrives (AUTO_ACK).
package info.mqtt.android.service;

public enum Ack {
    AUTO_ACK,
    MANUAL_ACK
}
