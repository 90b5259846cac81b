// Stand-in for the sleep-sensor device SDK's Bluetooth LE link (no version served; a device is not
// rebuilt): holds the link's address, state and settings that the app sets and reads. It opens no
// GATT connection: connect answers false and frames queued for sending are dropped.
package transport;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import device.ConnectionState;
import java.util.Queue;
import packet.Packet;
import protocol.DataListener2;

public class BleLink {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public final BluetoothAdapter bluetoothAdapter;
    public Transport transport;
    public String address;
    public int retryCount;
    public boolean reconnect;
    public int mtu = 20;
    public DataListener2 mtuListener;
    private int state = STATE_DISCONNECTED;

    public BleLink(Context context) {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    /** Connects to the given address; with no device behind this stand-in it fails at once. */
    public synchronized boolean connect(String address, int timeoutMs) {
        this.address = address;
        state = STATE_DISCONNECTED;
        return false;
    }

    public synchronized void close() {
        state = STATE_DISCONNECTED;
    }

    /** Drops the link; notify tells the transport's listeners of the DISCONNECT. */
    public void disconnect(Transport transport, boolean notify) {
        reconnect = false;
        close();
        if (notify && transport != null) {
            transport.setState(ConnectionState.DISCONNECT);
        }
    }

    public void notifyState(ConnectionState state) {
        if (transport != null) {
            transport.setState(state);
        }
    }

    /** Sends the queued frames; without a connection they are dropped. */
    void flush(Queue<Packet> queue) {
        if (!isConnected()) {
            queue.clear();
        }
    }
}
