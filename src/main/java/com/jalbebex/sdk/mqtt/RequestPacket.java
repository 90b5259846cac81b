/*
 * The class holds a protobuf IotPacket.Packet next to the CommandTypes.Commands value it carries.
 * Both fields are null until their setters run, and nothing here checks that the command matches
 * the packet.
 */
package com.jalbebex.sdk.mqtt;

import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

/**
 * A packet waiting in a device's send queue, with the command it carries.
 */
public class RequestPacket {

    private CommandTypes.Commands command;
    private IotPacket.Packet packet;

    public CommandTypes.Commands getCommand() {
        return command;
    }

    public void setCommand(CommandTypes.Commands command) {
        this.command = command;
    }

    public IotPacket.Packet getPacket() {
        return packet;
    }

    public void setPacket(IotPacket.Packet packet) {
        this.packet = packet;
    }
}
