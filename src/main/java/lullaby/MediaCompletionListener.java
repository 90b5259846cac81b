/*
 * Clears the playing flag on the recording fragment's playingIndex row when playback ends, redraws
 * only that row and resets the index to -1.
 */
package lullaby;

import android.media.MediaPlayer;

public class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LullabyRecordingFragment parentFragment;

    public MediaCompletionListener(LullabyRecordingFragment recordingFragment) {
        this.parentFragment = recordingFragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A -1 index, or one past the end of a list that has shrunk, skips the update.
        boolean playingFound = parentFragment.playingIndex >= 0
                & parentFragment.playingIndex < parentFragment.items.size();
        if (playingFound) {
            parentFragment.items.get(parentFragment.playingIndex).playing = false;
            parentFragment.adapter.notifyItemChanged(parentFragment.playingIndex);
            parentFragment.playingIndex = -1;
        }
    }
}
