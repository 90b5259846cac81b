/*
 * Starts preview playback once a MediaPlayer finishes preparing, then moves the playing mark from
 * the previous row to the row in pendingIndex and records that row's file in playingFile.
 */
package lullaby;

import android.media.MediaPlayer;

import app.config.LoadingDialog;
import logging.AppLogger;

public class LullabyPreparedListener implements MediaPlayer.OnPreparedListener {

    public final LullabyLibraryFragment fragment;

    public LullabyPreparedListener(LullabyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        AppLogger.logger.log("onPrepared");
        if (fragment.getActivity() != null && fragment.isAdded()) {
            LoadingDialog.dismiss();
            if (fragment.mediaPlayer != null) {
                fragment.mediaPlayer.start();
            }
            // The flag cleared here belongs to the row played before; onPlayToggled has already
            // set the new row's flag.
            if (fragment.playingIndex >= 0 && fragment.playingIndex < fragment.items.size()) {
                fragment.items.get(fragment.playingIndex).playing = false;
                fragment.adapter.notifyItemChanged(fragment.playingIndex);
            }
            fragment.playingIndex = fragment.pendingIndex;
            fragment.playingFile = fragment.items.get(fragment.playingIndex).file;
        }
    }
}
