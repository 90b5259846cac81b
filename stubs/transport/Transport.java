// Stand-in for the sleep-sensor device SDK's transport (no version served; a device is not rebuilt):
// the base of app/device/tasks/BinatoneDevice, with only the members that the app calls. A request
// builds its frame through the subclass (createPacket), queues it for the link, and waits for the
// reply frame that the subclass's feedBytes routes into pendingCallbacks by frame id. There is no
// radio here: BleLink sends nothing, so a request with no device answers with a timeout.
package transport;

import android.content.Context;
import device.BaseConnection;
import device.CallbackData;
import device.ConnectionState;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import packet.Packet;
import ye.Command;

public abstract class Transport extends BaseConnection {
    /** Frame kind of a request that waits for a reply (GetDeviceInfoTask sends its requests as kind 2). */
    public static final byte KIND_REQUEST = 2;

    public final Context context;
    public final PendingCallbacks pendingCallbacks = new PendingCallbacks();
    public final BlockingQueue<Packet> sendQueue = new LinkedBlockingQueue<>();
    public final BleLink bleLink;

    public Transport(Context context) {
        this.context = context;
        this.bleLink = new BleLink(context);
        bleLink.transport = this;
    }

    /** Hands received bytes to the frame parser. */
    public abstract void feedBytes(byte[] buf);

    public abstract Packet createPacket(byte kind, byte cmd, Packet.Block block);

    public abstract Command asInterface();

    public boolean isBluetoothAvailable() {
        return bleLink.bluetoothAdapter != null && bleLink.bluetoothAdapter.isEnabled();
    }

    public boolean isConnected() {
        return state == ConnectionState.CONNECTED && bleLink.isConnected();
    }

    public boolean isReady() {
        return isConnected();
    }

    /** Whether a request may go out now; command is the request key (see ye.Command). */
    public boolean canSend(short command) {
        return isReady();
    }

    public void send(Packet packet) {
        sendQueue.offer(packet);
        bleLink.flush(sendQueue);
    }

    /** A request whose body has no bytes. */
    public CallbackData request(byte cmd, int timeoutMs) {
        return request(cmd, new Packet.Block(), timeoutMs);
    }

    public CallbackData request(byte cmd, Packet.Block block, int timeoutMs) {
        return request(KIND_REQUEST, cmd, block, timeoutMs);
    }

    /**
     * Sends one frame and waits up to timeoutMs for its reply: status 0 with the reply's body as the
     * result (a status body's non-zero code becomes the status), or -1 when no reply came.
     */
    public CallbackData request(byte kind, byte cmd, Packet.Block block, int timeoutMs) {
        CallbackData result = new CallbackData();
        Packet packet = createPacket(kind, cmd, block);
        int id = packet.head.sequence;
        pendingCallbacks.ids.add(String.valueOf(packet.head.sequence));
        send(packet);
        Packet reply = pendingCallbacks.await(id, timeoutMs);
        if (reply == null || reply.payload == null) {
            result.status = -1;
            return result;
        }
        result.result = reply.payload.body;
        result.status = reply.payload.body instanceof Packet.StatusBlock
                ? ((Packet.StatusBlock) reply.payload.body).code : 0;
        return result;
    }
}
