/*
 * Keeps a process-wide static map from registration id to FFMpegPlayer, created on the first add,
 * so other code can look up, replace or drop the player for a device.
 */
package com.media.ffmpeg;

import java.util.HashMap;

import logging.AppLogger;

public class MediaPlayerUtil {
    private static final String TAG = "MediaPlayerUtil";
    private static HashMap<String, FFMpegPlayer> mDevicePlayer;

    /**
     * A null id or player is ignored; otherwise the new player replaces any earlier one stored for
     * that id.
     */
    public static void addFFMpegPlayer(String regId, FFMpegPlayer player) {
        if (regId == null || player == null)
            return;
        AppLogger.INSTANCE.log("Added Player for registration id " + regId + " Port " + player.getRTSPPort(), new Object[0]);
        if (mDevicePlayer == null) mDevicePlayer = new HashMap<>();
        if (mDevicePlayer.get(regId) == null)
            mDevicePlayer.put(regId, player);
        else {
            mDevicePlayer.remove(regId);
            mDevicePlayer.put(regId, player);
        }
    }

    /**
     * Returns null for a null id, before any add, or for an unknown id.
     */
    public static FFMpegPlayer getFFMpegPlayer(String regId) {
        if (regId == null) return null;
        if (mDevicePlayer != null)
            return mDevicePlayer.get(regId);
        return null;
    }

    public static void removeFFMPEGPlayer(String regId) {
        if (regId == null) return;
        if (mDevicePlayer != null)
            mDevicePlayer.remove(regId);
    }

}
