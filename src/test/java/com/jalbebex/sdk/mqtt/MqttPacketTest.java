/*
 * The first test builds an IotPacket with a command, registration id and attribute, carries its
 * bytes in an MqttMessage and parses them back into an MqttResponse. The second encodes a server
 * packet by hand with protobuf's CodedOutputStream and passes it to AppServerResponse, checking
 * that topic, registration id and command come out through a LiveData event.
 */
package com.jalbebex.sdk.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.jalbebex.sdk.model.vo.Event;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.io.ByteArrayOutputStream;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.camera.observer.MqttCommandUtils;

/** MQTT packets as they go out (MqttConnection.publish) and come back to the topic handlers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttPacketTest {

    @Test
    public void aPublishedPacketReadsBackWithItsCommand() throws Exception {
        IotPacket.Packet sent = IotPacket.Packet.newBuilder().setHeader(IotPacket.Header.newBuilder()
                .setCommand(CommandTypes.Commands.SET_MOTION_SENSITIVITY).setRegId("010877AABBCCDD")
                .setAttribute(CommandAttributesHelper.createCommandAttributes("3")).build()).build();
        // MqttMessage carries the serialized bytes as its payload, so parseFrom on that payload
        // restores the same packet.
        MqttMessage message = new MqttMessage(sent.toByteArray());

        MqttResponse response = new MqttResponse();
        response.setPacket(IotPacket.Packet.parseFrom(message.getPayload()));

        // assertSame holds because each protobuf enum constant is a single instance.
        assertSame(CommandTypes.Commands.SET_MOTION_SENSITIVITY, MqttCommandUtils.extractCommand(response));
        assertEquals("3", response.getPacket().getHeader().getAttribute().getValue());
    }

    @Test
    public void aServerPacketIsHandedOnWithItsRegistrationId() throws Exception {
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        CodedOutputStream h = CodedOutputStream.newInstance(header);
        // The header puts the command's enum number in field 1 and the registration id in field 4,
        // the tags the asserts below expect getHeaderv2 to read them from.
        h.writeEnum(1, CommandTypes.Commands.GET_TIME_ZONE.getNumber());
        h.writeString(4, "010877AABBCCDD");
        h.flush();
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        CodedOutputStream p = CodedOutputStream.newInstance(packet);
        // The header's encoded bytes go into field 1 of the packet as a length-delimited field,
        // the wire form of an embedded message, so they parse as the nested header.
        p.writeBytes(1, ByteString.copyFrom(header.toByteArray()));
        p.flush();

        MutableLiveData<Event<MqttResponse>> live = new MutableLiveData<>();
        // The response is delivered through the LiveData, not returned; it is read straight after,
        // so the value is already set when the call returns.
        new AppServerResponse().getMqttResponse("server/topic", new MqttMessage(packet.toByteArray()), live);

        MqttResponse response = live.getValue().getContentIfNotHandled();
        assertEquals("server/topic", response.getTopic());
        assertEquals("010877AABBCCDD", response.getRegId());
        assertSame(CommandTypes.Commands.GET_TIME_ZONE, response.getPacketV2().getHeaderv2().getCommand());
    }
}
