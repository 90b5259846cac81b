/*
 * Relays ConnectivityManager network callbacks to a NetworkMonitor: onLost is posted on every
 * call, while onAvailable is posted only after an earlier callback has set pendingUpdate, which
 * skips the first one.
 */
package app.config;

import android.net.ConnectivityManager;
import android.net.Network;

public class NetworkStateListener extends ConnectivityManager.NetworkCallback {

    public final NetworkMonitor monitor;

    public NetworkStateListener(NetworkMonitor networkMonitor) {
        this.monitor = networkMonitor;
    }

    @Override
    public void onAvailable(Network network) {
        // For example, the sequence available, lost, available posts only lost and then available.
        if (monitor.pendingUpdate) {
            monitor.postNetworkState(true);
        }
        monitor.pendingUpdate = true;
    }

    @Override
    public void onLost(Network network) {
        monitor.postNetworkState(false);
        monitor.pendingUpdate = true;
    }
}
