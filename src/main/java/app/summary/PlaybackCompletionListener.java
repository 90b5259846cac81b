/*
 * Writes a log line each time the MediaPlayer it is registered with reaches the end of playback;
 * it keeps no reference to the activity it is given.
 */
package app.summary;

import android.media.MediaPlayer;

import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity;

import logging.AppLogger;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {


    public PlaybackCompletionListener(final DailySummaryPlaybackActivity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        AppLogger.logger.log("finished playback", new Object[0]);
    }
}
