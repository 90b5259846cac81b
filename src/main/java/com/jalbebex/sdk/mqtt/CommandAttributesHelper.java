/*
 * Wraps one string value in a protobuf CommandAttributes message, built through its generated
 * builder.
 */
package com.jalbebex.sdk.mqtt;

import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

public final class CommandAttributesHelper {
    public static IotPacket.CommandAttributes createCommandAttributes(String commandAttrValue) {
        return IotPacket.CommandAttributes.newBuilder().setValue(commandAttrValue).build();
    }
}
