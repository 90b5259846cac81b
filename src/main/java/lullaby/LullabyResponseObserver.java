/*
 * Reacts to two kinds of LiveData values for LullabyFragment, chosen by kind. With kind 0 it
 * watches the MQTT connection status, and each CONNECTED value puts a new kind-1 observer on the
 * response stream in place of the old ones. Any other kind takes each unhandled response event
 * while the fragment is visible, hides the loading dialog and acts on the reply's command: media
 * delete, play or stop. The delete and play branches find their row through the fragment's static
 * deleteIndex and playIndex, set before publishing. It holds no state of its own beyond kind and
 * fragment; it changes the fragment's lists, adapter and preferences, deletes local files and
 * repository rows, and logs analytics.
 */
package lullaby;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.config.LoadingDialog;
import app.config.PermissionUtils;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import timber.log.Timber;

/**
 * Implements the raw Observer, so each value arrives as Object and is cast by kind; a value of the
 * wrong type for the kind throws ClassCastException.
 */
public final class LullabyResponseObserver
        implements Observer
{
    /**
     * 0 selects connection-status handling; every other value selects response handling.
     */
    public final int kind;
    /**
     * Held strongly; delivery stops when the fragment's view lifecycle, which owns the
     * observation, is destroyed.
     */
    public final LullabyFragment fragment;


    public LullabyResponseObserver(LullabyFragment fragment, int kind)
    {
        this.kind  = kind;
        this.fragment = fragment;
    }

    /**
     * Called when the data is changed.
     *
     * @param o The new data
     */

    @Override
    public final void onChanged(final Object o) {
        // Flow:
        // kind = 0 Called upon MQTT connection status observer;
        // any other kind handles the MQTT response
        switch (kind) {
            case 0:
                MqttStatus status = (MqttStatus) o;
                if (status == MqttStatus.CONNECTED) {

                    // Removing first keeps one response observer even when CONNECTED comes again
                    // after a reconnect, so a reply is not processed twice. removeObservers drops
                    // every observer of that owner on this LiveData, including any not created
                    // here.
                    fragment.mqttWrapper.getMqttResponse().removeObservers(fragment.getViewLifecycleOwner());
                    fragment.mqttWrapper.getMqttResponse().observe(fragment.getViewLifecycleOwner(), new LullabyResponseObserver(fragment, 1));
                }
                break;
            default:
                // Unchecked cast from the raw value.
                Event<MqttResponse> mqttResponseEvent = (Event) o;
                // An event that arrives while the fragment is hidden is not taken here.
                if (fragment.isVisible && !mqttResponseEvent.getHasBeenHandled()) {
                    MqttResponse response = mqttResponseEvent.getContentIfNotHandled();
                    if(response != null) {
                        Timber.d("LullabyFragment:processResponse" + "..isVisible:" + fragment.isVisible);
                        Timber.d("Mqtt message received : %s", response.getPacket().getHeader().getCommand());
                        Timber.d("Mqtt status:" + response.getStatusCodes());
                        {
                            // Every reply with content closes the wait dialog, whatever its
                            // command or status, including replies that no branch below handles.
                            LoadingDialog.hide();
                            // Replies without device settings get nothing more, stop replies
                            // included, though the stop branch reads no setting.
                            if (response.getDeviceSettings() != null && response.getDeviceSettings().size() != 0) {
                                // The outcome rests on the first setting's value: trimmed to at
                                // most two characters it is parsed as a number, a longer value
                                // counts as success, and null counts as failure.
                                if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.DEL_MEDIA_FILE) && fragment.isVisible) {
                                    if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK && fragment.isVisible) {
                                        String settingValue = response.getDeviceSettings().get(0).getSettingValue();
                                        {
                                            Timber.d(settingValue);
                                            if (settingValue != null) {
                                                // Example: " -2 " trims to "-2", length 2, and
                                                // parses to -2, which removes the row and shows the
                                                // deleted message; "5" parses but fails; "ab" throws
                                                // and fails.
                                                if (settingValue.trim().length() <= 2) {
                                                    try {
                                                        int statusCode = Integer.parseInt(settingValue.trim());
                                                        {
                                                            if (statusCode == -2) {
                                                                if (fragment.isVisible) {
                                                                    SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_file_deleted),
                                                                            -1);
                                                                }

                                                                // The bounds check covers a list that shrank since
                                                                // the tap. The item also leaves uniqueItems, so the
                                                                // next loadMediaList cannot bring it back.
                                                                if (LullabyFragment.deleteIndex >= 0 && LullabyFragment.deleteIndex < fragment.visibleItems.size()) {
                                                                    LullabyItem lullabyItem = fragment.visibleItems.get(LullabyFragment.deleteIndex);
                                                                    // The item is read before remove because removing
                                                                    // shifts the later rows down; the file goes first,
                                                                    // then the repository row matched by title, then the
                                                                    // list entry.
                                                                    PermissionUtils.deleteMediaFile(fragment.requireContext(), fragment.registrationId, lullabyItem.file, lullabyItem.type);
                                                                    fragment.viewModel.mediaRepository.deleteMediaItem(lullabyItem.title, fragment.registrationId);
                                                                    fragment.visibleItems.remove(LullabyFragment.deleteIndex);
                                                                    fragment.uniqueItems.remove(lullabyItem);
                                                                    fragment.adapter.items = fragment.visibleItems;
                                                                    fragment.adapter.notifyDataSetChanged();
                                                                    LullabyFragment.deleteIndex = -1;
                                                                }
                                                            } else {
                                                                if (fragment.isVisible) {
                                                                    SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_delete_failed),
                                                                            -1);
                                                                }
                                                            }
                                                        }
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                        if (fragment.isVisible) {
                                                            SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_delete_failed),
                                                                    -1);
                                                        }
                                                    }
                                                } else {
                                                    // A value longer than two characters goes through
                                                    // the same removal steps as -2; only the message
                                                    // differs.
                                                    SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.success), -1);
                                                    //LULLABY FILE DELETED
                                                    if (LullabyFragment.deleteIndex >= 0 && LullabyFragment.deleteIndex < fragment.visibleItems.size()) {
                                                        LullabyItem del = fragment.visibleItems.get(LullabyFragment.deleteIndex);
                                                        PermissionUtils.deleteMediaFile(fragment.requireContext(), fragment.registrationId, del.file, del.type);
                                                        fragment.visibleItems.remove(LullabyFragment.deleteIndex);

                                                        fragment.adapter.items = fragment.visibleItems;
                                                        fragment.adapter.notifyDataSetChanged();
                                                        fragment.uniqueItems.remove(del);
                                                        fragment.viewModel.mediaRepository.deleteMediaItem(del.title, fragment.registrationId);
                                                        LullabyFragment.deleteIndex = -1;
                                                    }
                                                }
                                            } else {
                                                // Null counts as failure, and the pending row is
                                                // cleared so a later reply cannot remove it.
                                                SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_delete_failed),
                                                        -1);
                                                LullabyFragment.deleteIndex = -1;
                                            }
                                        }
                                    }
                                } else if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_PLAY)) {
                                    if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                                        String settingValue = response.getDeviceSettings().get(0).getSettingValue();
                                        Timber.d(settingValue);
                                        if (settingValue == null) {
                                            if (fragment.isVisible) {
                                                SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_play_failed),
                                                        -1);
                                            }
                                            // The pending play row is cleared on every failure
                                            // path.
                                            LullabyFragment.playIndex = -1;
                                        } else if (settingValue.trim().length() <= 2) {
                                            try {
                                                int statusCode = Integer.parseInt(settingValue.trim());
                                                // Each of -2, -3 and -4 takes this branch: the play
                                                // is logged with 0 as the first argument, the
                                                // deleted message is shown and the row may be
                                                // removed.
                                                if(statusCode == -2 || statusCode == -3 || statusCode == -4) {
                                                    if (LullabyFragment.playIndex >= 0 && LullabyFragment.playIndex < fragment.visibleItems.size()) {
                                                        fragment.analytics.logPlayLullaby(0, PermissionUtils.encodeRegistrationId(fragment.device.getDeviceData()
                                                                .getRegistrationId()), fragment.device.getDeviceData()
                                                                .getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), Integer.valueOf(fragment.visibleItems.get(LullabyFragment.playIndex).type), fragment.device.getDeviceData().getPlanId());
                                                    }
                                                    if (fragment.isVisible) {
                                                        SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_file_deleted),
                                                                -1);
                                                    }

                                                    if (LullabyFragment.playIndex >= 0 && LullabyFragment.playIndex < fragment.visibleItems.size()) {
                                                        LullabyItem push = fragment.visibleItems.get(LullabyFragment.playIndex);
                                                        // Only rows marked downloaded lose their file,
                                                        // repository row and list entry.
                                                        if (push.downloaded) {
                                                            PermissionUtils.deleteMediaFile(fragment.requireContext(), fragment.registrationId, push.file, push.type);
                                                            fragment.viewModel.mediaRepository.deleteMediaItem(push.title, fragment.registrationId);
                                                            fragment.visibleItems.remove(LullabyFragment.playIndex);
                                                            fragment.adapter.items = fragment.visibleItems;
                                                            fragment.adapter.notifyDataSetChanged();
                                                            LullabyFragment.playIndex = -1;
                                                        }
                                                    }
                                                }else {
                                                    // Any other numeric code is a failure, logged with 0
                                                    // like the codes above.
                                                    if (fragment.isVisible) {
                                                        SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_play_failed),
                                                                -1);
                                                    }

                                                    if (LullabyFragment.playIndex >= 0 && LullabyFragment.playIndex < fragment.visibleItems.size()) {
                                                        fragment.analytics.logPlayLullaby(0, PermissionUtils.encodeRegistrationId(fragment.device.getDeviceData()
                                                                .getRegistrationId()), fragment.device.getDeviceData()
                                                                .getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), Integer.valueOf(fragment.visibleItems.get(LullabyFragment.playIndex).type), fragment.device.getDeviceData().getPlanId());
                                                    }
                                                    LullabyFragment.playIndex = -1;
                                                }
                                            } catch (NumberFormatException e) {
                                                // A two-character value that is not a number, such
                                                // as "ab", lands here and counts as a failed play.
                                                e.printStackTrace();
                                                if (fragment.isVisible) {
                                                    SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_play_failed),
                                                            -1);
                                                }
                                                if (LullabyFragment.playIndex >= 0 && LullabyFragment.playIndex < fragment.visibleItems.size()) {
                                                    fragment.analytics.logPlayLullaby(0, PermissionUtils.encodeRegistrationId(fragment.device.getDeviceData()
                                                            .getRegistrationId()), fragment.device.getDeviceData()
                                                            .getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), Integer.valueOf(fragment.visibleItems.get(LullabyFragment.playIndex).type), fragment.device.getDeviceData().getPlanId());
                                                }
                                                LullabyFragment.playIndex = -1;
                                            }
                                        } else {
                                            // Example: "x=f1,y=2,z=3" gives three parts, and count
                                            // becomes "f1", the text after the first '=' of the
                                            // first part; markPlayingMedia compares it against row
                                            // file names.
                                            String count = null;
                                            String[] split = settingValue.split(",");
                                            // Only exactly three parts are read; any other count
                                            // gets no further handling.
                                            if (split != null && split.length == 3) {
                                                try {
                                                    // A first part with no '=' throws and leaves count
                                                    // null; if only the second part lacks '=', count is
                                                    // already set.
                                                    count = split[0].split("=")[1];
                                                    String current = split[1].split("=")[1];
                                                } catch (ArrayIndexOutOfBoundsException e) {
                                                    Timber.d("exception occured while processing media response");
                                                    e.printStackTrace();
                                                } finally {
                                                    if (LullabyFragment.playIndex >= 0 && LullabyFragment.playIndex < fragment.visibleItems.size()) {
                                                        fragment.analytics.logPlayLullaby(1, PermissionUtils.encodeRegistrationId(fragment.device.getDeviceData()
                                                                .getRegistrationId()), fragment.device.getDeviceData()
                                                                .getFirmwareVersion(), fragment.device.getDeviceData().getMacAddress(), Integer.valueOf(fragment.visibleItems.get(LullabyFragment.playIndex).type), fragment.device.getDeviceData().getPlanId());
                                                    }
                                                    if (!TextUtils.isEmpty(count)) {
                                                        Timber.d("storing current media in shared pref:" + count);
                                                        // Saving it lets updatePlayingState restore the mark
                                                        // after a reload or when the fragment is shown
                                                        // again.
                                                        fragment.preferences.setDeviceString(fragment.device.getDeviceData().getRegistrationId(), "playing_media", count);
                                                        if (fragment.isVisible) {
                                                            fragment.playingMedia = count;
                                                            fragment.markPlayingMedia(count);
                                                        }
                                                    }
                                                    LullabyFragment.playIndex = -1;
                                                }
                                            }
                                        }
                                    }
                                } else if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_STOP)) {
                                    // An OK stop reply clears the stored playing media and matches
                                    // marks against the empty value, which unmarks every row with
                                    // a non-empty file name.
                                    if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                                        fragment.preferences.setDeviceString(fragment.registrationId, "playing_media", "");
                                        if (fragment.isVisible) {
                                            fragment.playingMedia = "";
                                            fragment.markPlayingMedia(fragment.playingMedia);
                                        }
                                    } else {
                                        // A failed stop keeps the stored media and the current
                                        // marks.
                                        if (fragment.isVisible) {
                                            SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getString(R.string.media_pause_failed),
                                                    -1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
