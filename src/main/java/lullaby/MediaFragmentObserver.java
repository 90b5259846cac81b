/*
 * Reacts to MQTT updates for a media list screen by changing the owning AudioBookFragment's list,
 * adapter, stored preferences and snackbars. One class serves two LiveData streams, chosen by
 * mode. With mode 0 it watches the connection status and, once connected, attaches a mode-1
 * instance to the response stream. That response observer handles delete, play and stop replies,
 * reading the first device setting as the result. It shares state with the fragment through the
 * static deleteIndex and playingIndex, which name the list row a reply refers to and are reset to
 * -1 on most outcomes.
 */
package lullaby;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalbebex.care.R;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import app.config.LoadingDialog;
import app.config.PermissionUtils;
import logging.AppLogger;
import logging.AppLogger.LogWriter;

import java.util.Objects;

/**
 * Implements the raw Observer, so onChanged casts its value by mode: MqttStatus for mode 0, and an
 * Event wrapping an MqttResponse otherwise; a value of the other type throws ClassCastException.
 */
public final class MediaFragmentObserver implements Observer {
    /**
     * 0 selects the status handler; every other value falls to the default branch that handles
     * responses.
     */
    public final int mode;
    /**
     * Fragment whose fields and static indices every branch reads and changes.
     */
    public final AudioBookFragment owner;

