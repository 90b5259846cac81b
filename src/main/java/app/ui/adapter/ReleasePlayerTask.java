/*
 * Stops playback in the movie view of the adapter's current holder, and on a full release also
 * cleans up the view and drops the adapter's handler. ThumbnailAdapter starts it on its own thread
 * with releaseFully false when a stream stops.
 */
package app.ui.adapter;

import android.os.Handler;

import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

public class ReleasePlayerTask implements Runnable {

  public final ThumbnailAdapter adapter;
  public final boolean releaseFully;

  public ReleasePlayerTask(
      ThumbnailAdapter hubbleFFMpegFragment, boolean release) {
    adapter = hubbleFFMpegFragment;
    releaseFully = release;
  }

  @Override
  public void run() {

	  ThumbnailAdapter.VideoViewHolder holder = adapter.currentHolder;
	  if(holder != null) {
		  FFMpegMovieViewAndroid movieView = holder.movieView;
		  // Release is skipped when there is no view, when it is not playing, or when it reports
		  // it is already releasing.
		  if ((movieView != null)
		          && movieView.isPlaying() && !movieView
		          .isReleasingPlayer()) {
		        movieView.release();

		        // Only a full release also cleans up the movie view.
		        if (releaseFully) {
		          movieView.cleanUpMovieView();
		        }
		      }
	  }
    

    Handler handler = adapter.handler;
    if ((handler != null) && releaseFully) {
      // Removes all pending callbacks and messages, whatever their token. adapter.handler is then
      // null, so later users must check for null.
      handler.removeCallbacksAndMessages(null);
      adapter.handler = null;
    }
  }
}
