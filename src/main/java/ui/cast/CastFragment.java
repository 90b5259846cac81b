/*
 * Sends a media item to a Google Cast receiver and ties the cast button, the introductory overlay
 * and the cast listeners to the fragment lifecycle. onCreate gets the shared CastContext and
 * current session and builds the session and cast-state listeners. onCreateOptionsMenu adds the
 * cast button only when that context exists. onResume registers the listeners and onPause removes
 * them. loadMediaToCast reads the shared media and castSession fields, builds metadata and a load
 * request, and opens the expanded controls screen once the receiver reports status.
 */
package ui.cast;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.navigation.BaseFragment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.jalbebex.android.app.cast.ExpandedControlsActivity;
import com.jalbebex.care.R;

import java.util.Objects;

import logging.AppLogger;

public abstract class CastFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;

    public MediaItem media;
    public CastSession castSession;

    /**
     * Holds the overlay once built, so showIntroductoryOverlay builds no second one while it is
     * non-null.
     */
    public IntroductoryOverlay sessionManager;
    public CastStateListener castStateListener;
    public CastContext castContext;

    public int uiState = 1;
    public SessionManagerListener<CastSession> sessionCallback;
    public MenuItem mediaRouteMenuItem;

    /**
     * Does nothing unless a session, a media item and a remote media client are all present.
     */
    public final void loadMediaToCast() {
        if (castSession != null && media != null) {
            RemoteMediaClient controller = castSession.getRemoteMediaClient();
            if (controller == null)
                return;

            String contentId = media.contentId;
            // A null content id stops the load here before any callback or request.
            if (contentId == null) {
                throw new IllegalArgumentException("contentID cannot be null");
            }

            // The first status update after registering opens the expanded controls screen; the
            // callback then unregisters itself so later updates do not launch it again.
            controller.registerCallback(new RemoteMediaClient.Callback() {
                @Override
                public void onStatusUpdated() {
                    Intent intent = new Intent(requireActivity(), ExpandedControlsActivity.class);
                    startActivity(intent);
                    controller.unregisterCallback(this);
                }
            });

            MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            String subtitle = getString(R.string.app_name);
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
            // For a media title of Intro, the title is the video_sleep_dairy string, a hyphen,
            // then Intro.
            String title = getString(R.string.video_sleep_dairy) + "-" + media.title;
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
            // Uses the first image as artwork, or no artwork when the list is empty.
            if (media.images.size() > 0) {
                // Width and height of 0 leave the image size unspecified.
                mediaMetadata.addImage(new WebImage(Uri.parse(media.images.get(0)), 0, 0));
            }

            MediaInfo mediaInfo = new MediaInfo.Builder(contentId)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("video/mp4")
                    .setMetadata(mediaMetadata)
                    .build();

            // These options are built only to read their default play position and playback rate,
            // which are copied into the request below.
            MediaLoadOptions options = new MediaLoadOptions.Builder().setAutoplay(true).build();
            long playPosition = options.getPlayPosition();
            double playbackRate = options.getPlaybackRate();

            MediaLoadRequestData data = new MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo)
                    .setAutoplay(Boolean.TRUE)
                    .setCurrentTime(playPosition)
                    .setPlaybackRate(playbackRate)
                    .build();
            controller.load(data);
        }
    }

    /**
     * Once a cast device is around, points at the cast button with the one-time introductory
     * overlay; SessionEndListener clears the reference when it is dismissed.
     */
    public final void showIntroductoryOverlay(int castState) {
        // Skips when no device is available, when the cast button is missing or hidden, or when an
        // overlay already exists.
        if (castState == CastState.NO_DEVICES_AVAILABLE || mediaRouteMenuItem == null
                || !mediaRouteMenuItem.isVisible() || sessionManager != null) {
            return;
        }
        sessionManager = new IntroductoryOverlay.Builder(requireActivity(), mediaRouteMenuItem)
                .setSingleTime()
                .setOnOverlayDismissedListener(new SessionEndListener(this))
                .build();
        sessionManager.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without this flag onCreateOptionsMenu is not called and the cast button never appears.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);

        try {
            castContext = CastContext.getSharedInstance(requireActivity());
            castSession = castContext.getSessionManager().getCurrentCastSession();

            sessionCallback = new CastSessionHandler(this);
            // Each cast state change is passed straight to showIntroductoryOverlay, so the overlay
            // appears as soon as a device becomes available.
            castStateListener = this::showIntroductoryOverlay;
        } catch (RuntimeException e) {
            // A failure is only logged; castContext can then stay null, and the menu, resume and
            // pause code check for that and skip cast setup.
            AppLogger.instance.e(e.getMessage(), new Object[0]);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (castContext != null) {
            inflater.inflate(R.menu.daily_summary_menu, menu);
            // Binds the media_route_menu_item entry to the cast route chooser; the returned item
            // is what the introductory overlay points at.
            mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(requireActivity().getApplicationContext(),
                    menu,
                    R.id.media_route_menu_item);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPause() {
        CastContext context = castContext;
        if (context != null) {
            CastStateListener listener = castStateListener;
            if (listener != null) {
                // Removing here undoes the registration in onResume, so no cast callbacks reach
                // the fragment while it is paused.
                context.removeCastStateListener(listener);
            }
            castContext.getSessionManager().removeSessionManagerListener(sessionCallback, CastSession.class);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        CastContext context = castContext;
        if (context != null) {
            CastStateListener listener = castStateListener;
            // Throws NullPointerException with the message null reference if the listener was
            // never created.
            Objects.requireNonNull(listener, "null reference");
            context.addCastStateListener(listener);
            // Registers the session callback for CastSession events only; onPause removes the same
            // instance.
            castContext.getSessionManager().addSessionManagerListener(sessionCallback, CastSession.class);
        }

        super.onResume();
    }
}
