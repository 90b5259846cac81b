/*
 * Seek bar listener for a temperature alert threshold that reads and writes the fragment's state.
 * That state is the unit flag and symbol, the stored high and low thresholds, the MQTT wrapper,
 * the device data and the pending command. The high flag picks the base offset, the label, the
 * text view and which threshold and command are used.
 */
package app.devicesettings;

import android.widget.SeekBar;

import com.jalbebex.care.R;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;

/**
 * High temperature alert threshold of the sensor settings screen. The bar's progress is the offset
 * from 20 degrees Celsius (68 Fahrenheit), as the binding sets it; dragging shows the value in the
 * user's unit, and letting go publishes it in Celsius when it differs from the stored "ht".
 */
public class HighTempSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SensorSettingsFragment fragment;
    /**
     * True for the high threshold; the package-private constructor lets LowTempSeekListener pass
     * false.
     */
    public final boolean high;

    public HighTempSeekListener(SensorSettingsFragment fragment) {
        this(fragment, true);
    }

    HighTempSeekListener(SensorSettingsFragment fragment, boolean high) {
        this.fragment = fragment;
        this.high = high;
    }

    /** The chosen value in the user's unit. */
    public final int valueOf(int progress) {
        if (fragment.isCelsius) {
            // Example: progress 5 gives 25 in Celsius or 73 in Fahrenheit for the high bar, and 15
            // or 55 for the low one.
            return progress + (high ? 20 : 10);
        }
        return progress + (high ? 68 : 50);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String text = fragment.getString(high ? R.string.notify_high_temp : R.string.notify_low_temp) + " " + valueOf(progress) + fragment.unitSymbol;
        if (high) {
            fragment.bindingHolder.value.thirdText.setText(text);
        } else {
            fragment.bindingHolder.value.fourthText.setText(text);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int value = valueOf(seekBar.getProgress());
        // Fahrenheit is converted and rounded: 73 gives (73 - 32) * 5 / 9 = 22.8, sent as "23".
        String celsius = String.valueOf(fragment.isCelsius ? value : Math.round((value - 32) * 5f / 9f));
        String stored = high ? fragment.highTempThreshold : fragment.lowTempThreshold;
        // The stored threshold may carry decimals, so it is floored before comparing. A stored
        // "23.4" matches 23 and nothing is sent, while a null or empty stored value always sends.
        if (stored != null && !stored.equals("") && (int) Math.floor(Float.parseFloat(stored)) == Integer.parseInt(celsius)) {
            return;
        }
        if (high) {
            // The new value is stored before publishing, so releasing again at the same position
            // does not resend it.
            fragment.highTempThreshold = celsius;
            fragment.mqttWrapper.publish(MqttRequest.setTempHiThresholdRequest(fragment.device.getDeviceData().getRegistrationId(), fragment.device.getDeviceData().getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), celsius));
            fragment.pendingCommand = CommandTypes.Commands.SET_TEMP_HI_THRESHOLD;
        } else {
            fragment.lowTempThreshold = celsius;
            fragment.mqttWrapper.publish(MqttRequest.setTempLoThresholdRequest(fragment.device.getDeviceData().getRegistrationId(), fragment.device.getDeviceData().getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), celsius));
            fragment.pendingCommand = CommandTypes.Commands.SET_TEMP_LO_THRESHOLD;
        }
    }
}
