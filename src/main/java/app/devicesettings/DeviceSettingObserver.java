/*
 * Keeps a settings screen in step with a device's MQTT traffic, in one of two modes chosen by
 * kind. The kind 0 observer watches the connection status; on CONNECTED it installs a kind 1
 * observer on the response stream, tied to the fragment's view lifecycle. The kind 1 observer
 * takes each unhandled response event once. A successful settings reply for the shown device is
 * stored on the device, which then redraws the controls. A failure re-emits the unchanged device
 * and may show a snackbar.
 */
package app.devicesettings;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.Objects;

import app.support2.DeviceSettingsUtils;

public final class DeviceSettingObserver implements Observer {
    /**
     * Only 0 takes the status branch; any other value makes onChanged treat its argument as an
     * Event of MqttResponse.
     */
    public final int kind;
    public final GeneralSettingsFragment owner;

    public DeviceSettingObserver(GeneralSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        GeneralSettingsFragment fragment = owner;
        switch (kind) {
            case 0: {
                // Kind 0 watches the connection state, kind 1 the responses once connected.
                MqttStatus status = (MqttStatus) value;
                if (MqttStatus.CONNECTED.equals(status)) {
                    // Clearing the owner's response observers first means a repeated CONNECTED
                    // emission, such as after a reconnect, leaves one response observer rather
                    // than stacking another.
                    fragment.mqttWrapper.getMqttResponse().removeObservers(fragment.getViewLifecycleOwner());
                    fragment.mqttWrapper.getMqttResponse().observe(fragment.getViewLifecycleOwner(), new DeviceSettingObserver(fragment, 1));
                }
            } break;
            default: {
                Event<MqttResponse> event = (Event) value;
                // peekContent and getHasBeenHandled read the event without consuming it, so an
                // event skipped here (menu hidden or a LUX_CC reply) stays available to other
                // observers.
                if (!(fragment.menuVisible && event.peekContent().getResponseType() != MqttResponse.RESPONSE_TYPE.LUX_CC &&
                        !event.getHasBeenHandled())) return;
                // This call marks the event handled; the null check covers it having been taken in
                // the meantime.
                MqttResponse mqttResponse = event.getContentIfNotHandled();
                if (mqttResponse == null) return;

                if (Objects.equals(mqttResponse.getStatusCodes(), ResponseCodes.StatusCodes.OK)) {
                    String responseDeviceId = mqttResponse.getMacAddress();
                    // A non-empty child MAC wins because a child device's replies arrive over its
                    // parent's connection, which the fragment picks when the device has a parent.
                    if (!TextUtils.isEmpty(mqttResponse.getChildMacAddress())) {
                        responseDeviceId = mqttResponse.getChildMacAddress();
                    }
                    // Battery readings are ignored even when they are for this device.
                    if (fragment.device.getDeviceData().getMacAddress().equals(responseDeviceId) && !mqttResponse
                            .getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_BATTERY_VALUE)) {
                        // Only a non-empty settings list from a supported command replaces the
                        // stored settings; re-setting deviceLiveData refreshes bound views and
                        // refreshSettings redraws the radio buttons.
                        if (mqttResponse.getDeviceSettings() != null && mqttResponse.getDeviceSettings().size() > 0 && DeviceSettingsUtils.isSupportedCommand
                                (DeviceSettingsUtils.getCommandShortName(mqttResponse.getPacket().getHeader().getCommand()))) {
                            fragment.device.setDeviceSettings(mqttResponse.getDeviceSettings());
                            fragment.deviceLiveData.setValue(fragment.device);
                            fragment.refreshSettings();
                        }
                    }

                } else {
                    // Any non-OK status re-emits the unchanged device, so views bound to
                    // deviceLiveData redraw from the stored settings after the UI was changed
                    // ahead of the reply.
                    fragment.deviceLiveData.setValue(fragment.device);
                    if (Objects.equals(mqttResponse.getStatusCodes(), ResponseCodes.StatusCodes.TIMEOUT)) {
                        // A timeout only shows a message when it matches the last command this
                        // fragment sent; every other failure status shows the generic failure
                        // message.
                        if (fragment.pendingCommand != null && mqttResponse.getPacket().getHeader().getCommand().equals(fragment.pendingCommand)) {
                            SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.request_time_out, -1);
                        }
                    } else {
                        SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.change_setting_failed, -1);
                    }
                }
            } break;
        }
    }
}
