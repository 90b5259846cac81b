/*
 * Turns slider moves from SensorSettingsFragment into MQTT requests sent through the fragment's
 * wrapper. Kind 0 handles motion sensitivity and any other kind handles the VOX threshold. Nothing
 * is sent when the slider position equals the setting captured at construction. Otherwise the
 * request is published and its command is marked as pending.
 */
package app.devicesettings;

import com.jalbebex.android.app.ui.common.TimerSlider;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;

import java.util.Objects;

public final class TimerChangeListener implements TimerSlider.OnTimerChangeListener {
    public final String initialValue;
    public final int kind;
    public final SensorSettingsFragment fragment;

    public TimerChangeListener(SensorSettingsFragment sensorSettingsFragment, String str, int i2) {
        this.kind = i2;
        this.fragment = sensorSettingsFragment;
        this.initialValue = str;
    }

    @Override // com.jalbebex.android.app.ui.common.TimerSlider.OnTimerChangeListener
    public final void onTimerChanged(int i2) {
        switch (this.kind) {
            case 0:
                SensorSettingsFragment sensorSettingsFragment = this.fragment;
                String str = this.initialValue;
                int i3 = SensorSettingsFragment.DEFAULT_VALUE;
                Objects.requireNonNull(sensorSettingsFragment);
                // An empty initial setting skips this comparison, so any move is sent. Positions 0
                // to 4 map to "5", "10", "50", "90" and "95", and any other position sends "50".
                // For example, with initial "2", position 2 sends nothing and position 3 sends
                // "90".
                if (!str.equals("") && i2 == Integer.valueOf(str).intValue()) {
                    return;
                }
                String str2 = "50";
                if (i2 != 0) {
                    if (i2 != 1) {
                        if (i2 != 2) {
                            if (i2 == 3) {
                                str2 = "90";
                            } else if (i2 == 4) {
                                str2 = "95";
                            }
                        }
                    } else {
                        str2 = "10";
                    }
                } else {
                    str2 = "5";
                }
                sensorSettingsFragment.mqttWrapper.publish(MqttRequest.setMotionSensitivityRequest(sensorSettingsFragment.device.getDeviceData().getRegistrationId(), sensorSettingsFragment.device.getDeviceData().getFirmwareVersion(), sensorSettingsFragment.device.getDeviceData().getMacAddress(), str2));
                sensorSettingsFragment.pendingCommand = CommandTypes.Commands.SET_MOTION_SENSITIVITY;
                return;
            default:
                SensorSettingsFragment sensorSettingsFragment2 = this.fragment;
                String str3 = this.initialValue;
                int i4 = SensorSettingsFragment.DEFAULT_VALUE;
                Objects.requireNonNull(sensorSettingsFragment2);
                // Uses the same early return as the sensitivity case, comparing against the VOX
                // setting captured at construction.
                if (!str3.equals("") && i2 == Integer.valueOf(str3).intValue()) {
                    return;
                }
                // Position 0 maps to "80", position 2 to "25", and anything else, such as 1, to
                // "70".
                sensorSettingsFragment2.mqttWrapper.publish(MqttRequest.setVoxThresholdRequest(sensorSettingsFragment2.device.getDeviceData().getFirmwareVersion(), sensorSettingsFragment2.device.getDeviceData().getMacAddress(), i2 != 0 ? i2 != 2 ? "70" : "25" : "80"));
                sensorSettingsFragment2.pendingCommand = CommandTypes.Commands.VOX_SET_THRESHOLD;
                return;
        }
    }
}
