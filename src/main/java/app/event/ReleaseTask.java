/*
 * Releases the playback resources held by an event detail fragment: its wake lock and the movie
 * view's player. On a full cleanup it also clears the SD file name list, runs the movie view's
 * extra cleanup and drops every pending UI handler message. The wake lock, file list and handler
 * are nulled on the fragment once released, so a repeat run skips them.
 */
package app.event;

import android.os.Handler;
import android.os.PowerManager;

import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.util.ArrayList;

import logging.AppLogger;

public class ReleaseTask implements Runnable {

    public final EventDetailFragment fragment;
    public final boolean fullCleanup;

    public ReleaseTask(EventDetailFragment fragment, boolean fullCleanup) {
        this.fragment = fragment;
        this.fullCleanup = fullCleanup;
    }

    @Override
    public void run() {

        PowerManager.WakeLock wakeLock = fragment.wakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            fragment.wakeLock.release();
            fragment.wakeLock = null;
        }

        ArrayList<String> sdFileNames = fragment.sdFileNames;
        // A partial run leaves the file name list in place.
        if (sdFileNames != null && fullCleanup) {
            try {
                sdFileNames.clear();
            } catch (NullPointerException npe) {
                AppLogger.tree.d("" + npe.getMessage(), new Object[0]);
            } finally {
                // The field is nulled even when clear() throws.
                fragment.sdFileNames = null;
            }
        }

        FFMpegMovieViewAndroid movieView = fragment.movieView;
        // Skipped while the view is already releasing its player, so release is not started twice;
        // cleanUpMovieView follows release only on a full cleanup.
        if (movieView != null && !movieView.isReleasingPlayer()) {
            fragment.movieView.release();
            if (fullCleanup) {
                fragment.movieView.cleanUpMovieView();
            }
        }

        if (fullCleanup) {
            Handler uiHandler = fragment.uiHandler;
            if (uiHandler != null) {
                // Removes all pending callbacks and messages, whatever their token.
                uiHandler.removeCallbacksAndMessages(null);
                fragment.uiHandler = null;
            }
        }
    }
}
