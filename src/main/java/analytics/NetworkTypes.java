package analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.Locale;

/** Network names as analytics events report them. */
public final class NetworkTypes {

    private NetworkTypes() {
    }

    /** The transport of the active network: "wifi", "cellular", "ethernet", "other" or "none". */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null
                : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "none";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "cellular";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        return "other";
    }

    /** The connection method of a talk-back session (such as "p2p" or "relay"), lower case. */
    public static String toMethodName(String status) {
        return status == null ? null : status.trim().toLowerCase(Locale.ENGLISH);
    }

    /**
     * The name of a P2P connection type, as M2MDeviceManager names it: bit 1 is LAN, bits 2 or 4
     * (TCP, UDP) are P2P, any other positive type is RELAY. Not connected (0 or less) gives null.
     */
    public static String getModeName(int p2pType) {
        if (p2pType <= 0) {
            return null;
        }
        if ((p2pType & 1) > 0) {
            return "LAN";
        }
        return (p2pType & 6) > 0 ? "P2P" : "RELAY";
    }
}
