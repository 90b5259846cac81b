/*
 * Defines a binary frame format for talking to a device: an 8-byte header, an envelope carrying a
 * message type byte and a 16-bit sequence, and a family of body blocks that write and read their
 * fields in big-endian order on a shared ByteBuffer. Header builds and checks the header, stamping
 * it with a checksum from Crc8 over the bytes before the checksum byte. Envelope.decode combines
 * the header's type with the envelope's own type byte to choose a body block, keeps a copy of the
 * body bytes, then hands the buffer to that block. Encode and decode calls advance the same buffer
 * in field order, so a frame must be read in exactly the order it was written, and several blocks
 * run their ItemTable partway through their own layout. Many reply blocks check a status code and
 * read their remaining fields only when it is 0.
 */
package app.device.tasks;

import bf.Constants;
import device.Crc8;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import packet.Packet;

public class Frame extends Packet {
    public static final int MODE;

    static {
        MODE = 0;
    }

    /**
     * Every frame starts with its own 2048-byte buffer in big-endian order, the same order Header
     * uses for its scratch buffer, and a fresh Header that holds the default magic bytes and zero
     * fields.
     */
    public Frame() {
        buffer = ByteBuffer.allocate(2048);
        buffer.order(ByteOrder.BIG_ENDIAN);
        head = new Header();
    }

    @Override
    public String toString() {
        return "[TAG=j, head=" + head + ", msg=" + type + ""
                + payload + ", buffer=" + buffer + "]";
    }

