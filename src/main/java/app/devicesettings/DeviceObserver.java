/*
 * Observes two LiveData streams for DetailedSettingsFragment, with kind choosing the handler. Kind
 * 0 watches the MQTT connection status. On CONNECTED it may request Wi-Fi strength and the SoC
 * version, then attaches a fresh kind-1 observer to the response stream. Kind 1 takes each MQTT
 * response event once and updates the fragment: failure snackbars, timezone rollback or update,
 * firmware-upgrade text and device settings pushed to deviceLiveData. Both kinds share the
 * MAC-keyed wifi_fetch_interval preference as a throttle timestamp, where -1 means fetch on the
 * next connection.
 */
package app.devicesettings;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalbebex.care.R;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.Objects;

import app.support2.DeviceSettingsUtils;

public final class DeviceObserver implements Observer {
    /**
     * 0 selects the connection-status handler; every other value falls to the default branch, the
     * response handler.
     */
    public final int kind;
    public final DetailedSettingsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean shouldFetch;
        switch (kind) {
            case 0:
                DetailedSettingsFragment fragment = this.fragment;
                MqttStatus connectionStatus = (MqttStatus) obj;
                int i = DetailedSettingsFragment.DEFAULT_POSITION;
                Objects.requireNonNull(fragment);
                if (connectionStatus == MqttStatus.CONNECTED) {
                    // Devices in LAN setup mode never get a Wi-Fi strength request.
                    if (fragment.device.getSetupMode() != Device.SETUP_MODE.LAN) {
                        long deviceLong = fragment.prefStore.getDeviceLong(fragment.device.getDeviceData().getMacAddress(), "wifi_fetch_interval", -1L);
                        // A fetch happens when no timestamp is stored (-1) or the stored one is
                        // more than 300000 ms old. For example, with a value stored at t, a
                        // reconnect at t+200000 skips the fetch and one at t+300001 fetches. The
                        // timestamp is written before publishing, so repeat requests stay blocked
                        // until a reply resets or refreshes it.
                        if (deviceLong == -1 || System.currentTimeMillis() - deviceLong > 300000) {
                            fragment.prefStore.setDeviceLong(fragment.device.getDeviceData().getMacAddress(), "wifi_fetch_interval", System.currentTimeMillis());
                            shouldFetch = true;
                        } else {
                            shouldFetch = false;
                        }
                        if (shouldFetch) {
                            fragment.mqttWrapper.publish(MqttRequest.getWifiStrengthRequest(fragment.device.getDeviceData().getRegistrationId(), fragment.device.getDeviceData().getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress()));
                        }
                    }
                    if (fragment.device.isSOCSupported()) {
                        fragment.mqttWrapper.publish(MqttRequest.getSocVersionRequest(fragment.device.getDeviceData().getRegistrationId(), fragment.device.getDeviceData().getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress()));
                    }
                    // LiveData.removeObservers drops every response observer bound to this view
                    // lifecycle, so repeated CONNECTED events do not stack several kind-1
                    // handlers.
                    fragment.mqttWrapper.getMqttResponse().removeObservers(fragment.getViewLifecycleOwner());
                    fragment.mqttWrapper.getMqttResponse().observe(fragment.getViewLifecycleOwner(), new DeviceObserver(fragment, 1));
                    return;
                }
                return;
            default:
                DetailedSettingsFragment fragment2 = this.fragment;
                Event event = (Event) obj;
                // Ends early when the menu is hidden, for LUX_CC responses, or when the event was
                // already handled; peekContent reads the response without consuming it.
                if (!fragment2.menuVisible || ((MqttResponse) event.peekContent()).getResponseType() == MqttResponse.RESPONSE_TYPE.LUX_CC || event.getHasBeenHandled()) {
                    return;
                }
                // getContentIfNotHandled consumes the event; a null result ends handling.
                MqttResponse mqttResponse = (MqttResponse) event.getContentIfNotHandled();
                if (mqttResponse != null) {
                    // For any non-OK status, a failed timezone change shows a snackbar and
                    // restores previousTimezone. A timed-out Wi-Fi strength request resets the
                    // throttle to -1, so the next connection asks again.
                    if (mqttResponse.getStatusCodes() != ResponseCodes.StatusCodes.OK) {
                        if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.SET_CITY_TIMEZONE) {
                            SnackbarUtils.showSnackbar(fragment2.requireContext(), R.string.failed, -1);
                            fragment2.timezoneLiveData.setValue(fragment2.previousTimezone);
                        }
                        if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.TIMEOUT && mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.GET_WIFI_STRENGTH) {
                            fragment2.prefStore.setDeviceLong(fragment2.device.getDeviceData().getMacAddress(), "wifi_fetch_interval", -1L);
                            return;
                        }
                        return;
                    } else if ((!TextUtils.isEmpty(mqttResponse.getChildMacAddress()) ? fragment2.device.getDeviceData().getMacAddress().equals(mqttResponse.getChildMacAddress()) : fragment2.device.getDeviceData().getMacAddress().equals(mqttResponse.getMacAddress())) && !mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_BATTERY_VALUE)) {
                        if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.EJECT_SDCARD) {
                            // The body is split on ':' and spaces are removed from the second
                            // part, so "result: -3" gives "-3". Codes -1 and -3 show their own
                            // snackbars, and other codes show nothing.
                            String replace = mqttResponse.getPacket().getResponse().getBody().split(":")[1].replace(" ", "");
                            if (replace.equals("-1")) {
                                SnackbarUtils.showSnackbar(fragment2.requireContext(), R.string.failed_to_eject_sd_card, -1);
                                return;
                            } else if (replace.equals("-3")) {
                                SnackbarUtils.showSnackbar(fragment2.requireContext(), R.string.sd_card_not_present, -1);
                                return;
                            } else {
                                return;
                            }
                        } else if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.REQUEST_FW_UPGRADE2) {
                            // The initiation text is set only when upgradeRequestCount is exactly
                            // 1; 8 is View.GONE, which hides the extra text.
                            if (fragment2.upgradeRequestCount == 1) {
                                fragment2.bindingHolder.value.subtitleText.setText(R.string.firmware_upgrade_initiate);
                                fragment2.bindingHolder.value.extraText.setVisibility(8);
                                return;
                            }
                            return;
                        } else if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.SET_CITY_TIMEZONE) {
                            // A successful timezone change replaces the device's settings with the
                            // returned ones and republishes city_timezone through
                            // timezoneLiveData.
                            fragment2.device.setDeviceSettings(mqttResponse.getDeviceSettings());
                            fragment2.timezoneLiveData.setValue(DeviceSettingsUtils.getDeviceSettingValue(fragment2.device, "city_timezone"));
                            return;
                        } else if (mqttResponse.getDeviceSettings() == null || mqttResponse.getDeviceSettings().size() <= 0) {
                            return;
                        } else {
                            if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.GET_WIFI_STRENGTH) {
                                // A non-empty ws value records the current time as the fetch time.
                                // An empty one resets the value to -1, so strength is requested
                                // again on the next connection.
                                if (!TextUtils.isEmpty(DeviceSettingsUtils.getSettingValue(mqttResponse.getDeviceSettings(), "ws"))) {
                                    fragment2.prefStore.setDeviceLong(fragment2.device.getDeviceData().getMacAddress(), "wifi_fetch_interval", System.currentTimeMillis());
                                } else {
                                    fragment2.prefStore.setDeviceLong(fragment2.device.getDeviceData().getMacAddress(), "wifi_fetch_interval", -1L);
                                }
                            }
                            // Settings are applied and deviceLiveData republished only for
                            // commands whose short name DeviceSettingsUtils reports as supported.
                            if (DeviceSettingsUtils.isSupportedCommand(DeviceSettingsUtils.getCommandShortName(mqttResponse.getPacket().getHeader().getCommand()))) {
                                fragment2.device.setDeviceSettings(mqttResponse.getDeviceSettings());
                                fragment2.deviceLiveData.setValue(fragment2.device);
                                return;
                            }
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    public DeviceObserver(DetailedSettingsFragment detailedSettingsFragment, int i) {
        this.kind = i;
        this.fragment = detailedSettingsFragment;
    }
}
