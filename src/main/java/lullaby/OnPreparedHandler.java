/*
 * Starts playback once a MediaPlayer is prepared and moves the play state in
 * AudioBookLibraryFragment to the requested row. The callback is ignored when the fragment is
 * detached. Otherwise it closes the wait dialog, starts the player and clears the previous
 * playingIndex item's flag. It then copies pendingIndex into playingIndex and that item's file
 * into playingId.
 */
package lullaby;

import android.media.MediaPlayer;

import app.config.LoadingDialog;
import logging.AppLogger;

public class OnPreparedHandler implements MediaPlayer.OnPreparedListener {

    public final AudioBookLibraryFragment fragment;

    public OnPreparedHandler(AudioBookLibraryFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        AppLogger.log.d("onPrepared", new Object[0]);

        if(fragment.getActivity() == null || !fragment.isAdded()){
            return;
        }

        LoadingDialog.dismiss();
        if(fragment.mediaPlayer != null)
            fragment.mediaPlayer.start();

        if (fragment.playingIndex >= 0 && fragment.playingIndex < fragment.items.size()) {
            LullabyItem item = fragment.items.get(fragment.playingIndex);
            item.playing = false;
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.playingIndex = fragment.pendingIndex;
        fragment.playingId = fragment.items.get(fragment.playingIndex).file;
    }
}
