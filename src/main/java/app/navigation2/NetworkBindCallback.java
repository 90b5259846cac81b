/*
 * When a requested network becomes available, binds the whole process to it so the app's later
 * connections go over that network, picking the call by Android version.
 */
package app.navigation2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment;

public class NetworkBindCallback extends ConnectivityManager.NetworkCallback {
    public final DeviceDiscoverFragment fragment;

    public NetworkBindCallback(DeviceDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onAvailable(Network network) {
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP ||
                android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            // API 21 and 22 offer only the static setProcessDefaultNetwork; from API 23 the
            // instance method bindProcessToNetwork takes its place.
            ConnectivityManager.setProcessDefaultNetwork(network);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = fragment.connectivityManager;
            // Binding is skipped while the fragment holds no ConnectivityManager.
            if (connectivityManager != null) {
                connectivityManager.bindProcessToNetwork(network);
            }
        }
    }
}
