/*
 * Keeps one process-wide ConnectivityManager callback and fans its network type changes out to
 * registered listeners. registerListener stores a listener and, when no callback exists yet,
 * creates one and registers it with the system; unregisterListener removes a listener and
 * unregisters the callback once the map is empty. The callback turns each event into a type code
 * (1 Wi-Fi, 0 cellular, -1 none or other), stores it in currentNetworkType and passes it to
 * notifyNetworkChange, which calls each non-null listener. All state is static, so every caller in
 * the process shares one listener map, context and callback.
 */
package com.jalbebex.android.app.owservices;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;

import com.jalbebex.android.app.ui.dashboard.MainActivity;

import java.util.Map;

public class NetworkMonitor {

    /**
     * Keyed by each listener's hashCode, so registering a listener whose hashCode equals an
     * existing key replaces that entry. Created lazily by registerListener; registration, removal
     * and snapshotting all hold the class lock.
     */
    public static ArrayMap<Integer, NetworkStatusReceiver.NetworkStatusListener> listeners;
    public static Context appContext;
    /**
     * Non-null from the moment a callback is created until unregisterListener clears it;
     * registerListener uses its nullness to decide whether to register with the system.
     */
    public static ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Last type code set by the callback: 1 Wi-Fi, 0 cellular, -1 none. Starts at -1 before any
     * event arrives.
     */
    public static int currentNetworkType = -1;

    /**
     * Delivers to a copy of the listeners, so they may change meanwhile. Any exception silently
     * ends delivery for this pass.
     */
    public static void notifyNetworkChange(int networkType) {
        try {
            ArrayMap<Integer, NetworkStatusReceiver.NetworkStatusListener> snapshot;
            synchronized (NetworkMonitor.class) {
                // The lock covers only the copy, so listener callbacks run without it and other
                // threads can register or unregister without waiting for delivery to finish.
                snapshot = new ArrayMap<>(listeners);
            }
            for (Map.Entry<Integer, NetworkStatusReceiver.NetworkStatusListener> entry : snapshot.entrySet()) {
                NetworkStatusReceiver.NetworkStatusListener item = entry.getValue();
                if (item != null) {
                    item.onNetworkChange(networkType);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns -2 when destAddr is null or MainActivity.connectService is null, which callers can
     * tell apart from the service's own -1 for an unknown sid; otherwise returns the service's
     * stored count.
     */
    public static int getRetryCount(String destAddr) {
        if (destAddr != null) {
            StrConnectService service = MainActivity.connectService;
            if (service != null) {
                return service.getRetryCount(destAddr);
            }
        }
        return -2;
    }

    /**
     * True only if an active network exists and reports connected; the cached currentNetworkType
     * plays no part.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMgr.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static synchronized void registerListener(Context context, NetworkStatusReceiver.NetworkStatusListener listener) {
        // Each call overwrites the stored context, so the callback resolves ConnectivityManager
        // from whichever context registered last.
        appContext = context;
        if (listeners == null) {
            listeners = new ArrayMap<>();
        }
        listeners.put(listener.hashCode(), listener);
        // Captured before the callback is built, so the system registration below runs only for a
        // callback created in this call and is not repeated for later listeners.
        boolean newCallback = networkCallback == null;
        if (newCallback) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Without a context there is no ConnectivityManager to query, so the event is
                    // ignored and neither the cached type nor the listeners change.
                    if (appContext == null) {
                        return;
                    }
                    int newNetworkType = -1;
                    ConnectivityManager conMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkCapabilities networkCapabilities = conMgr.getNetworkCapabilities(network);
                    if (networkCapabilities == null) {
                        Log.e("NetworkCallback", "result capabilities = null");
                        return;
                    }
                    NetworkInfo info = conMgr.getNetworkInfo(network);
                    if (info == null) {
                        Log.e("NetworkCallback", "result networkInfo = null");
                        return;
                    }
                    // Wi-Fi is checked before cellular, so a network with both transports ends as
                    // 0. For example, Wi-Fi alone gives 1, while no matching transport or a
                    // disconnected network gives -1, and that -1 is still stored and delivered.
                    if (info.isConnected()) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            newNetworkType = 1;
                        }
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            newNetworkType = 0;
                        }
                    }
                    Log.i("NetworkCallback", "onAvailable " + newNetworkType);
                    currentNetworkType = newNetworkType;
                    notifyNetworkChange(currentNetworkType);
                }

                @Override
                public void onLost(Network network) {
                    // Loss always resets the type to -1 and notifies, even when it was already -1,
                    // unlike onCapabilitiesChanged, which notifies only on a change.
                    currentNetworkType = -1;
                    notifyNetworkChange(-1);
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    int newNetworkType = -1;
                    // Same mapping as onAvailable but without the connected check. A switch from
                    // Wi-Fi to cellular moves 1 -> 0 and notifies once; repeated updates with the
                    // same transport send nothing.
                    if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        newNetworkType = 1;
                    }
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        newNetworkType = 0;
                    }
                    if(currentNetworkType != newNetworkType) {
                        Log.i("NetworkCallback", "onCapabilitiesChanged " + currentNetworkType + " -> " + newNetworkType);
                        currentNetworkType = newNetworkType;
                        notifyNetworkChange(currentNetworkType);
                    }
                }

            };
        }
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 24 the callback follows the device's default network; older levels call
        // requestNetwork with a default-built request, where a SecurityException is logged and not
        // rethrown.
        if (connMgr != null && newCallback) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                connMgr.registerDefaultNetworkCallback(networkCallback);
            else {
                try {
                    NetworkRequest request = new NetworkRequest.Builder()
                            .build();
                    connMgr.requestNetwork(request, networkCallback);
                } catch (SecurityException se) {
                    Log.e(NetworkMonitor.class.getSimpleName(), "Failed to register network");
                }
            }
        }
    }

    public static synchronized void unregisterListener(NetworkStatusReceiver.NetworkStatusListener listener) {
        // Removal uses the listener's hashCode, matching the key registerListener stored it under.
        listeners.remove(listener.hashCode());
        // Only the removal that empties the map tears down the system callback. The finally clears
        // networkCallback even if unregister throws, so the next registerListener builds and
        // registers a fresh callback.
        if (listeners.size() == 0 && networkCallback != null && appContext != null) {
            ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            if (connMgr != null && networkCallback != null) {
                try {
                    connMgr.unregisterNetworkCallback(networkCallback);
                } catch (IllegalArgumentException ie) {
                    Log.e(NetworkMonitor.class.getSimpleName(), "Failed to unregister network");
                } finally {
                    networkCallback = null;
                }
            }
        }

    }
}
