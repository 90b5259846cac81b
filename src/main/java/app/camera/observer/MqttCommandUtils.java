/*
 * Reads the command type from an MQTT response by walking from its packet to the header.
 */
package app.camera.observer;

import com.jalbebex.sdk.mqtt.MqttResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;

public final class MqttCommandUtils {

    public static CommandTypes.Commands extractCommand(MqttResponse response) {
        return response.getPacket().getHeader().getCommand();
    }
}
