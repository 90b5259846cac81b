/*
 * Polls until the fragment's MQTT connection exists, calling connect on each miss. Once connected,
 * it subscribes to topics and stops. Each unconnected run posts a fresh poller to the fragment's
 * handler with a 1000 ms delay, so setting that handler to null ends the loop.
 */
package app.navigation2;

import android.os.Handler;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;

public class ConnectionPoller implements Runnable {
    public final DeviceRegisterFragment fragment;

    public ConnectionPoller(DeviceRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.mqttViewModel.getMqttConnection().isConnectionExist()) {
            this.fragment.subscribeToTopics();
            if (this.fragment.handler != null) {
                // Removing all pending callbacks and nulling the handler stops any further
                // polling.
                this.fragment.handler.removeCallbacksAndMessages(null);
                this.fragment.handler = null;
                return;
            }
            return;
        }
        this.fragment.mqttViewModel.connect();
        DeviceRegisterFragment deviceRegisterFragment = this.fragment;
        if (deviceRegisterFragment.handler != null) {
            deviceRegisterFragment.handler.postDelayed(new ConnectionPoller(deviceRegisterFragment), 1000);
        }
    }
}
