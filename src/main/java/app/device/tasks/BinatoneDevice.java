/*
 * Turns a raw byte stream from the device into frames and builds outgoing frames in the same
 * layout. feedBytes runs a two-state parser. While idle it slides a ring buffer over the input
 * looking for a valid header; once one is found it fills a buffer sized to the frame length,
 * checks the trailing CRC32 and decodes the frame. Decoded frames whose header type is 1 become
 * CallbackData passed to notifyData. All other frames are handed to the pending request that
 * registered their sequence id. The monitoring2 flag and its timer are shared between the
 * real-time branch and ResetStateTask.
 */
package app.device.tasks;

import android.content.Context;
import android.os.SystemClock;

import ye.SummaryListener;
import ye.Command;
import ye.RealTimeDataType;
import packet.Packet;
import transport.Transport;
import bf.Constants;
import com.pelrerex.sdk.binatone.domain.RealTimeData;
import com.pelrerex.sdk.binatone.domain.Summary;
import device.BaseConnection;
import device.CallbackData;
import device.ConnectionState;
import transport.PendingCallbacks;
import device.RingBuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.CRC32;

public class BinatoneDevice extends Transport implements RealTimeDataType {

    public static BinatoneDevice instance;

    public BinatoneDevice(Context context) {
        super(context);
    }

    /**
     * Set to false on creation; nothing in this class reads or writes them after that.
     */
    public boolean connected = false, monitoring = false;

    @Override
    public void setState(ConnectionState state) {
        super.setState(state);
    }

    /**
     * Holds the eight candidate header bytes copied out of the ring buffer once it fills.
     */
    public byte[] headerBytes = new byte[8];
    /**
     * Nine-byte sliding window over incoming bytes while no frame is being received.
     */
    public RingBuffer ringBuffer = new RingBuffer(9);
    /**
     * Reused for every header check, and its length then sizes the frame buffer.
     */
    public Frame.Header headerTemplate = new Frame.Header();
    /**
     * Selects the parser state: false means hunting for a header, true means filling buffer with
     * the frame body.
     */
    public boolean receiving = false;
    public Frame frame; // the frame to build
    public ByteBuffer buffer; // buffer which holds the frame being built

