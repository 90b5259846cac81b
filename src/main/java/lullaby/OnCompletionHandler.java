/*
 * Once the fragment's MediaPlayer finishes, this clears the playing flag of the item at
 * playingIndex, resets the playing index and id, and releases and clears the player.
 */
package lullaby;

import android.media.MediaPlayer;

import logging.AppLogger;

public class OnCompletionHandler implements MediaPlayer.OnCompletionListener{
    public final AudioBookLibraryFragment fragment;

    public OnCompletionHandler(AudioBookLibraryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        AppLogger.log.d("completed", new Object[0]);

        // When the fragment is detached, this returns early and leaves its fields and player as
        // they are.
        if(fragment.getActivity() == null || !fragment.isAdded()){
            return;
        }

        if (fragment.playingIndex >= 0 && fragment.playingIndex < fragment.items.size()) {
            LullabyItem item = fragment.items.get(fragment.playingIndex);
            item.playing = false;
            fragment.adapter.notifyItemChanged(fragment.playingIndex);
        }
        fragment.playingIndex = -1;
        fragment.playingId = "";
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.release();
        }
        fragment.mediaPlayer = null;
    }
}
