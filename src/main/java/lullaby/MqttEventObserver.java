/*
 * Observes LiveData for AudioBookLibraryFragment, with the work chosen by mode. Mode 0 watches
 * MQTT connection status and, on each CONNECTED, re-registers a mode-1 instance on the response
 * LiveData. Any other mode handles response events, taking their content only while the fragment's
 * menuVisible flag is set and the event is unhandled. Download-audio responses with an OK code and
 * at least one device setting become a snackbar, and on success the item at the fragment's
 * downloadIndex is marked not downloadable.
 */
package lullaby;

import androidx.lifecycle.Observer;

import app.config.LoadingDialog;
import logging.AppLogger;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

public final class MqttEventObserver implements Observer {
    /**
     * 0 means the value is an MqttStatus; any other value means it is an Event wrapping an
     * MqttResponse.
     */
    public final int mode;
    public final AudioBookLibraryFragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                AudioBookLibraryFragment owner = this.fragment;
                MqttStatus mqttStatus = (MqttStatus) o;
                if (mqttStatus == MqttStatus.CONNECTED) {
                    // Each CONNECTED emission replaces the response observer.
                    owner.mqttWrapper.getMqttResponse().removeObservers(owner.getViewLifecycleOwner());
                    owner.mqttWrapper.getMqttResponse().observe(owner.getViewLifecycleOwner(), new MqttEventObserver(owner, 1));
                }
                return;
            }
            default: {
                AudioBookLibraryFragment owner = this.fragment;
                Event event = (Event) o;
                // When the fragment is not visible the event's content is not taken here.
                if (owner.menuVisible && !event.getHasBeenHandled()) {
                    MqttResponse response = (MqttResponse) event.getContentIfNotHandled();
                    if (response != null) {
                        AppLogger.logger.d("Mqtt message received : %s", response.getPacket().getHeader().getCommand());
                        AppLogger.logger.d("Mqtt status:" + response.getPacket().getHeader().getCode());
                        // The dialog is dismissed for any non-null response, not only for download
                        // results.
                        LoadingDialog.dismiss();
                        if (response.getDeviceSettings() != null
                                && response.getDeviceSettings().size() != 0
                                && response.getPacket().getHeader().getCommand()
                                .equals(CommandTypes.Commands.DEVICE_DOWLOAD_AUDIO)
                                && response.getPacket().getHeader().getCode()
                                == ResponseCodes.StatusCodes.OK) {
                            String settingValue = ((DeviceSettings) response.getDeviceSettings().get(0))
                                    .getSettingValue();
                            if (settingValue != null) {
                                settingValue = settingValue.trim();
                            }
                            AppLogger.logger.d(settingValue);
                            // A trimmed value of up to two characters is read as a result code:
                            // "-7" shows the failure text plus the memory-full text, "-9" shows
                            // the media-exists text, any other short value shows the generic
                            // failure. A longer value counts as success.
                            if (settingValue != null && settingValue.length() <= 2) {
                                if ("-7".equals(settingValue.trim())) {
                                    String tmp = owner.getString(R.string.download_media_failed) + owner.getString(R.string.memory_full);
                                    SnackbarUtils.showSnackbarText(owner.requireContext(), tmp, -1);
                                } else if ("-9".equals(settingValue.trim())) {
                                    SnackbarUtils.showSnackbarText(owner.requireContext(), owner.getString(R.string.media_exists), -1);
                                } else {
                                    SnackbarUtils.showSnackbarText(owner.requireContext(), owner.getString(R.string.download_media_failed), -1);
                                }
                            } else if (settingValue != null) {
                                SnackbarUtils.showSnackbarText(owner.requireContext(), owner.getString(R.string.success), -1);
                                int downloadIndex = owner.downloadIndex;
                                // -1 means no download is pending; after marking and redrawing
                                // that row the index is reset so a later success does not touch it
                                // again.
                                if (downloadIndex != -1) {
                                    owner.items.get(downloadIndex).downloadable = false;
                                    owner.adapter.notifyItemChanged(owner.downloadIndex);
                                    owner.downloadIndex = -1;
                                }
                            } else {
                                SnackbarUtils.showSnackbarText(owner.requireContext(), owner.getString(R.string.download_media_failed), -1);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    public MqttEventObserver(AudioBookLibraryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
