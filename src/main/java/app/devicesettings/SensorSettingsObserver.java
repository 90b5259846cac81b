/*
 * One observer type serves two LiveData streams, chosen by kind: 0 watches the MQTT connection
 * status, and any other value handles MQTT response events. On CONNECTED, the status observer
 * drops older response observers and adds a kind-1 one. Each response event is consumed once. A
 * matching success stores its settings on the fragment's device and redraws the switches. A
 * failure redraws from the stored settings and shows a snackbar, and a timeout is shown only for
 * the fragment's pendingCommand.
 */
package app.devicesettings;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import app.support2.DeviceSettingsUtils;

import java.util.Objects;

public final class SensorSettingsObserver implements Observer {
    public final int kind;
    public final SensorSettingsFragment fragment;

    public SensorSettingsObserver(SensorSettingsFragment sensorSettingsFragment, int i2) {
        this.kind = i2;
        this.fragment = sensorSettingsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SensorSettingsFragment sensorSettingsFragment = this.fragment;
                MqttStatus mqttStatus = (MqttStatus) obj;
                int i2 = SensorSettingsFragment.DEFAULT_VALUE;
                Objects.requireNonNull(sensorSettingsFragment);
                if (mqttStatus == MqttStatus.CONNECTED) {
                    // Removing first keeps a reconnect from adding another response observer next
                    // to the old one.
                    sensorSettingsFragment.mqttWrapper.getMqttResponse().removeObservers(sensorSettingsFragment.getViewLifecycleOwner());
                    sensorSettingsFragment.mqttWrapper.getMqttResponse().observe(sensorSettingsFragment.getViewLifecycleOwner(), new SensorSettingsObserver(sensorSettingsFragment, 1));
                    return;
                }
                return;
            default:
                SensorSettingsFragment sensorSettingsFragment2 = this.fragment;
                Event event = (Event) obj;
                // Events are skipped while the menu is hidden, for LUX_CC responses, or once
                // handled. peekContent reads without consuming, so a skipped event stays available
                // to other observers.
                if (sensorSettingsFragment2.isMenuVisible && ((MqttResponse) event.peekContent()).getResponseType() != MqttResponse.RESPONSE_TYPE.LUX_CC && !event.getHasBeenHandled()) {
                    MqttResponse mqttResponse = (MqttResponse) event.getContentIfNotHandled();
                    if (mqttResponse == null) {
                        return;
                    }
                    if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                        // A response carrying a child MAC address is matched on that address, and
                        // otherwise on its own MAC. Responses for other devices fall through and
                        // are ignored.
                        boolean equals = TextUtils.isEmpty(mqttResponse.getChildMacAddress()) ? sensorSettingsFragment2.device.getDeviceData().getMacAddress().equals(mqttResponse.getMacAddress()) : sensorSettingsFragment2.device.getDeviceData().getMacAddress().equals(mqttResponse.getChildMacAddress());
                        if (equals && !mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_BATTERY_VALUE)) {
                            if (mqttResponse.getDeviceSettings() != null && mqttResponse.getDeviceSettings().size() > 0) {
                                String commandShortName = DeviceSettingsUtils.getCommandShortName(mqttResponse.getPacket().getHeader().getCommand());
                                // The body is split on colons, and its second part, with spaces
                                // removed, is compared to "-600". For example, "code: -600" gives
                                // "-600" and shows the SD card snackbar. The settings are still
                                // applied below.
                                if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_RECORDING_PARAMETER) && "-600".equals(mqttResponse.getPacket().getResponse().getBody().split(":")[1].replace(" ", ""))) {
                                    com.jalbebex.android.app.ui.common.SnackbarUtils.showSnackbar(sensorSettingsFragment2.requireContext(), R.string.sd_card_not_available, -1);
                                }
                                boolean isSupportedCommand = DeviceSettingsUtils.isSupportedCommand(commandShortName);
                                // Only commands recognised by isSupportedCommand replace the
                                // device's settings and redraw the switches.
                                if (isSupportedCommand) {
                                    sensorSettingsFragment2.device.setDeviceSettings(mqttResponse.getDeviceSettings());
                                    sensorSettingsFragment2.deviceLiveData.setValue(sensorSettingsFragment2.device);
                                    sensorSettingsFragment2.updateSwitchStates();
                                }
                            }
                            // Both commands can change mvr_param, which refreshEvriVo reads to
                            // decide smart zone availability.
                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_RECORDING_PARAMETER) || mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_MOTION_AREA)) {
                                sensorSettingsFragment2.refreshEvriVo();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Re-publishing the unchanged device makes bindings redraw from the last known
                    // settings before the message appears.
                    sensorSettingsFragment2.deviceLiveData.setValue(sensorSettingsFragment2.device);
                    // A timeout for any other command is silent, while any other failure status
                    // always shows the generic message.
                    if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.TIMEOUT) {
                        if (sensorSettingsFragment2.pendingCommand != null && mqttResponse.getPacket().getHeader().getCommand().equals(sensorSettingsFragment2.pendingCommand)) {
                            com.jalbebex.android.app.ui.common.SnackbarUtils.showSnackbar(sensorSettingsFragment2.requireContext(), R.string.request_time_out, -1);
                        }
                    } else {
                        com.jalbebex.android.app.ui.common.SnackbarUtils.showSnackbar(sensorSettingsFragment2.requireContext(), R.string.change_setting_failed, -1);
                    }
                    // Puts the radios back to the stored settings, undoing the choice that failed.
                    sensorSettingsFragment2.updateSwitchStates();
                    return;
                }
                return;
        }
    }
}
