package com.peltenix.server.transport.protobuf.legacy.protowrapper;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Protobuf wire encoding shared by the message classes of this package: a message writes its set
 * fields, and reads back the fields it knows, skipping the others.
 */
final class ProtoWire {

    interface Writer {
        void writeTo(CodedOutputStream out) throws IOException;
    }

    interface Reader {
        /** Reads one field; returns false when the field number is not one of the message's. */
        boolean read(int field, CodedInputStream in) throws IOException;
    }

    private ProtoWire() {
    }

    static byte[] toBytes(Writer writer) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            writer.writeTo(out);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
        }
    }

    static void parse(byte[] data, Reader reader) throws InvalidProtocolBufferException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        try {
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (!reader.read(tag >>> 3, in)) {
                    in.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }

    static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        if (value != null) {
            out.writeString(field, value);
        }
    }

    static void writeMessage(CodedOutputStream out, int field, byte[] message) throws IOException {
        if (message != null) {
            out.writeByteArray(field, message);
        }
    }

    /** Reads one value of a repeated int32 field, or all of them when the field is packed. */
    static void readInts(CodedInputStream in, List<Integer> values) throws IOException {
        if ((in.getLastTag() & 7) != WireFormat.WIRETYPE_LENGTH_DELIMITED) {
            values.add(in.readInt32());
            return;
        }
        int limit = in.pushLimit(in.readRawVarint32());
        while (in.getBytesUntilLimit() > 0) {
            values.add(in.readInt32());
        }
        in.popLimit(limit);
    }

    static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