    public MediaFragmentObserver(AudioBookFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                AudioBookFragment fragment = this.owner;
                MqttStatus status = (MqttStatus) value;
                int i = AudioBookFragment.deleteIndex;
                // Fails fast with NullPointerException if the observer was built with a null
                // owner.
                Objects.requireNonNull(fragment);
                // Statuses other than CONNECTED are ignored, and any response observer already
                // attached stays in place.
                if (status == MqttStatus.CONNECTED) {
                    // Clearing first keeps only one response observer per view lifecycle owner, so
                    // repeated CONNECTED updates do not make each reply get handled several times.
                    fragment.mqttWrapper.getMqttResponse().removeObservers(fragment.getViewLifecycleOwner());
                    // The new mode-1 instance is bound to the view lifecycle, so LiveData drops it
                    // when the fragment's view is destroyed.
                    fragment.mqttWrapper.getMqttResponse().observe(fragment.getViewLifecycleOwner(), new MediaFragmentObserver(fragment, 1));
                    return;
                }
                return;
            }
            default: {
                MqttResponse mqttResponse;
                AudioBookFragment fragment = this.owner;
                Event event = (Event) value;
                boolean isVisible = fragment.visible;
                // A reply is handled only while the fragment is visible and the event is not yet
                // handled. Its content must also come back non-null. By short-circuit evaluation,
                // the assignment inside the condition runs only after the first two checks pass.
                if (isVisible && !event.getHasBeenHandled() && (mqttResponse = (MqttResponse) event.getContentIfNotHandled()) != null) {
                    LogWriter logger = AppLogger.writer;
                    logger.log("AudioBookFragment:processResponse..isVisible:" + fragment.visible, new Object[0]);
                    // The command is passed as a format argument for %s, while the lines around it
                    // build their text by concatenation with an empty argument array.
                    logger.log("Mqtt message received : %s", mqttResponse.getPacket().getHeader().getCommand());
                    logger.log("Mqtt status:" + mqttResponse.getStatusCodes(), new Object[0]);
                    // Runs for every reply that gets this far, before the settings and command
                    // checks, so the loading dialog also closes for replies the branches below
                    // ignore.
                    LoadingDialog.hide();
                    // Every command branch reads getDeviceSettings().get(0), so a null or empty
                    // list ends handling here.
                    if (mqttResponse.getDeviceSettings() != null && mqttResponse.getDeviceSettings().size() != 0) {
                        if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.DEL_MEDIA_FILE)) {
                            if (fragment.visible) {
                                // A non-OK status ends the delete branch with no message and
                                // leaves deleteIndex as it was.
                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                                    String settingValue = mqttResponse.getDeviceSettings().get(0).getSettingValue();
                                    logger.log(settingValue, new Object[0]);
                                    if (settingValue != null) {
                                        // Short values are result codes. " -2 " trims to "-2",
                                        // parses to -2 and counts as deleted. "12" parses but
                                        // fails. "ab" throws NumberFormatException, which is
                                        // printed, and also fails. A three-character value such as
                                        // "-10" takes the else branch below instead.
                                        if (settingValue.trim().length() <= 2) {
                                            boolean success = false;
                                            try {
                                                try {
                                                    if (Integer.parseInt(settingValue.trim()) == -2) {
                                                        success = true;
                                                    }
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                            } catch (Throwable throwable) {
                                                if (fragment.visible) {
                                                    SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_delete_failed), -1);
                                                }
                                                AudioBookFragment.deleteIndex = -1;
                                                throw throwable;
                                            }
                                            if (success) {
                                                if (fragment.visible) {
                                                    SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_file_deleted), -1);
                                                }
                                                // The deleted message is shown before this range
                                                // check, so an out-of-range deleteIndex returns
                                                // after the message without removing anything or
                                                // resetting the index.
                                                if (AudioBookFragment.deleteIndex < 0 || AudioBookFragment.deleteIndex >= fragment.mediaList.size()) {
                                                    return;
                                                }
                                                // The item is fetched before removal, so its file,
                                                // title and identity stay usable for the repository
                                                // call and the mediaSet removal after the list has
                                                // shifted.
                                                LullabyItem mediaItem = fragment.mediaList.get(AudioBookFragment.deleteIndex);
                                                PermissionUtils.deleteMediaFile(fragment.requireContext(), fragment.registrationId, mediaItem.file, mediaItem.type);
                                                LullabyViewModel audioBookViewModel = fragment.viewModel;
                                                String title = mediaItem.title;
                                                String deviceId = fragment.registrationId;
                                                audioBookViewModel.mediaRepository.deleteMediaItem(title, deviceId);
                                                // deleteIndex is an int, so this removes by
                                                // position, while mediaSet below removes by object.
                                                fragment.mediaList.remove(AudioBookFragment.deleteIndex);
                                                fragment.mediaSet.remove(mediaItem);
                                                // Points the adapter at the updated list and redraws
                                                // every row rather than just the removed one.
                                                fragment.adapter.items = fragment.mediaList;
                                                fragment.adapter.notifyDataSetChanged();
                                                // With -1, a later delete reply fails the bounds
                                                // check and removes nothing.
                                                AudioBookFragment.deleteIndex = -1;
                                                return;
                                            }
                                            if (fragment.visible) {
                                                SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_delete_failed), -1);
                                            }
                                            AudioBookFragment.deleteIndex = -1;
                                            return;
                                        } else if (AudioBookFragment.deleteIndex < 0 || AudioBookFragment.deleteIndex >= fragment.mediaList.size()) {
                                            return;
                                        } else {
                                            // Same removal as the short-code success path, in a
                                            // different order: the list and adapter change before
                                            // the repository entry is deleted.
                                            SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.success), -1);
                                            LullabyItem mediaItem = fragment.mediaList.get(AudioBookFragment.deleteIndex);
                                            PermissionUtils.deleteMediaFile(fragment.requireContext(), fragment.registrationId, mediaItem.file, mediaItem.type);
                                            fragment.mediaList.remove(AudioBookFragment.deleteIndex);
                                            fragment.adapter.items = fragment.mediaList;
                                            fragment.adapter.notifyDataSetChanged();
                                            // The item leaves mediaSet too, so the next rebuild of
                                            // mediaList does not bring it back.
                                            fragment.mediaSet.remove(mediaItem);
                                            LullabyViewModel audioBookViewModel = fragment.viewModel;
                                            String title = mediaItem.title;
                                            String deviceId = fragment.registrationId;
                                            audioBookViewModel.mediaRepository.deleteMediaItem(title, deviceId);
                                            AudioBookFragment.deleteIndex = -1;
                                            return;
                                        }
                                    } else {
                                        // A null value reports failure but keeps deleteIndex
                                        // unchanged.
                                        SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_delete_failed), -1);
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_PLAY)) {
                            // A non-OK play status returns silently and keeps playingIndex.
                            if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                                String settingValue = mqttResponse.getDeviceSettings().get(0).getSettingValue();
                                logger.log(settingValue, new Object[0]);
                                if (settingValue == null) {
                                    return;
                                }
                                // Codes -2, -3 and -4 (isStarted) say the file is gone from the
                                // camera; a play that started answers with the long value below.
                                // Any other short code, or a short value that is not a number,
                                // takes the failure path.
                                if (settingValue.trim().length() <= 2) {
                                    boolean isStarted = false;
                                    try {
                                        try {
                                            int i = Integer.parseInt(settingValue.trim());
                                            if (i == -2 || i == -3 || i == -4) {
                                                isStarted = true;
                                            } else {
                                                isStarted = false;
                                            }
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Throwable throwable) {
                                        if (fragment.visible) {
                                            SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_play_failed), -1);
                                        }
                                        // Analytics needs the item's type, so it is logged only
                                        // when playingIndex points at an existing row.
                                        if (AudioBookFragment.playingIndex >= 0 && AudioBookFragment.playingIndex < fragment.mediaList.size()) {
                                            fragment.analytics.logPlayLullaby(0, PermissionUtils.formatRegistrationId(fragment.device.getDeviceData().getRegistrationId()), fragment.device.getDeviceData().getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), Integer.valueOf(fragment.mediaList.get(AudioBookFragment.playingIndex).type), fragment.device.getDeviceData().getPlanId());
                                        }
                                        AudioBookFragment.playingIndex = -1;
                                        throw throwable;
                                    }
                                    // On a file-gone code, a downloaded item at playingIndex loses
                                    // its local file, its repository entry and its list row.
                                    // playingIndex stays set if the item is not downloaded or the
                                    // index is out of range.
                                    if (isStarted) {
                                        if (AudioBookFragment.playingIndex >= 0 && AudioBookFragment.playingIndex < fragment.mediaList.size()) {
                                            // The file-gone case is logged with 0, like the
                                            // failure paths; only a parsed long reply logs 1.
                                            fragment.analytics.logPlayLullaby(0, PermissionUtils.formatRegistrationId(fragment.device.getDeviceData().getRegistrationId()), fragment.device.getDeviceData().getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), Integer.valueOf(fragment.mediaList.get(AudioBookFragment.playingIndex).type), fragment.device.getDeviceData().getPlanId());
                                        }
                                        if (fragment.visible) {
                                            SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_file_deleted), -1);
                                        }
                                        if (AudioBookFragment.playingIndex >= 0 && AudioBookFragment.playingIndex < fragment.mediaList.size()) {
                                            LullabyItem mediaItem = fragment.mediaList.get(AudioBookFragment.playingIndex);
                                            if (mediaItem.downloaded) {
                                                PermissionUtils.deleteMediaFile(fragment.requireContext(), fragment.registrationId, mediaItem.file, mediaItem.type);
                                                LullabyViewModel audioBookViewModel = fragment.viewModel;
                                                String title = mediaItem.title;
                                                String deviceId = fragment.registrationId;
                                                audioBookViewModel.mediaRepository.deleteMediaItem(title, deviceId);
                                                // Removes by position; mediaSet is not changed on
                                                // this path.
                                                fragment.mediaList.remove(AudioBookFragment.playingIndex);
                                                fragment.adapter.items = fragment.mediaList;
                                                fragment.adapter.notifyDataSetChanged();
                                                AudioBookFragment.playingIndex = -1;
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    // Any other short code reports failure,
                                    // tracks it and clears playingIndex.
                                    if (fragment.visible) {
                                        SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_play_failed), -1);
                                    }
                                    if (AudioBookFragment.playingIndex >= 0 && AudioBookFragment.playingIndex < fragment.mediaList.size()) {
                                        fragment.analytics.logPlayLullaby(0, PermissionUtils.formatRegistrationId(fragment.device.getDeviceData().getRegistrationId()), fragment.device.getDeviceData().getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), Integer.valueOf(fragment.mediaList.get(AudioBookFragment.playingIndex).type), fragment.device.getDeviceData().getPlanId());
                                    }
                                    AudioBookFragment.playingIndex = -1;
                                    return;
                                } else {
                                    // Longer values are read as three comma-separated key=value
                                    // parts. For example, "x=song,y=1,z=2" splits into three parts
                                    // and gives mediaName "song". Any other count of parts returns
                                    // with playingIndex untouched.
                                    String[] split = settingValue.split(",");
                                    if (split != null) {
                                        if (split.length != 3) {
                                            return;
                                        }
                                        String mediaName = null;
                                        try {
                                            // A part without a value, such as "x=", splits to a
                                            // single element because trailing empty strings are
                                            // dropped. Reading [1] then throws
                                            // ArrayIndexOutOfBoundsException and leaves mediaName
                                            // null. The second part is read the same way and can
                                            // also throw, but only after mediaName is already set.
                                            mediaName = split[0].split("=")[1];
                                            String secondValue = split[1].split("=")[1];
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            logger.log("exception occured while processing media response", new Object[0]);
                                            e.printStackTrace();
                                        } finally {
                                            if (!TextUtils.isEmpty(mediaName)) {
                                                logger.log("storing current media in shared pref:" + mediaName, new Object[0]);
                                                // Saved under the "playing_media" key that the stop
                                                // branch empties, keyed by the registration id from
                                                // the device data.
                                                fragment.prefs.setDeviceString(fragment.device.getDeviceData().getRegistrationId(), "playing_media", mediaName);
                                                if (fragment.visible) {
                                                    // The stored preference is written even when hidden,
                                                    // but the field and the row markers change only
                                                    // while visible.
                                                    fragment.playingMedia = mediaName;
                                                    fragment.markPlaying(mediaName);
                                                }
                                            }
                                            if (AudioBookFragment.playingIndex >= 0 && AudioBookFragment.playingIndex < fragment.mediaList.size()) {
                                                // Logged with 1 here, the only place in this class
                                                // that passes 1.
                                                fragment.analytics.logPlayLullaby(1, PermissionUtils.formatRegistrationId(fragment.device.getDeviceData().getRegistrationId()), fragment.device.getDeviceData().getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), Integer.valueOf(fragment.mediaList.get(AudioBookFragment.playingIndex).type), fragment.device.getDeviceData().getPlanId());
                                            }
                                            AudioBookFragment.playingIndex = -1;
                                        }
                                    } else {
                                        return;
                                    }
                                }
                            } else {
                                return;
                            }
                        } else if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_STOP)) {
                            if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                                // Empties the stored name so that no item is remembered as
                                // playing.
                                fragment.prefs.setDeviceString(fragment.registrationId, "playing_media", "");
                                if (fragment.visible) {
                                    fragment.playingMedia = "";
                                    // An empty name is passed to markPlaying to clear the playing
                                    // mark in the list.
                                    fragment.markPlaying("");
                                    return;
                                }
                                return;
                            }
                            // A non-OK stop shows the pause-failed message without a further
                            // visibility check; visibility was already required on entry.
                            SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_pause_failed), -1);
                            return;
                        } else {
                            // Replies to any other command are ignored, after the loading dialog
                            // has already been hidden.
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
    }
}
