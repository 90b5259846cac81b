package ui.cast;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.inputmethod.a_2;

import app.cast3.MediaLoadOptions;
import app.navigation.BaseFragment;

import cast.framework.CallbackWrapper;
import castframework.CastButtonFactory;
import castframework.CastContext;
import cast.framework.CastUi;
import castframework.ISessionManager;
import cast.framework.SessionCallback;
import cast.framework.SessionInfo2;
import cast.framework.SessionManager;

import castmedia.LoadRequest;
import castmedia.RemoteMediaController;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.Preconditions;
import com.jalbebex.android.app.cast.ExpandedControlsActivity;
import com.jalbebex.care.R;

import java.util.Objects;

import logging.AppLogger;

public abstract class CastFragment extends BaseFragment {
    /**
     * uiState starts at 1; CastSessionHandler sets 4 on connect and 2 on end or failure.
     */
    public static final int DEFAULT_FLAG = 0;

    public MediaItem media;
    public SessionInfo2 castSession;

    public CastUi sessionManager;
    public a_2 castStateListener;
    public CastContext castContext;

    public int uiState = 1;
    public SessionCallback<SessionInfo2> sessionCallback;
    public MenuItem mediaRouteMenuItem;

    public final void loadMediaToCast() {
        // Does nothing until both a session and media are present; CastSessionHandler calls this
        // again once a session connects.
        if (castSession != null && media != null) {
            RemoteMediaController controller = castSession.getRemoteMediaClient();
            if (controller == null)
                return;

            // Opens the expanded controls once loading completes, then removes itself so it runs
            // once per load.
            RemoteMediaController.LoadListener listener = new RemoteMediaController.LoadListener() {
                @Override
                public void onLoadCompleted() {
                    Intent intent = new Intent(requireActivity(), ExpandedControlsActivity.class);
                    startActivity(intent);
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    controller.listeners.remove(this);
                }
            };
            // The controller's listener list must only be changed on the main thread.
            Preconditions.checkMainThread("Must be called from the main thread.");
            controller.listeners.add(listener);

            MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            String subtitle = getString(R.string.app_name);
            // Checks that the key takes a string value before storing it
            MediaMetadata.b1(MediaMetadata.KEY_SUBTITLE, 1);
            mediaMetadata.c.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
            String title = getString(R.string.video_sleep_dairy) + "-" + media.title;
            MediaMetadata.b1(MediaMetadata.KEY_TITLE, 1);
            mediaMetadata.c.putString(MediaMetadata.KEY_TITLE, title);
            // Uses the first image as artwork, or a null URI when the list is empty.
            mediaMetadata.a.add(new WebImage(Uri.parse(media.images.size() > 0 ? media.images.get(0) : null), 0, 0));

            String contentId = media.contentId;
            MediaInfo mediaInfo = new MediaInfo(contentId, -1, null, null, -1L, null, null, null, null, null, null,
                    null, -1L, null, null);
            // MediaInfo is built first, but a null content id still stops the load here before any
            // request.
            if (contentId == null) {
                throw new IllegalArgumentException("contentID cannot be null");
            }
            mediaInfo.c = MediaInfo.STREAM_TYPE_BUFFERED;
            mediaInfo.d = "videos/mp4";
            mediaInfo.e = mediaMetadata;

            MediaLoadOptions options = new MediaLoadOptions();
            options.autoplay = true;
            long playPosition = options.playPosition;
            double playbackRate = options.playbackRate;

            MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
            builder.a = mediaInfo;
            builder.b = Boolean.TRUE;
            builder.c = playPosition;
            // The rate must lie in 0.5 to 2.0 inclusive; any value outside throws.
            if (Double.compare(playbackRate, 2.0) > 0 || Double.compare(playbackRate, 0.5) < 0) {
                throw new IllegalArgumentException("playbackRate must be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX");
            }
            builder.d = playbackRate;
            builder.e = null;
            builder.f = null;
            builder.g = null;
            builder.h = null;
            MediaLoadRequestData data = new MediaLoadRequestData(builder.a, null, builder.b, builder.c, builder.d,
                    builder.e, builder.f, builder.g, builder.h, null, null, 0L);
            Preconditions.checkMainThread("Must be called from the main thread.");
            // When the controller is not connected, no load request is sent.
            if (!controller.isConnected()) {
                RemoteMediaController.createFailedResult(17, null);
            } else {
                RemoteMediaController.execute(new LoadRequest(controller, data));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must be set so onCreateOptionsMenu is called for the cast button.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);

        try {
            castContext = CastContext.getSharedInstance(requireActivity());
            castSession = castContext.getSessionManager().getCurrentSession();

            sessionCallback = new CastSessionHandler(this);
            castStateListener = new a_2(this);
        } catch (RuntimeException e) {
            AppLogger.instance.e(e.getMessage(), new Object[0]);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu and route button are added only when a cast context exists.
        if (castContext != null) {
            inflater.inflate(R.menu.daily_summary_menu, menu);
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
            a_2 listener = castStateListener;
            Preconditions.checkMainThread("Must be called from the main thread.");
            if (listener != null) {
                // Listener removal mirrors onResume, so cast callbacks reach this fragment only
                // while it is resumed.
                SessionManager manager = context.manager;
                try {
                    manager.delegate.removeCastStateListener(new CallbackWrapper(listener));
                } catch (RemoteException e) {
                    // A failed remote call is logged, and the session listener is still removed.
                    SessionManager.logger.log(e, "Unable to call %s on %s.", "removeCastStateListener",
                            ISessionManager.class.getSimpleName());
                }
            }
            castContext.getSessionManager().removeSessionManagerListener(sessionCallback, SessionInfo2.class);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        CastContext context = castContext;
        if (context != null) {
            a_2 listener = castStateListener;
            Preconditions.checkMainThread("Must be called from the main thread.");
            // Adding a null listener throws here instead of failing later inside the cast
            // framework.
            Objects.requireNonNull(listener, "null reference");
            SessionManager manager = context.manager;
            try {
                manager.delegate.addCastStateListener(new CallbackWrapper(listener));
            } catch (RemoteException e) {
                SessionManager.logger.log(e, "Unable to call %s on %s.", "addCastStateListener",
                        ISessionManager.class.getSimpleName());
            }
            // Must pair with the removal in onPause, so each resume registers sessionCallback
            // once.
            castContext.getSessionManager().addSessionManagerListener(sessionCallback, SessionInfo2.class);
        }

        super.onResume();
    }
}
