/*
 * Turns a TimerSlider position into an MQTT request for the fragment's device, choosing the
 * setting by the kind given at construction: kind 0 sends a video bitrate label, kind 1 a speaker
 * volume and any other kind a brightness level. Each branch builds the packet from the device's
 * data and publishes it on the fragment's connection. It then records the command in
 * pendingCommand so DeviceSettingObserver can report a timeout for it.
 */
package app.devicesettings;

import com.jalbebex.android.app.ui.common.TimerSlider;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

public final class SliderChangeListener implements TimerSlider.OnTimerChangeListener {
    public final int kind;
    public final GeneralSettingsFragment owner;

    public SliderChangeListener(GeneralSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onTimerChanged(int position) {
        int kind = this.kind;
        GeneralSettingsFragment fragment = owner;
        switch (kind) {
            case 0: {
                // The labels come from the device for the current context; the first one is the
                // fallback for any position that no case below matches.
                String[] bitrateIntervalLabels = fragment.device.getBitrateIntervalValues(fragment.requireContext());
                String bitrateInterval = bitrateIntervalLabels[0];
                // A bitrate interval of 3 offers three slider steps, otherwise four.
                if (fragment.device.getBitRateInterval() == 3) {
                    // With this interval only positions 0 to 2 are mapped; e.g. position 2 sends
                    // label 2, and any other position keeps the first label.
                    switch (position) {
                        case 0:
                            bitrateInterval = bitrateIntervalLabels[0];
                            break;
                        case 1:
                            bitrateInterval = bitrateIntervalLabels[1];
                            break;
                        case 2:
                            bitrateInterval = bitrateIntervalLabels[2];
                            break;
                    }
                } else {
                    // Positions 0 to 3 pick the label at that index, so the array needs four
                    // entries here; e.g. position 3 sends label 3.
                    switch (position) {
                        case 0:
                            bitrateInterval = bitrateIntervalLabels[0];
                            break;
                        case 1:
                            bitrateInterval = bitrateIntervalLabels[1];
                            break;
                        case 2:
                            bitrateInterval = bitrateIntervalLabels[2];
                            break;
                        case 3:
                            bitrateInterval = bitrateIntervalLabels[3];
                            break;
                    }
                }

                IotPacket.Packet packet = MqttRequest.setVideoBitRateRequest(fragment.device.getDeviceData().getRegistrationId(),
                        fragment.device.getDeviceData().getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), bitrateInterval);

                fragment.mqttWrapper.publish(packet);
                fragment.pendingCommand = CommandTypes.Commands.SET_VIDEO_BITRATE;
            }
            break;
            case 1: {
                IotPacket.Packet packet = MqttRequest.setVolumeRequest(fragment.device.getDeviceData().getRegistrationId(),
                        fragment.device.getDeviceData().getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), String.valueOf(position + 1));

                fragment.mqttWrapper.publish(packet);
                fragment.pendingCommand = CommandTypes.Commands.SET_SPK_VOLUME;
            }
            break;
            // Kind 2, and any other kind besides 0 and 1, lands here.
            default: {
                // Brightness uses the same one-based mapping as volume but sends no registration
                // id.
                IotPacket.Packet packet = MqttRequest.setBrightnessRequest(fragment.device.getDeviceData().getFirmwareVersion(), fragment
                        .device.getDeviceData().getMacAddress(), String.valueOf(position + 1));

                fragment.mqttWrapper.publish(packet);
                fragment.pendingCommand = CommandTypes.Commands.SET_BRIGHTNESS;
            }
            break;
        }
    }
}
