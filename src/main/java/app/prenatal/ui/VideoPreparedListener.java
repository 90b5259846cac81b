/*
 * Starts video playback once a MediaPlayer is prepared, for one of two fragments: the constructor
 * used records which one in kind, and onPrepared casts the stored target back to that type. Kind 0
 * starts the share fragment's videoView; any other kind starts the bump video fragment's root
 * view, each after requesting focus.
 */
package app.prenatal.ui;

import android.media.MediaPlayer;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int kind;
    public final Object target;

    public VideoPreparedListener(PrenatalShareFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public VideoPreparedListener(BumpVideoFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        switch (this.kind) {
            case 0: {
                PrenatalShareFragment fragment = (PrenatalShareFragment) this.target;
                fragment.binding.videoView.requestFocus();
                fragment.binding.videoView.start();
                break;
            }
            default: {
                BumpVideoFragment fragment = (BumpVideoFragment) this.target;
                fragment.binding.root.requestFocus();
                fragment.binding.root.start();
                break;
            }
        }
    }
}