    /**
     * Reply holding one flag byte. Encode writes nothing. Decode reads the flag only when the
     * parent decode leaves code at 0, so a non-zero code leaves flag at its previous value.
     */
    public static class FlagBlock extends StatusBlock {
        public byte flag;

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            super.decode(buffer);
            if (code == 0)
                flag = buffer.get();
            return buffer;
        }
    }

    /**
     * Lists (kind, size) pairs that describe the values or columns carried by DataBlock,
     * MsgDataBlock, ItemGridBlock and GridDataBlock. On the wire it is one count byte followed by
     * two bytes per item.
     */
    public static class ItemTable extends Block {
        public TableItem[] items;
        public byte count;

        public ItemTable() {
        }

        /**
         * One (kind, size) pair, written as two bytes in that order.
         */
        public static class TableItem {
            public byte kind;
            public byte size;

            public TableItem(byte kind, byte size) {
                this.kind = kind;
                this.size = size;
            }

        }

        /**
         * count is the item count truncated to one byte. So 3 items give 3, but 256 items give 0
         * while all 256 stay in items, and encode still writes every one of them.
         */
        public ItemTable(TableItem[] items) {
            count = (byte) (items.length & 0xff);
            this.items = items;
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            // With items null nothing is written, not even a count byte. Otherwise the stored
            // count, not items.length, is written, followed by kind then size for each item.
            if (items != null) {
                buffer.put(count);
                for (TableItem item : items) {
                    buffer.put(item.kind);
                    buffer.put(item.size);
                }
            }
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // The count byte is read as unsigned, so 0xFF gives 255 items and consumes 510 more
            // bytes. Any earlier items array is replaced.
            count = buffer.get();
            items = new TableItem[count & 0xff];
            for (int i = 0; i < items.length; ++i) {
                items[i] = new TableItem(buffer.get(), buffer.get());
            }
            return buffer;
        }
    }

    /**
     * Four-byte big-endian int body, which Envelope.decode picks for envelope type 1 under header
     * type 2.
     */
    public static class IntBlock extends Block {
        public int value;

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            buffer.putInt(value);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            value = buffer.getInt();
            return buffer;
        }
    }

    /**
     * Two big-endian ints, from then to, 8 bytes in all. NestedBlock creates this for kinds 0 and
     * 1.
     */
    public static class RangeBlock extends Block {
        public int from;
        public int to;

        public RangeBlock() {
        }

        public RangeBlock(int from, int to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            buffer.putInt(from);
            buffer.putInt(to);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            from = buffer.getInt();
            to = buffer.getInt();
            return buffer;
        }
    }

    /**
     * Ten bytes: start and end as ints, followed by a 16-bit step, read back in the same order.
     */
    public static class TimeStepBlock extends Block {
        public int startTime;
        public int endTime;
        public short step;

        public TimeStepBlock() {
        }

        public TimeStepBlock(int startTime, int endTime, short step) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.step = step;
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            buffer.putInt(startTime);
            buffer.putInt(endTime);
            buffer.putShort(step);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            startTime = buffer.getInt();
            endTime = buffer.getInt();
            step = buffer.getShort();
            return buffer;
        }
    }

    public static class EntryListBlock extends StatusBlock {
        public TimedEntry[] entries;

        /**
         * Reads its own code byte. When it is 0, a one-byte unsigned count follows, and each entry
         * takes five bytes: an id byte, then an int timestamp. A count of 2 therefore consumes 1 +
         * 2 × 5 = 11 bytes after the code.
         */
        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            code = buffer.get();
            if (code == 0) {
                entries = new TimedEntry[buffer.get() & 0xff];
                for (int i = 0; i < entries.length; ++i) {
                    entries[i] = new TimedEntry(buffer.get(), buffer.getInt());
                }
            }
            return buffer;
        }
    }

    public static class TimedEntry {
        public TimedEntry() {
        }

        public TimedEntry(byte id, int timestamp) {
        }
    }

    public static class PairBlock extends StatusBlock {
        public byte first;
        public byte second;

        /**
         * The two bytes follow the code only on success. With a non-zero code, just the code byte
         * is consumed and first and second keep their old values.
         */
        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            code = buffer.get();
            if (code == 0) {
                first = buffer.get();
                second = buffer.get();
            }
            return buffer;
        }
    }

    /**
     * Same wire shape as StatusListBlock: a count byte, then one type/value byte pair per item.
     */
    public static class DeviceStatusList extends Block {
        public byte count;
        public DeviceStatusItem2[] items;

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            // Writes nothing when items is null or empty. The count field is written as stored, so
            // it must agree with items.length for a reader to get the same number of pairs back.
            if (items != null && items.length > 0) {
                buffer.put(count);
                for (DeviceStatusItem2 item : items) {
                    buffer.put(item.type);
                    buffer.put(item.value);
                }
            }
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // The count is unsigned here. For example, 0x81 yields 129 items and reads 258 more
            // bytes.
            count = buffer.get();
            items = new DeviceStatusItem2[count & 0xff];
            for (int i = 0; i < items.length; ++i) {
                items[i] = new DeviceStatusItem2(buffer.get(), buffer.get());
            }
            return buffer;
        }

        public static class DeviceStatusItem2 {
            public byte type;
            public byte value;

            public DeviceStatusItem2() {
            }

            public DeviceStatusItem2(byte type, byte value) {
                this.type = type;
                this.value = value;
            }

            @Override
            public String toString() {
                return "DeviceStatusItem [type=" + type + ", value=" + value
                        + "";
            }

        }

        @Override
        public String toString() {
            return "DeviceStatus [count=" + count + ", items="
                    + Arrays.toString(items) + "]";
        }
    }

    /**
     * Body with no bytes on encode. Envelope.decode chooses it for envelope type 16 under header
     * type 2.
     */
    public static class EmptyPayload extends Block {

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            return buffer;
        }
    }

    /**
     * Wraps a DeviceStatusList and adds no bytes of its own.
     */
    public static class DeviceStatusRsp extends Block {
        public DeviceStatusList status;

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            // status must be set before encoding. Unlike decode, encode does not create it.
            status.encode(buffer);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // Reuses a list set beforehand; otherwise a new one is created before the bytes are
            // read into it.
            if (status == null) {
                status = new DeviceStatusList();
            }
            status.decode(buffer);
            return buffer;
        }

        @Override
        public String toString() {
            return "DeviceStatusRsp [status=" + status + "]";
        }
    }

    /**
     * A ten-byte fixed part (id and offset as ints, size as a short) followed by its ItemTable.
     */
    public static class DataBlock extends Block {
        public int id;
        public int offset;
        public short size;
        public ItemTable table;

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            // Returns null instead of the buffer, and writes nothing, when there is no table or
            // its count byte is not positive. Because count is a signed byte, a table built from
            // 128 to 255 items also lands here.
            if (table != null && table.count > 0) {
                buffer.putInt(id);
                buffer.putInt(offset);
                buffer.putShort(size);
                table.encode(buffer);
            } else {
                return null;
            }
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // A table set beforehand is reused and overwritten by the decoded count and items.
            if (table == null) {
                table = new ItemTable();
            }
            id = buffer.getInt();
            offset = buffer.getInt();
            size = buffer.getShort();
            table.decode(buffer);
            return buffer;
        }
    }

    /**
     * A kind byte followed by an inner block. The kind chooses the inner type only when decoding
     * without an inner block already set.
     */
    public static class NestedBlock extends Block {
        public byte kind;
        public Block inner;

        public NestedBlock() {
        }

        public NestedBlock(byte kind, Block inner) {
            this.kind = kind;
            this.inner = inner;
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            // Without an inner block nothing is written, not even the kind byte.
            if (inner != null) {
                buffer.put(kind);
                inner.encode(buffer);
            }
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            kind = buffer.get();
            // Only kinds 0 and 1 are known when no inner block was supplied
            if (inner == null) {
                switch (kind) {
                    default:
                        return null;
                    case 0:
                        inner = new RangeBlock();
                        break;
                    case 1:
                        inner = new RangeBlock();
                        break;
                }
            }
            // An inner block set beforehand is decoded whatever kind byte was read.
            inner.decode(buffer);
            return buffer;
        }
    }

    /**
     * Encode-side form of the same layout as NestedBlock: a type byte, then the inner block, or
     * nothing at all when inner is null.
     */
    public static class WrappedBlock extends Block {
        public byte type;
        public Block inner;

        public WrappedBlock() {
        }

        public WrappedBlock(byte type, Block inner) {
            this.type = type;
            this.inner = inner;
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            if (inner != null) {
                buffer.put(type);
                inner.encode(buffer);
            }
            return buffer;
        }
    }

    public static class ResponseBlock extends StatusBlock {
        public byte subtype;
        public int count;
        public Block[] entries;

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // A non-zero code stops after one byte. With code 0, a subtype byte decides the rest
            // of the layout.
            code = buffer.get();
            if (code == 0) {
                subtype = buffer.get();
                if (subtype == 0) {
                    // The count is read as a signed short but masked when sizing the array. So the
                    // bytes 0x80 0x00 store -32768 in count yet build 32768 entries, and each
                    // HistorySummary then consumes 11 bytes.
                    count = buffer.getShort();
                    entries = new HistorySummary[count & 0xFFFF];
                    for (int i = 0; i < entries.length; ++i) {
                        entries[i] = new HistorySummary();
                        entries[i].decode(buffer);
                    }
                    return buffer;
                } else {
                    // Only subtypes 0 and 1 are handled. Any other value returns null after the
                    // code and subtype bytes have already been consumed.
                    if (subtype != 1) {
                        return null;
                    }
                    // Subtype 1 consumes 14 bytes (a short, then three ints) and keeps only the
                    // first int, as count. entries is left as it was.
                    buffer.getShort();
                    int arg1 = buffer.getInt();
                    buffer.getInt();
                    buffer.getInt();
                    count = arg1;
                }
            }
            return buffer;
        }

        @Override
        public String toString() {
            return "" + code + ",type:" + subtype + ",count:" + count
                    + ",responseMsg:" + entries + "]";
        }
    }

    /**
     * Eleven bytes: a 4-byte start time, a 2-byte step, a 4-byte record count and one stop-mode
     * byte, decoded in the same order they are encoded.
     */
    public static class HistorySummary extends Block {
        public int startTime;
        public short timeStep;
        public int recordCount;
        public byte stopMode;

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            buffer.putInt(startTime);
            buffer.putShort(timeStep);
            buffer.putInt(recordCount);
            buffer.put(stopMode);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            startTime = buffer.getInt();
            timeStep = buffer.getShort();
            recordCount = buffer.getInt();
            stopMode = buffer.get();
            return buffer;
        }

        @Override
        public String toString() {
            return "HistorySummary [startTime=" + startTime + ", timeStep="
                    + timeStep + ", recordCount=" + recordCount + ", stopMode="
                    + stopMode + "";
        }
    }

    /**
     * A fixed-length prefix, an int message id, an ItemTable, and then one value per table item
     * whose wire form depends on that item's kind.
     */
    public static class MsgDataBlock extends Block {
        public byte[] prefix;
        public int msgId;
        public ItemTable table;
        public Object[] values;

        /**
         * The default prefix is 13 bytes. Decode reads exactly prefix.length bytes, so a block
         * built with the other constructor reads as many prefix bytes as its array holds.
         */
        public MsgDataBlock() {
            prefix = new byte[13];
        }

        public MsgDataBlock(byte[] prefix, int msgId, ItemTable table,
                            Object[] values) {
            this.prefix = prefix;
            this.msgId = msgId;
            this.table = table;
            this.values = values;
        }

        /**
         * table and values must both be set, with values[i] matched to table.items[i]. No values
         * follow the table when its count byte is not positive.
         */
        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            buffer.put(prefix);
            buffer.putInt(msgId);
            table.encode(buffer);
            if (table.count > 0) {
                Object[] vals = values;
                for (int i = 0; i < vals.length; ++i) {
                    // Kinds 2 and 3 go out as 4-byte ints and need Integer values. Kinds 0 and 1
                    // are byte arrays written at their full length, and other kinds write nothing.
                    // For example, items (2,4) and (0,3) with values 7 and a 3-byte array add 4 +
                    // 3 = 7 bytes after the table.
                    switch (table.items[i].kind) {
                        default:
                            break;
                        case 2: {
                            buffer.putInt(((Integer) vals[i]).intValue());
                        }
                        break;
                        case 0:
                        case 1: {
                            buffer.put((byte[]) vals[i]);
                        }
                        break;
                        case 3: {
                            buffer.putInt(((Integer) vals[i]).intValue());
                        }
                    }
                }
            }
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            if (table == null) {
                table = new ItemTable();
            }
            buffer.get(prefix);
            msgId = buffer.getInt();
            table.decode(buffer);
            if (table.count > 0) {
                // values is rebuilt on each decode. Byte-array kinds take their length from the
                // item's size byte, so an item (1, 6) reads six bytes, while unlisted kinds leave
                // a null slot and consume nothing.
                values = new Object[table.count];
                for (int i = 0; i < values.length; ++i) {
                    switch (table.items[i].kind) {
                        default:
                            break;
                        case 2: {
                            values[i] = Integer.valueOf(buffer.getInt());
                        }
                        break;
                        case 0:
                        case 1: {
                            values[i] = new byte[table.items[i].size];
                            buffer.get((byte[]) values[i]);
                        }
                        break;
                        case 3: {
                            values[i] = Integer.valueOf(buffer.getInt());
                        }
                    }
                }
            } else {
                // With no items, values is reset to null rather than kept from an earlier decode.
                values = null;
            }
            return buffer;
        }
    }

    public static class ShortListBlock extends Block {
        public int[] values;

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // Skips a 4-byte field and a 2-byte field this block does not keep, then reads a
            // signed 16-bit count.
            buffer.getInt();
            buffer.getShort();
            short count = buffer.getShort();
            // A count of 0, or one with the top bit set, reads nothing further and leaves values
            // as it was. Otherwise each entry is an unsigned 16-bit value, so 0xFFFF becomes
            // 65535.
            if (count > 0) {
                values = new int[count & 0xFFFF];
                for (int i = 0; i < values.length; ++i) {
                    values[i] = buffer.getShort() & 0xFFFF;
                }
            }
            return buffer;
        }
    }

    /**
     * A grid of count rows by table.count columns, where each column's byte width comes from the
     * matching item's size.
     */
    public static class ItemGridBlock extends Block {
        public int id;
        public short offset;
        public short count;
        public ItemTable table;
        public int[][] grid;

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            buffer.putInt(id);
            buffer.putShort(offset);
            buffer.putShort(count);
            table.encode(buffer);
            // Rows use the low byte of count. So count 3 with items of sizes 4 and 1 writes 3 × (4
            // + 1) = 15 bytes after the table. A column whose size is not 1, 2 or 4 writes
            // nothing, and grid must hold at least that many rows and columns.
            if (count > 0) {
                for (int i = 0; i < (count & 0xFF); ++i) {
                    for (int j = 0; j < table.count; ++j) {
                        switch (table.items[j].size) {
                            default:
                                break;
                            case 4: {
                                buffer.putInt(grid[i][j]);
                            }
                            break;
                            case 2: {
                                // Values are cut to the column width. For example, 70000 in a
                                // 2-byte column goes out as 70000 & 0xFFFF = 4464.
                                buffer.putShort((short) (grid[i][j] & 0xFFFF));
                            }
                            break;
                            case 1: {
                                buffer.put((byte) (grid[i][j] & 0xff));
                            }
                        }
                    }
                }
            }
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            if (table == null) {
                table = new ItemTable();
            }
            id = buffer.getInt();
            offset = buffer.getShort();
            count = buffer.getShort();
            table.decode(buffer);
            // Cells are read as unsigned, so a 2-byte 0xFFFF becomes 65535 and a 1-byte 0xFF
            // becomes 255. Columns of any other size consume nothing and stay 0. With a count of 0
            // or below, grid keeps its earlier value.
            if (count > 0) {
                grid = new int[count & 0xFF][table.count];
                for (int i = 0; i < grid.length; ++i) {
                    for (int j = 0; j < grid[0].length; ++j) {
                        switch (table.items[j].size) {
                            default:
                                break;
                            case 4: {
                                grid[i][j] = buffer.getInt();
                            }
                            break;
                            case 2: {
                                grid[i][j] = buffer.getShort() & 0xFFFF;
                            }
                            break;
                            case 1: {
                                grid[i][j] = buffer.get() & 0xFF;
                            }
                        }
                    }
                }
            }
            return buffer;
        }
    }

    public static class GridDataBlock extends StatusBlock {
        public int startTime;
        public int startIndex;
        public short count;
        public ItemTable table;
        public int[][] grid;

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            if (table == null) {
                table = new ItemTable();
            }
            // Code byte first. On 0, it reads a 4-byte start time, a 4-byte start index, a 16-bit
            // count and the ItemTable, all before the cells.
            code = buffer.get();
            if (code == 0) {
                startTime = buffer.getInt();
                startIndex = buffer.getInt();
                count = buffer.getShort();
                table.decode(buffer);
                if (count > 0) {
                    // Rows use all 16 bits of count. The 1- and 2-byte cells are cast back to
                    // signed, so 0xFFFF and 0xFF both read as -1, while 4-byte cells are taken as
                    // they are. This differs from ItemGridBlock, which keeps them unsigned.
                    grid = new int[count & 0xFFFF][table.count];
                    for (int i = 0; i < grid.length; ++i) {
                        for (int j = 0; j < grid[0].length; ++j) {
                            switch (table.items[j].size) {
                                default:
                                    break;
                                case 4: {
                                    grid[i][j] = buffer.getInt();
                                }
                                break;
                                case 2: {
                                    grid[i][j] = (short) (buffer.getShort() & 0xFFFF);
                                }
                                break;
                                case 1: {
                                    grid[i][j] = (byte) (buffer.get() & 0xFF);
                                }
                            }
                        }
                    }
                } else {
                    // A non-positive count clears grid. With a non-zero code, none of these fields
                    // change.
                    grid = null;
                }
            }
            return buffer;
        }

        @Override
        public String toString() {
            return "" + code + ",startTime:" + startTime + ",startIndex:"
                    + startIndex + ",count:" + count + "";
        }
    }

    public static class FourByteBlock extends StatusBlock {
        public byte first;
        public byte second;
        public byte third;
        public byte fourth;

        /**
         * Writes the four bytes with no code byte. Decode, by contrast, expects the parent's code
         * first and reads the four bytes only when it is 0.
         */
        @Override
        public ByteBuffer encode(ByteBuffer buffer) {

            buffer.put(this.first);
            buffer.put(this.second);
            buffer.put(this.third);
            buffer.put(this.fourth);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            super.decode(buffer);
            if (code == 0) {
                this.first = buffer.get();
                this.second = buffer.get();
                this.third = buffer.get();
                this.fourth = buffer.get();
            }
            return buffer;
        }
    }

    public static class TimestampBlock extends StatusBlock {
        public int timestamp;

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // Five bytes on success: the code, then a 4-byte timestamp. Any other code leaves
            // timestamp unchanged.
            code = buffer.get();
            if (code == 0) {
                timestamp = buffer.getInt();
            }
            return buffer;
        }

        @Override
        public String toString() {
            return "" + code + ",timestamp:" + timestamp + "";
        }
    }

    public static class PairedVersionBlock extends TripleBlock {
        public Version primary;
        public Version secondary;

        public PairedVersionBlock() {
        }

        public PairedVersionBlock(Version primary, Version secondary, int v1,
                                  int v2, int v3) {
            super(v1, v2, v3);
            this.primary = primary;
            this.secondary = secondary;
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            // Both versions are required; if either is missing nothing is written. Otherwise it
            // writes 16 bytes: the two major/minor pairs, then the parent's valueA, valueB and
            // valueC as ints.
            if ((secondary == null) || (primary == null)) {
                return buffer;
            }

            buffer.put(primary.major);
            buffer.put(primary.minor);
            buffer.put(secondary.major);
            buffer.put(secondary.minor);
            buffer.putInt(valueA);
            buffer.putInt(valueB);
            buffer.putInt(valueC);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            return null;
        }
    }

    public static class VersionBlock extends StatusBlock {
        public Version start;
        public Version end;

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // On code 0 it fills start and then end, each as a major byte then a minor byte. The
            // Version objects are created only if absent, so ones set beforehand are reused.
            code = buffer.get();
            if (code == 0) {
                if (start == null) {
                    start = new Version();
                }
                if (end == null) {
                    end = new Version();
                }
                start.major = buffer.get();
                start.minor = buffer.get();
                end.major = buffer.get();
                end.minor = buffer.get();
            }
            if (end != null) {
                String.format("", Integer.valueOf(end.major & 0xFF));
                String.format("", Integer.valueOf(end.minor & 0xFF));
            }
            return buffer;
        }

        @Override
        public String toString() {
            return "" + code + start + end;
        }
    }

    /**
     * Two signed bytes. toString prints them signed, so 0xFF shows as -1.
     */
    public static class Version {
        public byte major;
        public byte minor;

        public Version() {
        }

        public Version(byte major, byte minor) {
            this.major = major;
            this.minor = minor;
        }

        @Override
        public String toString() {
            return "major:" + major + ",minor:" + minor;
        }
    }

    public static class ProductInfo extends StatusBlock {
        public byte hardwareMainVer;
        public byte hardwareMinorVer;
        public byte softwareMainVer;
        public byte softwareMinorVer;
        public int productTime;
        public String deviceId;
        public String version;

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            // Encode sends only the code byte, whereas decode expects a 21-byte body after the
            // code.
            buffer.put(code);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            super.decode(buffer);
            byte[] vals = new byte[13];
            // On code 0 it reads four version bytes, a 4-byte production time and 13 bytes of
            // device id: 4 + 4 + 13 = 21 bytes.
            if (code == 0) {
                hardwareMainVer = buffer.get();
                hardwareMinorVer = buffer.get();
                softwareMainVer = buffer.get();
                softwareMinorVer = buffer.get();
                productTime = buffer.getInt();
                buffer.get(vals);
                String countText = "";
                // All 13 id bytes are decoded with the platform default charset, so any zero bytes
                // remain as characters in deviceId.
                deviceId = new String(vals);
                StringBuilder value = new StringBuilder("01.");
                value.append(String.format(countText, softwareMainVer));
                value.append(".");
                value.append(String.format(countText, softwareMinorVer));
                version = value.toString();
            }
            return buffer;
        }

        @Override
        public String toString() {
            return "MsgDeviceProductInfo [hardwareMainVer=" + hardwareMainVer
                    + ", hardwareMinorVer=" + hardwareMinorVer
                    + ", softwareMainVer=" + softwareMainVer
                    + ", softwareMinorVer=" + softwareMinorVer
                    + ", productTime=" + productTime + ", deviceId=" + deviceId
                    + "";
        }
    }

    public static class StatusReply extends StatusBlock {
        public byte status;

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // One status byte follows a zero code. Otherwise only the code byte is consumed.
            code = buffer.get();
            if (code == 0) {
                status = buffer.get();
            }
            return buffer;
        }

        @Override
        public String toString() {
            return "" + code + ",status:" + status + "";
        }
    }

    public static class EmptyBlock extends Block {
        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            // Always emits five zero bytes, a zero int then a zero byte, so this body is never
            // empty on the wire.
            buffer.putInt(0);
            buffer.put((byte) 0);
            return buffer;
        }
    }

    public static class CountBlock extends StatusBlock {
        public short count;

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // A zero code is followed by a signed 16-bit count, so 0xFFFF reads as -1.
            code = buffer.get();
            if (code == 0) {
                count = buffer.getShort();
            }
            return buffer;
        }

        @Override
        public String toString() {
            return "" + code + ",count:" + count;
        }
    }

    public static class StatusListBlock extends Block {
        public byte count;
        public StatusListItem[] items;

        public StatusListBlock() {
        }

        /**
         * Single-item form. count is set to 1 so encode writes a count byte that matches the one
         * pair.
         */
        public StatusListBlock(StatusListItem item) {
            count = 1;
            this.items = new StatusListItem[]{item};
        }

        public static class StatusListItem {
            public byte type;
            public byte value;

            public StatusListItem(byte type1, byte value1) {
                this.type = type1;
                this.value = value1;
            }
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {

            // Nothing is written for a null or empty list. The stored count byte, not
            // items.length, comes before the pairs.
            if (items != null && items.length > 0) {
                buffer.put(count);
                for (StatusListItem item : items) {
                    buffer.put(item.type);
                    buffer.put(item.value);
                }
            }

            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            // The count byte is taken as unsigned when sizing the array, and each item consumes
            // two bytes, type then value.
            count = buffer.get();
            items = new StatusListItem[count & 0xFF];
            for (int i = 0; i < items.length; i++) {
                items[i] = new StatusListItem(buffer.get(), buffer.get());
            }
            return buffer;
        }
    }

    /**
     * Writes no body bytes. Envelope.decode chooses it for envelope type 17 under header type 2.
     */
    public static class NoOpBlock extends Block {
        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            return buffer;
        }
    }

    public static class ShortBlock extends StatusBlock {
        public short value;
        public byte mode;
        public byte level;

        /**
         * Encode writes four bytes (the short value, mode, then level) with no code byte. Decode
         * reads the same four bytes only after a zero code.
         */
        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            buffer.putShort(value);
            buffer.put(mode);
            buffer.put(level);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            super.decode(buffer);
            if (code == 0) {
                value = buffer.getShort();

                mode = buffer.get();

                level = buffer.get();
            }
            return buffer;
        }
    }

    public static class StatusBlock2 extends StatusBlock {
        public byte flag;
        public byte mode;
        public byte level;
        public short value;

        public StatusBlock2() {
        }

        /**
         * The arguments are narrowed by casts: true becomes 1, mode 300 becomes 44, and value
         * 70000 becomes 4464.
         */
        public StatusBlock2(boolean flag, int mode, int level, int value) {
            this.flag = (byte) (flag ? 1 : 0);
            this.mode = (byte) mode;
            this.level = (byte) level;
            this.value = (short) value;
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {

            // Five bytes: flag, mode, level, then value as a 2-byte short. Decode reads them in
            // the same order after a zero code.
            buffer.put(this.flag);
            buffer.put(this.mode);
            buffer.put(this.level);
            buffer.putShort(this.value);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            super.decode(buffer);
            if (code == 0) {
                flag = buffer.get();

                mode = buffer.get();

                level = buffer.get();

                value = buffer.getShort();
            }
            return buffer;
        }
    }

    public static class ConfigBlock extends StatusBlock {
        public byte param1;
        public byte param2;
        public byte param3;
        public byte param4;
        public byte index;

        public ConfigBlock() {
            // -1 marks an unset index, so encode writes nothing until an index is set or decoded.
            index = -1;
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            // An index from 0 to 127 writes five bytes: the index, then the four params. A decoded
            // index of 128 or more is a negative byte, so it also suppresses encoding.
            if (index >= 0) {
                buffer.put(index);
                buffer.put(param1);
                buffer.put(param2);
                buffer.put(param3);
                buffer.put(param4);
            }
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            super.decode(buffer);
            if (code == 0) {

                index = buffer.get();

                param1 = buffer.get();
                param2 = buffer.get();
                param3 = buffer.get();
                param4 = buffer.get();
            }
            return buffer;
        }
    }

    /**
     * Eight-byte frame header: two magic bytes, a 2-byte length, then ext, type and sequence, and
     * finally a checksum byte, all big-endian.
     */
    public static class Header extends PacketHeader {
        public byte[] magic;
        /**
         * Eight-byte buffer reused by init to compute the checksum and by isValid to parse raw
         * header bytes.
         */
        public ByteBuffer scratch;
        public short length;
        public byte checksum;

        /**
         * Sets the magic bytes to 18 and -17 and every other field to 0. The checksum stays 0
         * until init runs.
         */
        public Header() {
            magic = new byte[2];
            this.scratch = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
            this.magic[0] = 18;
            this.magic[1] = -17;
            this.length = 0;
            this.ext = 0;
            this.type = 0;
            this.sequence = 0;
            this.checksum = 0;
        }

        /**
         * Masks the length to 16 bits before init, so 70000 is stored as 4464. init then fills
         * type and sequence and computes the checksum.
         */
        public Header(int length1, byte type1, byte sequence1) {
            this();
            init((short) (length1 & 65535), type1, sequence1);
        }

        @Override
        public ByteBuffer encode(ByteBuffer buffer) {
            ((Buffer) buffer).position(0);
            // Because the position was just reset to 0, the header always lands at the start of
            // the buffer, whatever was written there before. Encode leaves the position at 8.
            buffer.put(this.magic);

            buffer.putShort(this.length);
            buffer.put(this.ext);

            buffer.put(this.type);
            buffer.put(this.sequence);

            buffer.put(this.checksum);
            return buffer;
        }

        @Override
        public ByteBuffer decode(ByteBuffer buffer) {
            ((Buffer) this.scratch).position(0);

            // The scratch position is reset first because isValid passes scratch itself as the
            // buffer to read, already advanced by its put. After the reset, the eight fields are
            // read from its start.
            this.magic[0] = buffer.get();
            this.magic[1] = buffer.get();

            this.length = buffer.getShort();
            this.ext = buffer.get();

            this.type = buffer.get();
            this.sequence = buffer.get();

            this.checksum = buffer.get();
            return buffer;
        }

        /**
         * Returns false for null or any length other than 8. Otherwise it parses the bytes into
         * this header's fields, overwriting them even when the check fails, and compares the
         * checksum byte with Crc8.crc8 given a count of 7, the bytes ahead of the checksum.
         */
        public boolean isValid(byte[] head) {
            if ((head == null) || (head.length != 8)) {
                return false;
            }
            ((Buffer) this.scratch).clear();
            this.scratch.put(head);
            decode(this.scratch);
            byte crc = Crc8.crc8((byte) 0, head, 7);
            if (this.checksum == crc) {
                return true;
            }
            return false;
        }

        /**
         * Writes the header, with its current checksum, into scratch. It then replaces checksum
         * with Crc8.crc8 over scratch's first seven bytes, so the old checksum at index 7 is left
         * out of the count. Call it again after changing any field.
         */
        public void init(short length1, byte type1, byte sequence1) {
            this.magic[0] = 18;
            this.magic[1] = -17;

            this.length = length1;
            this.ext = 0;

            this.type = type1;
            this.sequence = sequence1;
            // encode rewinds scratch to position 0, so init can run repeatedly without overflowing
            // the eight-byte buffer.
            encode(this.scratch);
            byte crc = Crc8.crc8((byte) 0, this.scratch.array(), 7);
            this.checksum = crc;
        }

        @Override
        public String toString() {
            return "len:" + this.length + "" + this.ext + ""
                    + ",type:" + this.type + ",senquence:"
                    + this.sequence + "";
        }
    }

    /**
     * Carries a message type byte and a 16-bit sequence ahead of the body. The header's type
     * decides whether these three bytes are on the wire at all.
     */
    public static class Envelope extends Message {
        public static short counter;
        public short sequence;

        public Envelope(byte type, short sequence, Block body) {
            super(type, body);
            this.sequence = sequence;
        }

        public Envelope() {
        }

        @Override
        public ByteBuffer encode(PacketHeader head, ByteBuffer buffer) {
            // Header type 0 frames carry no type or sequence, so these three bytes are written
            // only for a null header or any other type. The result is whatever the body's encode
            // returns, which is null for a DataBlock with an empty table.
            if ((head == null) || (head.type != 0)) {
                buffer.put(this.type);
                buffer.putShort(this.sequence);
            }
            ByteBuffer value = this.body.encode(buffer);
            return value;
        }

        @Override
        public ByteBuffer decode(PacketHeader head, ByteBuffer buffer) {
            int mode = MODE;
            byte headType = head.type;
            int level = Constants.logLevel;
            // Under header type 0, no type or sequence is read and the body is always a
            // StatusBlock.
            if (headType == 0) {
                this.body = new StatusBlock();
            } else {
                this.type = buffer.get();
                this.sequence = buffer.getShort();
                // The body depends on both the envelope type and the header type. Header types 2
                // and 3 select different bodies for the same envelope type, and header type 1 is
                // used by types 5, 6, 7, 29 and 50. For example, type 11 decodes a DataBlock under
                // header 2 and a GridDataBlock under header 3, and returns null under any other
                // header.
                switch (this.type) {
                    case 0:
                        if (head.type == 2) {
                            this.body = new MsgDataBlock();
                        } else if (head.type == 3) {
                            this.body = new TimestampBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 1:
                        if (head.type == 2) {
                            this.body = new IntBlock();
                        } else if (head.type == 3) {
                            this.body = new TimestampBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 5:
                        if (head.type == 1) {
                            this.body = new DeviceStatusRsp();
                        } else {
                            return null;
                        }
                        break;
                    case 6:
                        if (head.type == 1) {
                            this.body = new StatusListBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 7:
                        if (head.type == 1) {
                            this.body = new ItemGridBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 9:
                        if (head.type == 2) {
                            this.body = new NestedBlock();
                        } else if (head.type == 3) {
                            this.body = new ResponseBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 11:
                        if (head.type == 2) {
                            this.body = new DataBlock();
                        } else if (head.type == 3) {
                            this.body = new GridDataBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 12:
                        if (head.type == 2) {
                            this.body = new TimeStepBlock();
                        } else if (head.type == 3) {
                            this.body = new GridDataBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 16:
                        if (head.type == 2) {
                            this.body = new EmptyPayload();
                        } else if (head.type == 3) {
                            this.body = new StatusBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 17:
                        if (head.type == 2) {
                            this.body = new NoOpBlock();
                        } else if (head.type == 3) {
                            this.body = new EntryListBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 20:
                        // For types 20, 21, 26, 27, 28, 31, 33, 35, 36, 38, 39, 48, 49 and 50, an
                        // unmatched header type neither returns null nor replaces body. Whatever
                        // body the envelope already holds is then decoded.
                        if (head.type == 3) {
                            this.body = new VersionBlock();
                        }
                        break;
                    case 21:
                        if (head.type == 3) {
                            this.body = new CountBlock();
                        }
                        break;
                    case 25:
                        if (head.type == 2) {
                            this.body = new EmptyBlock();
                        } else if (head.type == 3) {
                            this.body = new StatusBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 26:
                        if (head.type == 3) {
                            this.body = new StatusReply();
                        }
                        break;
                    case 27:
                        if (head.type == 3) {
                            this.body = new ProductInfo();
                        }
                        break;
                    case 28:
                        if (head.type == 3) {
                            this.body = new PairBlock();
                        }
                        break;
                    case 29:
                        if (head.type == 1) {
                            this.body = new ShortListBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 30:
                        if (head.type == 2) {
                            this.body = new FourByteBlock();
                        } else if (head.type == 3) {
                            this.body = new StatusBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 31:
                        if (head.type == 3) {
                            this.body = new FourByteBlock();
                        }
                        break;
                    case 32:
                        if (head.type == 2) {
                            this.body = new ConfigBlock();
                        } else if (head.type == 3) {
                            this.body = new StatusBlock();
                        } else {
                            return null;
                        }
                        break;
                    case 33:
                        if (head.type == 3) {
                            this.body = new ConfigBlock();
                        }
                        break;
                    case 34:
                        // Type 34 takes a RawBlock whatever the header type.
                        this.body = new RawBlock();
                        break;
                    case 35:
                    case 48:
                        if (head.type == 3) {
                            this.body = new StatusBlock();
                        }
                        break;
                    case 36:
                    case 49:
                        if (head.type == 3) {
                            this.body = new StatusBlock2();
                        }
                        break;
                    case 38:
                        if (head.type == 2) {
                            this.body = new ShortBlock();
                        } else if (head.type == 3) {
                            this.body = new StatusBlock();
                        }
                        break;
                    case 39:
                        if (head.type == 3) {
                            this.body = new ShortBlock();
                        }
                        break;
                    case 50:
                        if (head.type == 1) {
                            this.body = new FlagBlock();
                        }
                        break;
                    default:
                        // Unlisted envelope types fall back to a plain Block instead of returning
                        // null.
                        this.body = new Block();
                        break;
                }
            }
            // Records where the body starts so the buffer can be rewound after the copy below.
            int bodyStart = buffer.position();

            // Keep a copy of the remaining bytes, excluding the 4-byte trailer
            int bodyLen = buffer.limit() - 4 - bodyStart;
            // For example, a limit of 30 with the body at position 10 copies 16 bytes, each stored
            // as 0 to 255 in a short. The position then goes back to bodyStart so the body block
            // decodes the same bytes. With nothing between the body start and the trailer, extra
            // is left untouched.
            if (bodyLen > 0) {
                short[] buf = new short[bodyLen];
                for (int i = 0; i < bodyLen; ++i) {
                    buf[i] = (short) (buffer.get() & 0xFF);
                }
                this.extra = buf;
                ((Buffer) buffer).position(bodyStart);
            }

            // Returns the body's result, which is null when a body such as NestedBlock or
            // ResponseBlock meets a kind or subtype it does not handle.
            ByteBuffer value = this.body.decode(buffer);
            return value;
        }

        @Override
        public String toString() {
            return "type:" + type + ",senquence:" + sequence + "";
        }
    }
}
