/*
 * Stops the fragment's video playback when run. The player is released only if the fragment's
 * binding and movie view exist and the view is playing and not already releasing. With cleanUp
 * set, it also cleans up the movie view, then clears and drops the fragment's handler.
 */
package app.gallery;

import com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment;

public class PlaybackStopper implements Runnable {

    public final VideoFullScreenFragment fragment;

    /**
     * When true, a run also tears down the movie view and the handler, not just the player.
     */
    public final boolean cleanUp;

    public PlaybackStopper(VideoFullScreenFragment videoFullScreenFragment, boolean z) {
        this.fragment = videoFullScreenFragment;
        this.cleanUp = z;
    }

    @Override
    public void run() {
        if (this.fragment.binding != null && this.fragment.movieView != null && this.fragment.movieView.isPlaying() && !this.fragment.movieView.isReleasingPlayer()) {
            this.fragment.movieView.release();
            if (this.cleanUp) {
                this.fragment.movieView.cleanUpMovieView();
            }
        }
        // Only a clean-up run removes the handler's pending posts and drops the handler. After
        // that fragment.handler is null.
        if (this.fragment.handler != null && this.cleanUp) {
            this.fragment.handler.removeCallbacksAndMessages(null);
            this.fragment.handler = null;
        }
    }
}
