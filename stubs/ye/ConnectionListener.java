// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): told when a
// device connection changes state (device.BaseConnection.setState).
package ye;

import device.BaseConnection;
import device.ConnectionState;

public interface ConnectionListener {
    void onConnectionStateChanged(BaseConnection connection, ConnectionState state);
}
