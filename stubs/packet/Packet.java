// Stand-in for the sleep-sensor device SDK's frame base (no version served; a device is not rebuilt):
// the members that app/device/tasks/Frame, its only subclass, uses. A packet holds its header, its
// message (a typed body block) and the byte buffer it is built in; each block writes and reads its
// own bytes.
package packet;

import java.nio.ByteBuffer;

public abstract class Packet {
    public ByteBuffer buffer;
    public PacketHeader head;
    public byte type;
    public Message payload;
    /** The CRC32 of the frame's bytes before it, written last. */
    public int crc;

    /** A body part with no bytes of its own. */
    public static class Block {
        public ByteBuffer encode(ByteBuffer buffer) {
            return buffer;
        }

        public ByteBuffer decode(ByteBuffer buffer) {
            return buffer;
        }
    }

    /** A body left unparsed: its bytes stay in the message's extra copy. */
    public static class RawBlock extends Block {
    }

    /** A reply body that starts with a status code byte; 0 is success. */
    public static class StatusBlock extends Block {
        public byte code;

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            buffer.put(code);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            code = buffer.get();
            return buffer;
        }
    }

    /** One chunk of a file upload: its offset in the file, its length and its bytes. */
    public static class PacketChunk extends Block {
        public int offset;
        public short length;
        public byte[] data;

        public PacketChunk(int offset, short length, byte[] data) {
            this.offset = offset;
            this.length = length;
            this.data = data;
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            buffer.putInt(offset);
            buffer.putShort(length);
            buffer.put(data, 0, length & 0xffff);
            return buffer;
        }
    }

    /** A body of three int values. */
    public static class TripleBlock extends Block {
        public int valueA;
        public int valueB;
        public int valueC;

        public TripleBlock() {
        }

        public TripleBlock(int valueA, int valueB, int valueC) {
            this.valueA = valueA;
            this.valueB = valueB;
            this.valueC = valueC;
        }
    }

    /** The fixed header of a packet: extension byte, packet type and sequence. */
    public abstract static class PacketHeader {
        /** The id of the next frame sent; it wraps after 256 frames. */
        public static byte nextId;
        public byte ext;
        public byte type;
        public byte sequence;

        public abstract ByteBuffer encode(ByteBuffer buffer);

        public abstract ByteBuffer decode(ByteBuffer buffer);
    }

    /** The message after the header: its type and body block, and the body's raw bytes. */
    public abstract static class Message {
        public byte type;
        public Block body;
        public short[] extra;

        public Message() {
        }

        public Message(byte type, Block body) {
            this.type = type;
            this.body = body;
        }

        public abstract ByteBuffer encode(PacketHeader head, ByteBuffer buffer);

        public abstract ByteBuffer decode(PacketHeader head, ByteBuffer buffer);
    }
}
