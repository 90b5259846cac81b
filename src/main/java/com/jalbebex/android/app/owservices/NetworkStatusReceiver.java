package com.jalbebex.android.app.owservices;

/**
 * Network state changes, as NetworkMonitor hands them to its listeners: -1 no network,
 * 0 cellular, 1 Wi-Fi.
 */
public class NetworkStatusReceiver {

    public interface NetworkStatusListener {
        void onNetworkChange(int networkType);
    }
}
