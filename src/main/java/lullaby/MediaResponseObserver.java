/*
 * Reacts to MQTT traffic for a lullaby recordings screen by reading and changing fields of the
 * LullabyRecordingFragment it is built with. A kind-0 instance watches connection status and, on
 * each CONNECTED value, registers a fresh kind-1 instance on the fragment's response LiveData.
 * That instance unwraps Event values holding an MqttResponse and dispatches on the packet's
 * command. Download, delete, play and stop replies become snackbars, analytics calls and updates
 * to the fragment's items, adapter, currentPlayingMedia and stored "playing_media" value. Every
 * list change acts on the first entry of fragment.items.
 */
package lullaby;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.config.LoadingDialog;
import app.config.PermissionUtils;
import app.ui.adapter.MediaListAdapter;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import logging.AppLogger;

/**
 * Kind 0 expects MqttStatus values. Every other kind expects Event values wrapping an
 * MqttResponse, and a value of the other type throws ClassCastException at the cast.
 */
public final class MediaResponseObserver implements Observer{

    /**
     * The fragment whose fields both kinds read and change. It is held strongly for as long as
     * this observer stays registered.
     */
    public final LullabyRecordingFragment fragment;
    /**
     * Only 0 is tested, so any other number acts as the response handler.
     */
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        int intValue = this.kind;
        LullabyRecordingFragment lullabyRecordingFragment = this.fragment;
        switch (intValue) {
            case 0:
                Boolean pendingUpload = LullabyRecordingFragment.pendingUpload;
                MqttStatus mqttStatus = (MqttStatus) obj;
                // Statuses other than CONNECTED are ignored, which leaves an earlier kind-1
                // observer registered.
                if (mqttStatus == MqttStatus.CONNECTED) {
                    // Each CONNECTED value replaces the kind-1 observer on the response stream.
                    // It is tied to the view lifecycle, so LiveData drops it when the view is
                    // destroyed.
                    lullabyRecordingFragment.mqttWrapper.getMqttResponse().removeObservers(lullabyRecordingFragment.getViewLifecycleOwner());
                    // A newly registered observer is sent the LiveData's current value right away,
                    // so the last response from before the reconnect arrives again. The handled
                    // check in the response branch keeps it from being acted on twice.
                    lullabyRecordingFragment.mqttWrapper.getMqttResponse().observe(lullabyRecordingFragment.getViewLifecycleOwner(), new MediaResponseObserver(lullabyRecordingFragment,1));
                }
                return;
            default:
                Event event = (Event) obj;
                // Responses that arrive while the menu isn't visible are skipped without being
                // read, so their content stays unconsumed. Events already marked handled are
                // skipped as well.
                if (lullabyRecordingFragment.menuVisible && !event.getHasBeenHandled()) {
                    MqttResponse mqttResponse = (MqttResponse) event.getContentIfNotHandled();
                    // A null content ends handling without any log lines or dismissing the loader.
                    if (mqttResponse != null) {
                        String visibilityMessage = "RecordingsFragment:processResponse..isVisible:" + lullabyRecordingFragment.menuVisible;
                        Object[] noArgs = new Object[0];
                        AppLogger.LogWriter logWriter = AppLogger.writer;
                        logWriter.log(visibilityMessage, noArgs);
                        logWriter.log("Mqtt message received : %s", mqttResponse.getPacket().getHeader().getCommand());
                        logWriter.log("Mqtt status:" + mqttResponse.getStatusCodes(), new Object[0]);
                        // The loader is dismissed for every response with content, before the
                        // command or settings are checked. A reply that carries no settings still
                        // clears it.
                        LoadingDialog.dismissProgressLoader();
                        // Each branch below reads the first setting's value, so responses with a
                        // null or empty settings list stop here.
                        if (mqttResponse.getDeviceSettings() != null && mqttResponse.getDeviceSettings().size() != 0) {
                            // This branch compares the header's code with OK, while the other
                            // commands compare getStatusCodes(). It repeats the visibility check
                            // already made for the whole event.
                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.DEVICE_DOWLOAD_AUDIO)) {
                                if (mqttResponse.getPacket().getHeader().getCode() == ResponseCodes.StatusCodes.OK && lullabyRecordingFragment.menuVisible) {
                                    String downloadResult = mqttResponse.getDeviceSettings().get(0).getSettingValue();
                                    logWriter.log(downloadResult, new Object[0]);
                                    // The value is treated as a short numeric code when its
                                    // trimmed length is at most 2. For example, "done" (length 4)
                                    // shows success, null shows the failure text, "-7" adds the
                                    // memory-full text, "-9" reports an existing file, and "0" or
                                    // "-1" fall to the generic failure.
                                    if (downloadResult == null || downloadResult.trim().length() > 2) {
                                        if (downloadResult != null) {
                                            SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.success), -1);
                                        } else {
                                            SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.download_media_failed), -1);
                                        }
                                    } else if ("-7".equals(downloadResult.trim())) {
                                        // Both strings are joined with no separator, so any
                                        // spacing must come from the resources themselves.
                                        String memoryFullMessage = lullabyRecordingFragment.getString(R.string.download_media_failed) + lullabyRecordingFragment.getString(R.string.memory_full);
                                        SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), memoryFullMessage, -1);
                                    } else if ("-9".equals(downloadResult.trim())) {
                                        SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.media_exists), -1);
                                    } else {
                                        SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.download_media_failed), -1);
                                    }
                                }
                            } else if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.DEL_MEDIA_FILE) && lullabyRecordingFragment.menuVisible) {
                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                                    String deleteSettingValue = mqttResponse.getDeviceSettings().get(0).getSettingValue();
                                    logWriter.log(deleteSettingValue, new Object[0]);
                                    if (deleteSettingValue != null) {
                                        // A short value is parsed, and only -2 counts as a
                                        // successful delete. An unparseable value such as "x"
                                        // keeps the initial -1 and shows the delete-failed
                                        // message.
                                        if (deleteSettingValue.trim().length() <= 2) {
                                            int deleteResult = -1;
                                            try {
                                                deleteResult = Integer.parseInt(deleteSettingValue.trim());
                                            } catch (NumberFormatException ignored) {
                                            }
                                            if (deleteResult == -2) {
                                                if (lullabyRecordingFragment.menuVisible) {
                                                    SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.media_file_deleted), -1);
                                                }
                                                // The reply names no file, so the first list entry
                                                // is the one removed. Its local file is deleted
                                                // first, then its repository entry by title, then
                                                // its place in the list.
                                                if (lullabyRecordingFragment.items.size() > 0) {
                                                    LullabyItem currentItem = lullabyRecordingFragment.items.get(0);
                                                    PermissionUtils.deleteMediaFile(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.registrationId, currentItem.file, currentItem.type);
                                                    LullabyViewModel lullabyViewModel = lullabyRecordingFragment.lullabyViewModel;
                                                    lullabyViewModel.mediaRepository.deleteMediaItem(currentItem.title, lullabyRecordingFragment.registrationId);
                                                    lullabyRecordingFragment.items.remove(0);
                                                    MediaListAdapter itemAdapter = lullabyRecordingFragment.adapter;
                                                    // The adapter is given the same list reference and
                                                    // then redraws every row.
                                                    itemAdapter.items = lullabyRecordingFragment.items;
                                                    itemAdapter.notifyDataSetChanged();
                                                }
                                            } else if (lullabyRecordingFragment.menuVisible) {
                                                SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.media_delete_failed), -1);
                                            }
                                        } else {
                                            // On this path the first item leaves the list and the
                                            // repository, and its local file is deleted as on the
                                            // short-code path.
                                            SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.success), -1);
                                            // The removal runs only while the menu is visible and
                                            // the list isn't empty. The success snackbar above is
                                            // shown before either check.
                                            if (lullabyRecordingFragment.menuVisible && lullabyRecordingFragment.items.size() > 0) {
                                                LullabyItem currentItem = lullabyRecordingFragment.items.get(0);
                                                PermissionUtils.deleteMediaFile(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.registrationId, currentItem.file, currentItem.type);
                                                lullabyRecordingFragment.items.remove(0);
                                                MediaListAdapter itemAdapter = lullabyRecordingFragment.adapter;
                                                itemAdapter.items = lullabyRecordingFragment.items;
                                                itemAdapter.notifyDataSetChanged();
                                                LullabyViewModel lullabyViewModel = lullabyRecordingFragment.lullabyViewModel;
                                                lullabyViewModel.mediaRepository.deleteMediaItem(currentItem.title, lullabyRecordingFragment.registrationId);
                                            }
                                        }
                                    } else {
                                        // A null value is reported as a failed delete, and the
                                        // list is left unchanged.
                                        SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.media_delete_failed), -1);
                                    }
                                }
                            } else if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_PLAY)) {
                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                                    String settingValue = mqttResponse.getDeviceSettings().get(0).getSettingValue();
                                    logWriter.log(settingValue, new Object[0]);
                                    // A null value becomes "", whose length 0 sends it down the
                                    // short-code path. There the parse fails, playResult stays -1
                                    // and the play-failed branch runs.
                                    if (settingValue == null) {
                                        settingValue = "";
                                    }
                                    if (settingValue.trim().length() <= 2) {
                                        // -2, -3 and -4 are answered with the recording deleted message; any other code counts as a failed play
                                        int playResult = -1;
                                        // The finally block also runs after a
                                        // NumberFormatException, so an unparseable value is still
                                        // judged with its initial -1.
                                        try {
                                            playResult = Integer.parseInt(settingValue.trim());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        } finally {
                                            // The analytics call comes before the visibility
                                            // check, so a deleted recording is logged even when
                                            // the menu is hidden, but it is removed from the list
                                            // only when visible.
                                            if (playResult == -2 || playResult == -3 || playResult == -4) {
                                                if (lullabyRecordingFragment.items.size() > 0) {
                                                    // The first argument is 0 for deleted or failed
                                                    // plays and 1 for the started-play path further
                                                    // down.
                                                    lullabyRecordingFragment.analytics.logPlayLullaby(0,
                                                            PermissionUtils.modelFromRegistrationId(lullabyRecordingFragment.device.getDeviceData().getRegistrationId()),
                                                            lullabyRecordingFragment.device.getDeviceData().getFirmwareVersion(),
                                                            lullabyRecordingFragment.device.getDeviceData().getMacAddress(),
                                                            Integer.valueOf(lullabyRecordingFragment.items.get(0).type),
                                                            lullabyRecordingFragment.device.getDeviceData().getPlanId());
                                                }
                                                if (lullabyRecordingFragment.menuVisible) {
                                                    SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.recording_deleted), -1);
                                                    if (lullabyRecordingFragment.items.size() > 0) {
                                                        LullabyItem currentItem = lullabyRecordingFragment.items.get(0);
                                                        PermissionUtils.deleteMediaFile(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.registrationId, currentItem.file, currentItem.type);
                                                        LullabyViewModel lullabyViewModel = lullabyRecordingFragment.lullabyViewModel;
                                                        lullabyViewModel.mediaRepository.deleteMediaItem(currentItem.title, lullabyRecordingFragment.registrationId);
                                                        lullabyRecordingFragment.items.remove(0);
                                                        MediaListAdapter itemAdapter = lullabyRecordingFragment.adapter;
                                                        itemAdapter.items = lullabyRecordingFragment.items;
                                                        itemAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            } else if (lullabyRecordingFragment.menuVisible) {
                                                SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.media_play_failed), -1);
                                                if (lullabyRecordingFragment.items.size() > 0) {
                                                    lullabyRecordingFragment.analytics.logPlayLullaby(0,
                                                            PermissionUtils.modelFromRegistrationId(lullabyRecordingFragment.device.getDeviceData().getRegistrationId()),
                                                            lullabyRecordingFragment.device.getDeviceData().getFirmwareVersion(),
                                                            lullabyRecordingFragment.device.getDeviceData().getMacAddress(),
                                                            Integer.valueOf(lullabyRecordingFragment.items.get(0).type),
                                                            lullabyRecordingFragment.device.getDeviceData().getPlanId());
                                                    // Only row 0 is redrawn, and it loses its playing
                                                    // mark after the failed play.
                                                    lullabyRecordingFragment.items.get(0).playing = false;
                                                    lullabyRecordingFragment.adapter.notifyItemChanged(0);
                                                }
                                            }
                                        }
                                    } else {
                                        // A longer value must split into exactly three
                                        // comma-separated key=value parts, and any other count
                                        // changes nothing. For example "a=song,b=12,c=3" gives the
                                        // media name "song".
                                        String[] parts = settingValue.split(",");
                                        if (parts != null && parts.length == 3) {
                                            String mediaName = null;
                                            try {
                                                // If the first part has no "=", index 1 throws and
                                                // mediaName stays null. If only the second part is
                                                // malformed, mediaName is already set and is still
                                                // used in the finally block.
                                                mediaName = parts[0].split("=")[1];
                                                // Read as well, so that a malformed start time entry is caught here
                                                String startTime = parts[1].split("=")[1];
                                            } catch (ArrayIndexOutOfBoundsException e) {
                                                Object[] noArgs2 = new Object[0];
                                                AppLogger.writer.log("exception occured while processing media response", noArgs2);
                                                e.printStackTrace();
                                            } finally {
                                                // A null or empty name isn't stored. The
                                                // visible-menu step below still assigns it, so
                                                // currentPlayingMedia can become null.
                                                if (!TextUtils.isEmpty(mediaName)) {
                                                    AppLogger.writer.log("storing current media in shared pref:" + mediaName, new Object[0]);
                                                    // The key here comes from the device data's
                                                    // registration id, while the stop branch clears the
                                                    // one held in the fragment's registrationId field.
                                                    lullabyRecordingFragment.preferences.setDeviceString(lullabyRecordingFragment.device.getDeviceData().getRegistrationId(), "playing_media", mediaName);
                                                }
                                                if (lullabyRecordingFragment.menuVisible) {
                                                    lullabyRecordingFragment.currentPlayingMedia = mediaName;
                                                    if (lullabyRecordingFragment.items.size() > 0) {
                                                        lullabyRecordingFragment.analytics.logPlayLullaby(1,
                                                                PermissionUtils.modelFromRegistrationId(lullabyRecordingFragment.device.getDeviceData().getRegistrationId()),
                                                                lullabyRecordingFragment.device.getDeviceData().getFirmwareVersion(),
                                                                lullabyRecordingFragment.device.getDeviceData().getMacAddress(),
                                                                Integer.valueOf(lullabyRecordingFragment.items.get(0).type),
                                                                lullabyRecordingFragment.device.getDeviceData().getPlanId());
                                                        // The first row is marked as playing, whichever
                                                        // media name the reply carried.
                                                        lullabyRecordingFragment.items.get(0).playing = true;
                                                        lullabyRecordingFragment.adapter.notifyItemChanged(0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_STOP)) {
                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                                    if (lullabyRecordingFragment.menuVisible && lullabyRecordingFragment.items.size() > 0) {
                                        lullabyRecordingFragment.items.get(0).playing = false;
                                        lullabyRecordingFragment.adapter.notifyItemChanged(0);
                                        lullabyRecordingFragment.currentPlayingMedia = "";
                                        lullabyRecordingFragment.preferences.setDeviceString(lullabyRecordingFragment.registrationId, "playing_media", "");
                                    }
                                } else if (lullabyRecordingFragment.menuVisible && lullabyRecordingFragment.items.size() > 0) {
                                    lullabyRecordingFragment.items.get(0).playing = true;
                                    lullabyRecordingFragment.adapter.notifyItemChanged(0);
                                    SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.media_pause_failed), -1);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
    /**
     * Kind 0 is the status watcher, and kind-1 instances are created by that watcher on each
     * CONNECTED value.
     */
    public MediaResponseObserver(LullabyRecordingFragment lullabyRecordingFragment, int kind) {
        this.kind = kind;
        this.fragment = lullabyRecordingFragment;
    }
}
