/*
 * Keeps a TextView showing ad duration plus content duration, formatted by RemoteMediaClient, in
 * step with the cast session. On connect it registers as a progress listener on the inherited
 * mediaController, and on session end it unregisters and drops that controller. Progress,
 * metadata, connect and end events all re-run updateDuration, which shows placeholder text
 * whenever no media session is available.
 */
package app.cast2;

import android.widget.TextView;

import cast.framework.CastStrings;
import cast.framework.SessionInfo2;
import remotemedia.RemoteMediaController;
import uicontrol.RemoteMediaClient;
import uicontrol.SessionManagerListener;

public final class StreamDurationTextView extends SessionManagerListener implements RemoteMediaController.ProgressListener {
  public final TextView textView;
  public final RemoteMediaClient remoteMediaClient;

  public StreamDurationTextView(TextView textView, RemoteMediaClient remoteMediaClient) {
    this.textView = textView;
    this.remoteMediaClient = remoteMediaClient;
    updateDuration();
  }

  @Override
  public final void onProgressUpdated(long progress, long duration) {
    updateDuration();
  }

  @Override
  public final void onMetadataUpdated() {
    updateDuration();
  }

  @Override
  public final void onSessionConnected(SessionInfo2 sessionInfo2) {
    super.onSessionConnected(sessionInfo2);
    RemoteMediaController remoteMediaController = this.mediaController;
    if (remoteMediaController != null) {
      remoteMediaController.addProgressListener(this, 1000L);
    }
    updateDuration();
  }

  @Override
  public final void onSessionEnded() {
    RemoteMediaController remoteMediaController = this.mediaController;
    if (remoteMediaController != null) {
      remoteMediaController.removeProgressListener(this);
    }
    // Clearing the controller makes the following update show the placeholder text.
    this.mediaController = null;
    updateDuration();
  }

  public final void updateDuration() {
    RemoteMediaController remoteMediaController = this.mediaController;
    // With no controller or no media session, the text becomes a placeholder string and visibility
    // is left unchanged.
    boolean invalid = remoteMediaController == null || !remoteMediaController.hasMediaSession();
    if (invalid) {
      this.textView.setText(this.textView.getContext().getString(CastStrings.cast_invalid_stream_duration_text));
      return;
    }

    boolean liveStream = remoteMediaController.isLiveStream();
    // A live stream without a stream range hides the view (8 is View.GONE). Otherwise it is shown
    // (0 is View.VISIBLE) with the summed duration.
    if (!liveStream || remoteMediaClient.getStreamRange() != null) {
      this.textView.setVisibility(0);
      TextView textView = this.textView;
      RemoteMediaClient rm = this.remoteMediaClient;
      long adsDuration = rm.getAdsDuration();
      textView.setText(rm.formatTime(adsDuration + rm.getContentDuration()));
    } else {
      this.textView.setVisibility(8);
    }
  }

}
