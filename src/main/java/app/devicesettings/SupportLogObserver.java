package app.devicesettings;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.settings.SupportSettingsFragment;
import com.jalbebex.sdk.mqtt.MqttStatus;

/**
 * Watches the MQTT connection of the support screen (kind 0): the log request labels are enabled
 * only while the connection is up, since the request goes out over MQTT.
 */
public final class SupportLogObserver implements Observer {
    public final SupportSettingsFragment fragment;
    public final int kind;

    public SupportLogObserver(SupportSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        if (kind == 0 && fragment.binding != null && fragment.binding.value != null) {
            fragment.binding.value.setShowCall(obj == MqttStatus.CONNECTED);
        }
    }
}
