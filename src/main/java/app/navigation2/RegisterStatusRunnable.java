/*
 * When run, attaches the fragment's MQTT status observer. It then connects if no MQTT connection
 * exists, or subscribes to topics if one is already connected. Finally it schedules a
 * ConnectionPoller one second later on a new Handler stored in the fragment.
 */
package app.navigation2;

import android.os.Handler;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;
import com.jalbebex.sdk.mqtt.MqttStatus;

public class RegisterStatusRunnable implements Runnable {

    public final DeviceRegisterFragment registerFragment;

    public RegisterStatusRunnable(DeviceRegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void run() {

        //observe the MQTT connection status
        registerFragment.mqttViewModel.getMqttStatus().observe(registerFragment.getViewLifecycleOwner(), registerFragment.mqttStatusObserver);

        // If a connection exists but is not CONNECTED, neither connect nor subscribe happens in
        // this run.
        if (!registerFragment.mqttViewModel.getMqttConnection().isConnectionExist()) {
            registerFragment.mqttViewModel.connect();

        } else if (registerFragment.mqttViewModel.isMqttConnected() == MqttStatus.CONNECTED) {
            registerFragment.subscribeToTopics();
        }
        // The no-argument Handler binds to the current thread's Looper, so this must run on a
        // Looper thread. It replaces any earlier handler, whose posted callbacks are not removed
        // here.
        registerFragment.handler = new Handler();
        if (registerFragment.handler != null) {
            registerFragment.handler.postDelayed(new ConnectionPoller(registerFragment), 1000);
        }


    }
}
