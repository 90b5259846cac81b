/*
 * Handles the end of a lullaby preview. If the fragment is still attached, it clears the playing
 * mark on the row at playingIndex, refreshes that row, resets the playing state and releases the
 * finished player.
 */
package lullaby;

import android.media.MediaPlayer;

import logging.AppLogger;

public class LullabyCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LullabyLibraryFragment fragment;

    public LullabyCompletionListener(LullabyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        AppLogger.logger.log("completed");
        if (fragment.getActivity() != null && fragment.isAdded()) {
            // The bounds check skips the row update when the list was reloaded or cleared while
            // the audio played.
            if (fragment.playingIndex >= 0 && fragment.playingIndex < fragment.items.size()) {
                fragment.items.get(fragment.playingIndex).playing = false;
                fragment.adapter.notifyItemChanged(fragment.playingIndex);
            }
            fragment.playingIndex = -1;
            fragment.playingFile = "";
            // The completed player is released and the field cleared, so the next onPlayToggled
            // creates a fresh player.
            mediaPlayer.release();
            fragment.mediaPlayer = null;
        }
    }
}
