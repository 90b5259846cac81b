/*
 * Reacts to MQTT LiveData for the lullaby library in one of two modes, chosen by observerType.
 * Mode 0 receives the connection status and, on each CONNECTED value, attaches a mode-1 instance
 * to the response stream of the fragment's MQTT wrapper. Mode 1 receives one-shot response events.
 * Only while the fragment is visible, it turns an audio-download reply into a snackbar and, on
 * success, marks the row at downloadIndex as no longer downloadable. The two modes share no state
 * except the fragment they were built with.
 */
package lullaby;

import androidx.lifecycle.Observer;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.Objects;

import app.config.LoadingDialog;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import logging.AppLogger;

public final class LullabyEventObserver implements Observer {
    /**
     * 0 means the value is an MqttStatus; any other value means it is an Event wrapping an
     * MqttResponse.
     */
    public final int observerType;
    public final LullabyLibraryFragment fragment;

    public LullabyEventObserver(LullabyLibraryFragment lullabyLibraryFragment, int observerType) {
        this.observerType = observerType;
        this.fragment = lullabyLibraryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.observerType;
        boolean notErrorCode = true;
        if (i == 0) {
            LullabyLibraryFragment lullabyLibraryFragment = this.fragment;
            MqttStatus mqttStatus = (MqttStatus) obj;
            int firstPosition = LullabyLibraryFragment.firstPosition;
            Objects.requireNonNull(lullabyLibraryFragment);
            if (mqttStatus == MqttStatus.CONNECTED) {
                // Each CONNECTED emission replaces the type-1 observer on the response LiveData.
                lullabyLibraryFragment.mqttWrapper.getMqttResponse().removeObservers(lullabyLibraryFragment.getViewLifecycleOwner());
                lullabyLibraryFragment.mqttWrapper.getMqttResponse().observe(lullabyLibraryFragment.getViewLifecycleOwner(), new LullabyEventObserver(lullabyLibraryFragment, 1));
                return;
            }
            return;
        }
        LullabyLibraryFragment libraryFragment = this.fragment;
        Event event = (Event) obj;
        // Events that are already consumed are skipped, and nothing is handled while the fragment
        // is hidden.
        if (libraryFragment.visible && !event.getHasBeenHandled()) {
            MqttResponse mqttResponse = (MqttResponse) event.getContentIfNotHandled();
            if (mqttResponse != null) {
                AppLogger.LogTree logger = AppLogger.logger;
                logger.log("Mqtt message received : %s", mqttResponse.getPacket().getHeader().getCommand());
                logger.log("Mqtt header status:" + mqttResponse.getPacket().getHeader().getCode() + " mqtt status code:" + mqttResponse.getStatusCodes());
                // The loading dialog opened by onDownloadClicked is dismissed for every unconsumed
                // response, including ones the checks below then ignore.
                LoadingDialog.dismiss();
                // Only an OK reply to a download-audio command that carries at least one device
                // setting goes further.
                if (mqttResponse.getDeviceSettings() == null || mqttResponse.getDeviceSettings().size() == 0 || !mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.DEVICE_DOWLOAD_AUDIO) || mqttResponse.getPacket().getHeader().getCode() != ResponseCodes.StatusCodes.OK) {
                    return;
                }
                String trim = ((DeviceSettings) mqttResponse.getDeviceSettings().get(0)).getSettingValue();
                if (trim != null) {
                    trim = trim.trim();
                }
                logger.log(trim);
                // A setting value of two characters or fewer after trimming, such as "-7", is read
                // as an error code; a longer value means success.
                if (trim != null && trim.length() <= 2) {
                    notErrorCode = false;
                }
                if (notErrorCode) {
                    if (trim != null) {
                        SnackbarUtils.showSnackbarText(libraryFragment.requireContext(), libraryFragment.getString(R.string.success), -1);
                        int index = libraryFragment.downloadIndex;
                        // downloadIndex is -1 when no download request from the fragment is
                        // pending, so no row is changed.
                        if (index != -1) {
                            libraryFragment.items.get(index).downloadable = false;
                            libraryFragment.adapter.notifyItemChanged(libraryFragment.downloadIndex);
                            libraryFragment.downloadIndex = -1;
                            return;
                        }
                        return;
                    }
                    // Reached only when the setting value is null.
                    SnackbarUtils.showSnackbarText(libraryFragment.requireContext(), libraryFragment.getString(R.string.download_media_failed), -1);
                } else if ("-7".equals(trim.trim())) {
                    SnackbarUtils.showSnackbarText(libraryFragment.requireContext(), libraryFragment.getString(R.string.download_media_failed) + libraryFragment.getString(R.string.memory_full), -1);
                } else if ("-9".equals(trim.trim())) {
                    SnackbarUtils.showSnackbarText(libraryFragment.requireContext(), libraryFragment.getString(R.string.media_exists), -1);
                } else {
                    SnackbarUtils.showSnackbarText(libraryFragment.requireContext(), libraryFragment.getString(R.string.download_media_failed), -1);
                }
            }
        }
    }
}
