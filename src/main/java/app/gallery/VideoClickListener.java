/*
 * Handles two kinds of click on a full-screen video fragment, chosen by an action code. Action 0
 * resets the selected video index and goes back; any other action starts playback. Playback swaps
 * the thumbnail and play button for the movie view with a loading animation. It then wires a new
 * FFMpegPlayer to the fragment's handler, reads the file's duration through the fragment's
 * metadata retriever and hands the path to the movie view.
 */
package app.gallery;

import android.net.Uri;
import android.view.View;

import com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment;
import com.media.ffmpeg.FFMpegPlayer;

import java.io.File;
import java.io.IOException;

import logging.AppLogger;

import app.livestream.FloatingStreamManager;

public final class VideoClickListener implements View.OnClickListener {
    /**
     * 0 selects the back action; every other value selects play.
     */
    public final int action;

    public final VideoFullScreenFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoFullScreenFragment videoFullScreenFragment = this.fragment;
                videoFullScreenFragment.viewModel.setVideoIndex(-1);
                videoFullScreenFragment.requireActivity().onBackPressed();
                return;
            default:
                VideoFullScreenFragment playbackFragment = this.fragment;
                AppLogger.Logger logger = AppLogger.LOG;
                logger.debug("play button clicked", new Object[0]);
                // A floating live stream is closed before this fragment's own player is built.
                FloatingStreamManager.getInstance().dismiss();
                playbackFragment.actionButton.setVisibility(View.GONE);
                playbackFragment.thumbnailView.setVisibility(View.GONE);
                playbackFragment.movieView.setVisibility(View.VISIBLE);
                playbackFragment.loadingAnimation.setVisibility(View.VISIBLE);
                String videoPath = playbackFragment.currentPath;
                logger.debug("setupFFMpegPlayback");
                // With no current path only the visibility changes above take effect, and no
                // player is created.
                if (videoPath != null) {
                    FFMpegPlayer player = new FFMpegPlayer(playbackFragment.handler, true, false);
                    playbackFragment.movieView.setFFMpegPlayer(player);
                    playbackFragment.movieView.initVideoView(playbackFragment.handler, true, false);
                    File file = new File(videoPath);
                    try {
                        // The inner finally releases the retriever even when setDataSource or
                        // parsing throws. A missing or non-numeric duration makes parseInt throw a
                        // NumberFormatException, which is caught below as a RuntimeException, so
                        // the duration falls back to 0.
                        try {
                            playbackFragment.metadataRetriever.setDataSource(playbackFragment.requireContext(), Uri.fromFile(file));
                            // 9 is the duration metadata key
                            playbackFragment.videoDuration = Integer.parseInt(playbackFragment.metadataRetriever.extractMetadata(9));
                        } finally {
                            playbackFragment.metadataRetriever.release();
                        }
                    } catch (RuntimeException e) {
                        AppLogger.LOG.error(e.getMessage(), new Object[0]);
                        playbackFragment.videoDuration = 0;
                    } catch (IOException e) {
                        e.printStackTrace();
                        playbackFragment.videoDuration = 0;
                    }
                    int duration = playbackFragment.videoDuration;
                    playbackFragment.movieView.setShouldShowDuration(true);
                    // Zero means the duration could not be read, so the movie view is not given
                    // one; a read of 12000, for example, is passed on as 12000.
                    if (duration != 0) {
                        playbackFragment.movieView.setDuration(duration);
                    }
                    playbackFragment.movieView.setVideoPath(videoPath, true);
                }
                return;
        }
    }

    public VideoClickListener(VideoFullScreenFragment videoFullScreenFragment, int i2) {
        this.action = i2;
        this.fragment = videoFullScreenFragment;
    }
}