    @Override
    public void feedBytes(byte[] buf) {
        for (byte b : buf) {
            // try read header
            if (!receiving) {
                RingBuffer rb = ringBuffer;
                byte[] frameHeader = headerBytes;
                Frame.Header header = headerTemplate;

                // write
                if (!rb.isFull()) {
                    rb.buffer[rb.writeIndex] = b;
                    rb.writeIndex = (rb.writeIndex + 1) % rb.capacity();
                }

                // try reading the header
                boolean readHeader = false;
                if (rb.isFull()) {
                    // Bytes 0 and 1 must equal the fixed marker values and byte 4 must be zero
                    // before the stricter isValid check is tried.
                    if (rb.peek(0) == 0x12 && rb.peek(1) == (byte) 0xEF && rb.peek(4) == 0x00) {
                        for (int i = 0; i < rb.capacity() - 1; i++) {
                            frameHeader[i] = rb.peek(i);
                        }
                        // On success the window is zeroed and its indexes reset, so the next
                        // frame's search starts from an empty window.
                        if (header.isValid(frameHeader)) {
                            // clear the ring buffer
                            rb.writeIndex = 0;
                            rb.readIndex = 0;
                            int capacity = rb.capacity();
                            for (int i = 0; i < capacity; i++) {
                                rb.buffer[i] = 0;
                            }
                            readHeader = true;
                        } else {
                            // The marker matched but the header did not, so two bytes are dropped
                            // and the search goes on from the next candidate position.
                            rb.read();
                            rb.read();
                        }
                    } else {
                        // No marker at the front, so one byte is dropped and the window slides
                        // forward by one position.
                        rb.read();
                    }
                }
                if (readHeader) {
                    receiving = true;
                    frame = new Frame();
                    // reserve enough space for whole packet.
                    buffer = ByteBuffer.allocate(headerTemplate.length).order(ByteOrder.BIG_ENDIAN);
                    buffer.limit(headerTemplate.length);
                    buffer.position(0);
                    ((Frame.Header) frame.head).isValid(headerBytes);
                    buffer.put(headerBytes);
                }
            } else { // reading packet
                // Receiving state: bytes are copied until position reaches the frame length, and
                // only then is the frame checked.
                if (buffer.position() < buffer.limit()) {
                    buffer.put(b);
                }
                if (buffer.position() == buffer.limit()) {
                    // whole packet received
                    receiving = false;
                    buffer.position(0);

                    // the last four bytes hold the CRC32 of the rest
                    boolean crcOk = false;
                    if (buffer != null) {
                        CRC32 crc = new CRC32();
                        // The CRC covers every byte except the last four, which are read back as a
                        // big-endian int. For a 24-byte frame, bytes 0 to 19 are hashed and
                        // compared with the int at offset 20.
                        crc.update(buffer.array(), 0, buffer.limit() - 4);
                        crcOk = (int) (crc.getValue() & 0xffffffffL) == buffer.getInt(buffer.limit() - 4);
                    }

                    boolean parseOk = false;
                    if (buffer != null) {
                        frame.head = new Frame.Header();
                        frame.payload = new Frame.Envelope();
                        frame.head.decode(buffer);
                        if (frame.payload.decode(frame.head, buffer) != null) {
                            frame.crc = buffer.getInt(buffer.limit() - 4);
                        }
                        parseOk = true;
                    }

                    // Frames failing the CRC are dropped silently, and the parser is already back
                    // in the header-hunting state.
                    if (crcOk && parseOk) {
                        // Header type 1 marks frames the device sends on its own. They are turned
                        // into CallbackData here rather than matched to a request.
                        if (frame.head.type == 1) {
                            CallbackData result = new CallbackData();
                            result.status = 0;
                            byte kind = frame.head.type;
                            short[] data = frame.payload.extra;
                            byte type = frame.payload.type;
                            // Each payload type sets result.type and result.result differently.
                            // Type 29 leaves both unset but is still passed to notifyData.
                            if (type == 50) {
                                Frame.FlagBlock block = (Frame.FlagBlock) frame.payload.body;
                                result.type = SUMMARY_FLAG;
                                result.result = block.flag;
                            }
                            else if (type == 5) { // device status report
                                Frame.DeviceStatusRsp block = (Frame.DeviceStatusRsp) frame.payload.body;
                                Objects.toString(block);
                                int logLevel = Constants.logLevel;

                                // Each status item is fanned out to every registered
                                // SummaryListener in list order.
                                if (block != null && block.status != null && block.status.count > 0) {
                                    for (Frame.DeviceStatusList.DeviceStatusItem2 item : block.status.items) {
                                        for (SummaryListener l : listeners) {
                                            l.onStatus(item.type, item.value);
                                        }
                                    }
                                }

                                // acknowledge the report
                                Packet f = BinatoneDevice.this.buildFrame(
                                        (byte) 0, frame.head.sequence, frame.payload.type,
                                        ((Frame.Envelope) frame.payload).sequence, new Packet.StatusBlock());
                                BinatoneDevice.this.send(f);
                            } else if (type == 28) {
                                Frame.PairBlock block = (Frame.PairBlock) frame.payload.body;
                                result.type = BATTERY;
                                result.result = block.second;
                            }
                            else if (type == 7) {
                                Frame.ItemGridBlock block = (Frame.ItemGridBlock) frame.payload.body;
                                if (block != null) { // monitoring
                                    RealTimeData rtd = new RealTimeData();
                                    // Only the first grid row is read. Each column's meaning comes
                                    // from the table item at the same index, so the table must
                                    // have at least as many items as the row has values.
                                    int[] values = block.grid[0];
                                    for (int i = 0; i < values.length; i++) {
                                        Frame.ItemTable.TableItem item = block.table.items[i];
                                        switch (item.kind) {
                                            case 0:
                                                rtd.setBreathRate((short) (values[i] & 0xffff));
                                                break;
                                            case 1:
                                                rtd.setHeartRate((short) (values[i] & 0xffff));
                                                break;
                                            case 2:
                                                rtd.setStatus((byte) (values[i] & 0xff));
                                                break;
                                            case 3:
                                                rtd.setStatusValue(values[i]);
                                                break;
                                        }
                                    }
                                    rtd.toString();
                                    int logLevel = Constants.logLevel;

                                    // The first sample with status 4 or 6 is reported unchanged
                                    // and starts a monitorTimeoutMs timer. Until ResetStateTask
                                    // clears monitoring2, every later sample is reported as status
                                    // 1 with zero heart and breath rates.
                                    if (!monitoring2) {
                                        if (rtd.getStatus() == 4 || rtd.getStatus() == 6) {
                                            monitoring2 = true;
                                            // Any earlier timer is cancelled so only one reset is
                                            // pending at a time.
                                            if (timer != null) {
                                                timer.cancel();
                                                timer.purge();
                                            }
                                            timer = new Timer();
                                            TimerTask task = new ResetStateTask();
                                            timer.schedule(task, monitorTimeoutMs);
                                        }
                                    } else {
                                        rtd.setStatus((byte) 1);
                                        rtd.setHeartRate((short) 0);
                                        rtd.setBreathRate((short) 0);
                                    }
                                    result.type = REAL_TIME_DATA;
                                    result.result = rtd;
                                }
                            } else if (type == 26) {
                                Frame.StatusReply block = (Frame.StatusReply) frame.payload.body;
                                result.type = DEVICE_STATUS;
                                result.result = block.status == 1 ? (byte) 0x01 : (byte) 0x00;
                            }
                            else if (type != 29) {
                                result.type = type;
                                result.result = frame.payload.body;
                            }
                            notifyData(result);
                        } else {
                            // route to pending request
                            PendingCallbacks callbacks = pendingCallbacks;
                            byte id = frame.head.sequence;
                            String key = String.valueOf(id);
                            if (callbacks.ids.contains(key)) {
                                callbacks.put((int) id, frame);
                                callbacks.ids.remove(key);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Packet createPacket(byte kind, byte cmd, Packet.Block block) {
        // Header ids come from a shared static counter, locked so concurrent callers never get the
        // same value.
        byte id;
        synchronized (Packet.PacketHeader.class) {
            id = Packet.PacketHeader.nextId++;
        }
        short seq;
        synchronized (Frame.Envelope.class) {
            // wrap around to 1 after the largest positive value
            if (Frame.Envelope.counter >= 32767) {
                Frame.Envelope.counter = 1;
            } else {
                Frame.Envelope.counter++;
            }
            seq = Frame.Envelope.counter;
        }
        return buildFrame(kind, id, cmd, seq, block);
    }

    @Override
    public Command asInterface() {
        return this;
    }

    /**
     * Ten seconds of normalised real-time output after a status 4 or 6 sample.
     */
    public int monitorTimeoutMs = 10 * 1000;
    public volatile boolean monitoring2 = false;
    public Timer timer;

    /**
     * Runs once when the monitoring timer fires. It clears monitoring2 so real-time samples are
     * reported unchanged again, and it cancels its own timer.
     */
    public class ResetStateTask extends TimerTask {

        @Override
        public void run() {
            String deviceName = BinatoneDevice.this.name;
            int logLevel = Constants.logLevel;
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            monitoring2 = false;
        }
    }

    /**
     * Encodes in two passes, because the header must carry the total length, which is only known
     * after the payload has been written.
     */
    public Packet buildFrame(byte kind, byte id, byte cmd, short seq, Packet.Block block) {
        Packet f = new Frame();
        f.payload = new Frame.Envelope(cmd, seq, block);
        Packet.PacketHeader current = f.head;
        Frame.Header header;
        if (current == null) {
            header = new Frame.Header(0, kind, id);
            f.head = header;
        } else {
            header = (Frame.Header) current;
            header.init((short) 0, kind, id);
        }
        ByteBuffer buffer = f.buffer;
        buffer.position(0);
        // First pass writes header, payload and a placeholder CRC with length zero, so the final
        // position gives the full frame length.
        f.head.encode(buffer);
        f.payload.encode(f.head, buffer);
        buffer.putInt(f.crc);

        // Re-initialising with the measured length, for example 24 for 20 bytes plus the CRC, sets
        // the limit and lets the header be rewritten in place at offset 0.
        header.init((short) (buffer.position() & 0xffff), kind, id);
        f.buffer.limit(header.length);
        f.buffer.position(0);
        header.encode(f.buffer);
        CRC32 crc32 = new CRC32();
        // The CRC covers everything before the last four bytes, matching the check feedBytes
        // applies to incoming frames.
        crc32.update(f.buffer.array(), 0, header.length - 4);
        int crc = f.crc = (int) (crc32.getValue() & 0xffffffffL);
        f.buffer.putInt(header.length - 4, crc);
        return f;
    }

    /**
     * Makes up to six attempts with command 21, sleeping 100 ms after each failure. It returns
     * true on the first successful reply with a count above zero. If the connection is not ready
     * it returns false without sending anything.
     */
    public boolean pollStatus(Packet.PacketChunk chunks, int timeoutMs) {
        if (isReady()) {
            Frame.WrappedBlock block = new Frame.WrappedBlock((byte) 0x01, chunks);
            int retries = 6;
            while (retries-- > 0) {
                CallbackData cd = request(
                        (byte) 21, block,
                        timeoutMs
                );
                Frame.CountBlock countBlock = (Frame.CountBlock) cd.result;
                cd.toString();
                int logLevel = Constants.logLevel;

                if (cd.isSuccess() && countBlock.count > 0) {
                    return true;
                }
                SystemClock.sleep(100);
            }
            return false;
        }
        return false;
    }

    public List<SummaryListener> listeners = new ArrayList<>();

    /**
     * Orders summaries newest first: a start time of 200 against 100 gives -1, so the 200 entry
     * sorts earlier.
     */
    public Comparator<Summary> summaryComparator = new Comparator<Summary>() {

        @Override
        public int compare(Summary o1, Summary o2) {
            return o1.getStartTime() - o2.getStartTime() > 0 ? -1 : o1.getStartTime() - o2.getStartTime() < 0 ? 1 : 0;
        }
    };

    /**
     * Runs on the shared executor so the blocking request stays off the caller's thread. The
     * result is always passed to notifyData, and its type is replaced by eid when eid is nonzero.
     */
    public final void sendQuery(final byte itemId, final byte itemLength, final short eid, final int timeoutMs) {
        BaseConnection.executor.execute(new Runnable() {

            @Override
            public void run() {
                Frame.StatusListBlock.StatusListItem item = new Frame.StatusListBlock.StatusListItem(itemId, itemLength);
                Frame.StatusListBlock block = new Frame.StatusListBlock(item);
                CallbackData result = request((byte) 1, (byte) 6, block, timeoutMs);
                if (eid != 0) {
                    result.type = eid;
                }
                notifyData(result);
            }
        });
    }
}
