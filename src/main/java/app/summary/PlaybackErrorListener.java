/*
 * Logs the what and extra codes of MediaPlayer playback errors.
 */
package app.summary;

import android.media.MediaPlayer;

import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity;

import logging.AppLogger;

public class PlaybackErrorListener implements MediaPlayer.OnErrorListener {


    public PlaybackErrorListener(final DailySummaryPlaybackActivity activity) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AppLogger.logger.log("Error in playback:" + "What " + what + " extra " + extra, new Object[0]);
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false;
    }
}
