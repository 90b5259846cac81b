package com.peltenix.server.transport.protobuf.legacy.protowrapper;

import com.google.protobuf.Internal;

/**
 * Status codes that a device or the server puts in a packet header. Proto enum: the first value is
 * the default of an unset field.
 */
public final class ResponseCodes {

    private ResponseCodes() {
    }

    public enum StatusCodes implements Internal.EnumLite {
        OK(0),
        TIMEOUT(1),
        MVR_QUOTA_EXCEEDED(2);

        private final int value;

        StatusCodes(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        public static StatusCodes forNumber(int value) {
            for (StatusCodes code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return null;
        }
    }
}
