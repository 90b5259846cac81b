/*
 * Listens for connection-status broadcasts and refreshes the matching row of the devices list. It
 * reads a session id and a status code from a bundle extra and finds the first device whose key
 * equals that id. It then redraws either that row or the whole list. If the fragment's arguments
 * ask to start streaming, it connects to that device and then replaces the arguments with an empty
 * bundle.
 */
package app.accounts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.support2.TlsSettings.ConnectionMode;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.sdk.model.device.Device;

import java.util.List;

public class NeoConnectionReceiver extends BroadcastReceiver {
    public final DevicesFragment fragment;

    public NeoConnectionReceiver(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra("neo_connection_bundle_key");
        String sid = bundle.getString("neo_connection_sid_key");
        int neoConnectionStatus = bundle.getInt("neo_connection_err_code_key");

        // Skip
        if (neoConnectionStatus == 1) {
            return;
        }

        final List<Device> devices = fragment.devices;
        if (devices == null) {
            return;
        }

        // Only the first matching device is handled. Devices whose registration id starts with
        // 010680 redraw the whole list instead of a single row.
        for (int i = 0; i < devices.size(); i++) {
            if (sid != null && devices.get(i).getDeviceData().getHubbleStr() != null
                    && sid.equals(devices.get(i).getDeviceData().getHubbleStr().getKey())) {
                if (devices.get(i).getDeviceData().getRegistrationId().startsWith("010680")) {
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.adapter.notifyItemChanged(i);
                }
                Log.i(ConnectionMode.NEO.toString(), "002-0008 - "
                        + devices.get(i).getDeviceData().getName() + " - " + neoConnectionStatus);

                if (fragment.getArguments() != null
                        && fragment.getArguments().getBoolean("prefs.start_streaming_servcie",
                        false)) {
                    fragment.connectToDevice(devices.get(i), null);
                    // Replacing the arguments removes the streaming flag, so later broadcasts do
                    // not connect a second time.
                    Bundle args = new Bundle();
                    fragment.setArguments(args);
                }

                break;
            }
        }

    }
}
