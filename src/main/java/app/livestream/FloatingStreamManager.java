/*
 * Keeps one process-wide overlay window that plays a device's live video stream above other apps,
 * plus a second overlay that acts as a drop target for closing it. show() inflates the bound
 * layout, adds both windows, registers a local broadcast receiver and a network listener, then
 * builds a stream URL from the port the connect service reports and passes it to
 * setUpFFMpegPlayer. setUpFFMpegPlayer chooses between resuming, replacing or freshly starting the
 * player. Player events arrive on a main-looper Handler, and handleMessage turns them into spinner
 * and status changes or into retries that are allowed while timerSeconds stays under 30. dismiss()
 * undoes show(), and the drag coordinate fields are shared with FloatingTouchListener.
 */
package app.livestream;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.tls.KeyStoreUtils;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;
import com.media.ffmpeg.FFMpegPlayer;
import com.media.ffmpeg.MediaPlayerUtil;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import app.config.BackgroundRunner;
import app.config.MediaStorage;
import app.core.AppExecutors;
import app.databinding.StreamFloatingWindowLayoutBinding;
import logging.AppLogger;
import app.prefs.DevicePreferences;
import app.storage2.DeviceKeys;
import app.support2.TlsSettings;

import java.io.File;

import javax.inject.Inject;

public class FloatingStreamManager implements Handler.Callback {

    /**
     * Single shared instance, created lazily by getInstance and kept for the life of the process.
     */
    public static FloatingStreamManager instance = null;
    public Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View floatingView;
    public Device device;
    public MediaStorage snapshotStore;
    public StreamFloatingWindowLayoutBinding binding;
    /**
     * Created lazily in show and set back to null by unregisterNetworkStatusReceiver, so each show
     * after a dismiss registers a fresh listener.
     */
    public NetworkStatusReceiver.NetworkStatusListener networkStatusListener = null;
    @Inject
    public AppExecutors executors;
    public DevicePreferences settings;
    /**
     * handleMessage drops every message while this is -1; it starts at 1.
     */
    public int lifecycleState = 1;
    public CountDownTimer connectionTimer;
    public boolean isPending = false;
    public Handler handler;
    /**
     * Set once video is flowing, so the repeating FPS message triggers onVideoStreamStarted only
     * once per start; resetViewState and each restart clear it.
     */
    public boolean videoStarted = false;
    /**
     * Guard that makes a repeated show return early and makes dismiss do nothing when hidden.
     */
    public boolean isShowing = false;
    public String registrationId;
    /**
     * Written by FloatingTouchListener during gestures; its value is what that listener's onTouch
     * returns.
     */
    public boolean isMoving = false;
    /**
     * Holds the current URL, the last video size, the largest width/height ratio seen, and a count
     * of stream-stopped messages.
     */
    public SessionAttributes streamState = new SessionAttributes();
    /**
     * Display size in pixels captured in show; FloatingTouchListener derives the remove target's
     * bounds from it.
     */
    public Point screenSize = new Point();
    /**
     * Mirrors isShowing for observers; setValue must be called on the main thread.
     */
    public MutableLiveData<Boolean> visibilityLiveData = new MutableLiveData<>();
    public boolean isSuspended = false;
    /**
     * Read per device from settings in show and applied to the view when video starts.
     */
    public boolean muted;
    public View removeView;
    public ImageView removeIcon;
    public BroadcastReceiver neoReceiver;
    public FFMpegMovieViewAndroid movieView;
    /**
     * Built at construction with this manager as owner, so it reads and writes the drag fields
     * below and the views created in show.
     */
    public View.OnTouchListener touchListener = new FloatingTouchListener(this);

    /**
     * Raw screen coordinates of the latest and previous touch events; their difference tells a tap
     * from a drag.
     */
    public int lastRawX = 0;
    public int lastRawY = 0;
    public int prevRawX = 0;
    public int prevRawY = 0;

    /**
     * Compared with 30 in onUnexpectedStreamEnd to decide whether another retry is allowed;
     * showSpinner resets it only when it replaces an existing timer.
     */
    public long timerSeconds = 0L;

    private FloatingStreamManager() {
    }

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static FloatingStreamManager getInstance() {
        AppLogger.tree.debug("getInstance");
        // Double check locking pattern
        if (instance == null) {
            //Check for the first time
            AppLogger.tree.debug("instance null..creating instance");
            //Check for the second time.
            //if there is no instance available... create new one
            synchronized (FloatingStreamManager.class) {
                if (instance == null) {
                    instance = new FloatingStreamManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the floating stream window and the remove target.
     * This function also starts the camera preview.
     */
    public void show(Activity activity, Device device, MediaStorage snapshotStore,
                     DevicePreferences settings) {
        AppLogger.tree.debug("show");
        // A call while visible returns before any field is touched, so the arguments of that call
        // are ignored.
        if (isShowing) {
            AppLogger.tree.debug("already showing");

            return;
        }
        context = activity;
        this.device = device;
        this.snapshotStore = snapshotStore;
        this.settings = settings;
        // The cast throws ClassCastException unless the caller is a MainActivity.
        MainActivity mainActivity = (MainActivity) activity;

        // registrationId changes only when device data exists; otherwise the value from an earlier
        // show remains.
        if (device != null && device.getDeviceData() != null) {
            this.registrationId = device.getDeviceData().getRegistrationId();
        }
        AppLogger.tree.debug("stream in floating window..regId:" + registrationId);

        // A null device returns after context and stores have been replaced but before any window
        // is added, so isShowing stays false.
        if (device == null) {
            AppLogger.tree.debug("device null");
            return;
        }

        AppLogger.tree.debug("init");
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent; the binding gets this manager as its view model, so layout
        // expressions can reach its public members.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.stream_floating_window_layout, null, false);
        floatingView = binding.getRoot();
        movieView = binding.movieView;
        binding.setVideoViewModel(this);
        floatingView.setOnTouchListener(touchListener);

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example a 1080 by 2340 display stores (1080, 2340).
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        screenSize.set(width, height);

        AppLogger.tree.debug("setWindowManagerLayout");

        // TYPE_TOAST is used below API 26; from Android O on, windows drawn over other apps need
        // TYPE_APPLICATION_OVERLAY.
        int windowFlowParam = WindowManager.LayoutParams.TYPE_TOAST;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowFlowParam = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;//2038
        }

        int videoWidth = context.getResources().getDimensionPixelSize(R.dimen.floating_stream_window_width);
        // The height follows a 16:9 ratio taken as 1.77; a 320 px width gives (int)(320 / 1.77) =
        // 180 px.
        int videoHeight = (int) (videoWidth / 1.77f);
        layoutParams = new WindowManager.LayoutParams(
                videoWidth,
                videoHeight,
                windowFlowParam,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With BOTTOM|END gravity, x and y are offsets from the bottom-right corner, which is why
        // FloatingTouchListener subtracts drag deltas instead of adding them.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        // The handler runs on the main looper with this object as callback, so player messages
        // reach handleMessage on the UI thread where views may change.
        handler = new Handler(Looper.getMainLooper(), this);

        // Adding an overlay-type window throws if the app lacks permission to draw over other
        // apps.
        windowManager.addView(floatingView, layoutParams);

        // remove view widget
        LayoutInflater inflater = LayoutInflater.from(context);
        // The remove target is a second overlay anchored at top centre and added hidden;
        // FloatingTouchListener shows it during a long press and hides it on release.
        removeView = inflater.inflate(R.layout.remove_floating_widget_layout, null);
        WindowManager.LayoutParams removeViewParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowFlowParam,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);

        removeViewParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        removeView.setVisibility(View.GONE);
        removeIcon = (ImageView) removeView.findViewById(R.id.remove_item);

        windowManager.addView(removeView, removeViewParams);

        // Set only after both windows were added, so an exception from addView leaves isShowing
        // false.
        isShowing = true;
        visibilityLiveData.setValue(true);

        AppLogger.tree.debug("registerNeoP2PReceiver");
        // Registered through LocalBroadcastManager, so only in-process broadcasts with this action
        // reach the receiver.
        IntentFilter neoIntentFilter = new IntentFilter();
        neoIntentFilter.addAction("neo_status_change_action");
        AppLogger.tree.debug("getNeoBroadcastReceiver");

        neoReceiver = new FloatingConnectionReceiver(this);

        LocalBroadcastManager.getInstance(context).registerReceiver(neoReceiver, neoIntentFilter);
        AppLogger.tree.debug("registerNetworkStatusReceiver");

        if (networkStatusListener == null) {
            networkStatusListener = new FloatingNetworkListener(this);

        }
        NetworkMonitor.registerListener(context.getApplicationContext(), networkStatusListener);
        // Only an available device gets a player; otherwise only the title text is shown.
        if (device.getDeviceData().isIsAvailable()) {
            AppLogger.tree.debug(DeviceLogBuilder.appendDevice(this.device,
                    new StringBuilder("streamViaNeo for device: ")));

            // The last saved snapshot serves as a placeholder until onVideoStreamStarted hides it;
            // both caches are skipped so a newer file at the same path is not masked by an old
            // image.
            if (snapshotStore.isLatestSnapshotAvailable(registrationId)) {
                AppLogger.tree.debug("Loading latest live snap for camera: " + registrationId + ", path: " + snapshotStore.getLatestSnapshotPath(registrationId));
                binding.imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(new File(snapshotStore.getLatestSnapshotPath(registrationId)))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.imageView);
            } else {
                binding.imageView.setVisibility(View.GONE);
            }
            resetViewState();
            // showSpinner also starts the 30-second connection timer that bounds retries.
            showSpinner();
            if (this.device.getDeviceData().getHubbleStr() != null) {
                String orbKey = DeviceKeys.getHubbleKey(this.device);
                if (orbKey != null) {

                    int connectMode = NetworkMonitor.getRetryCount(orbKey);
                    String rtspUrl = buildRtspUrl(connectMode);
                    // A null URL means the connect service gave no usable port (-1 or -2), so a
                    // device sync is requested instead of playing.
                    if (rtspUrl == null) {
                        MainActivity.connectService.syncDevices();
                    } else {
                        setUpFFMpegPlayer(rtspUrl, false);
                    }

                    // Mute state is stored per registration id and defaults to false.
                    muted = this.settings.getDeviceBoolean(this.device.getDeviceData().getRegistrationId(), "audio_muted", false);
                    binding.pauseView.setImageResource(muted ? R.drawable.ic_soundoff : R.drawable.ic_soundon);
                }
            }
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the video window is removed here; the remove-target window stays attached, and
     * FloatingTouchListener removes it itself after a drop dismisses.
     */
    public void dismiss() {
        AppLogger.tree.debug("dismiss.. isShowing:" + isShowing);
        if (isShowing) {
            windowManager.removeView(floatingView);
            isShowing = false;
            visibilityLiveData.setValue(false);
            // stopStreaming reads device, which a visible window guarantees has been set by show.
            stopStreaming();
            unregisterNeoReceiver();
            unregisterNetworkStatusReceiver();
            if (connectionTimer != null) {
                connectionTimer.cancel();
            }
        }
    }

    public boolean isShowing() {
        AppLogger.tree.debug("is showing:" + isShowing);
        return isShowing;
    }

    /**
     * Each call restarts a 30-second countdown with 1-second ticks, cancelling the earlier one so
     * only one timer runs.
     */
    public final void showSpinner() {
        AppLogger.tree.debug("showSpinner");
        binding.animationView.setVisibility(View.VISIBLE);
        resetViewState();

        AppLogger.tree.debug("startConnectionTimer");
        if (connectionTimer != null) {
            connectionTimer.cancel();
            timerSeconds = 0;
        }

        connectionTimer = new FloatingCountdown(this, 30 * 1000, 1000);
        connectionTimer.start();
    }

    /**
     * Devices without the key string return with no view change. A retry happens when
     * NetworkMonitor reports a positive value for the key and fewer than 30 timer seconds have
     * passed: a value of 2 with timerSeconds 12 retries, while timerSeconds 30 hides the spinner
     * and shows the play button or title instead. Before retrying, the stale player leaves the
     * registry and the view is released, so retryViewCamera starts from a new player.
     */
    public final void onUnexpectedStreamEnd() {
        AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                new StringBuilder("onUnexpectedStreamEnd for device:")));
        videoStarted = false;
        String orbKey = null;

        if (device.getDeviceData().getHubbleStr() != null) {
            orbKey = DeviceKeys.getHubbleKey(device);
        } else {

            return;

        }
        AppLogger.tree.debug("timer seconds passed:" + timerSeconds);

        if (NetworkMonitor.getRetryCount(orbKey) > 0 && timerSeconds < 30) {
            //Try view camera once again if time less than 30 seconds.
            MediaPlayerUtil.removeFFMPEGPlayer(registrationId);
            movieView.release();
            retryViewCamera();
        } else {
            hideSpinner();
            showStatusView();
        }
    }

    /**
     * Hides the play button and title so neither shows over the spinner, and clears videoStarted
     * so the next FPS message counts as the first frame.
     */
    public final void resetViewState() {
        videoStarted = false;
        binding.playView.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
    }

    /**
     * End state after a failure: available devices get a play button, unavailable ones the title
     * text.
     */
    public final void showStatusView() {
        videoStarted = false;
        if (device.getDeviceData().isIsAvailable()) {
            binding.playView.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.playView.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    public final void hideSpinner() {
        AppLogger.tree.debug("hideSpinner");

        // reset connection attempt state
        if (connectionTimer != null) {
            connectionTimer.cancel();
        }
        binding.animationView.setVisibility(View.GONE);
        // Forces pending data-binding changes to apply now rather than on the next frame.
        binding.executePendingBindings();
    }

    public final void startFFMpegPlayer(String rtspURL, boolean removePlayer,
                                        boolean isPlayerExists) {
        // Takes the player for this registration id from MediaPlayerUtil's registry and binds it
        // to movieView. With removePlayer, an existing player is interrupted and either torn down
        // in the background or released at once, then replaced. A released player is replaced as
        // well. isPlayerExists resumes display on a running stream instead of opening the path
        // anew. An FFMpegException is logged and leaves the view unchanged.
        AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                new StringBuilder("startFFMpegPlayer..removePlayer: ").append(removePlayer)
                        .append(" isPlayerExists: ").append(isPlayerExists).append(" for device:")));
        videoStarted = false;
        streamState.url = rtspURL;
        try {
            new FFMpeg();
            FFMpegPlayer player = MediaPlayerUtil.getFFMpegPlayer(registrationId);

            if (removePlayer && player != null) {
                if (player.isPlaying()) {
                    try {
                        player.setInterrupt();
                    } catch (IllegalStateException e) {
                        AppLogger.tree.error(e.getMessage());
                    }
                    // Teardown polls every 500 ms on a background thread so the UI is not blocked;
                    // the registry entry is removed right after scheduling, without waiting for
                    // it.
                    FFMpegPlayer ffMpegPlayer = player;
                    BackgroundRunner.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ffMpegPlayer.suspend();
                                // wait while the player is still active
                                while (ffMpegPlayer.getState() == 2) {
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        AppLogger.tree.error(Log.getStackTraceString(e));
                                    }
                                }
                                ffMpegPlayer.stop();
                                ffMpegPlayer.release();
                                ffMpegPlayer.cleanUp();
                            } catch (IllegalStateException ie) {
                                AppLogger.tree.error(ie.getMessage());
                            }

                        }
                    });


                } else {
                    // A player that is not playing is released synchronously.
                    player.release();
                }
                MediaPlayerUtil.removeFFMPEGPlayer(registrationId);
                player = null;
            }

            if (player == null) {
                player = new FFMpegPlayer(null, false, false, -1);

                MediaPlayerUtil.addFFMpegPlayer(registrationId, player);
            } else if (player.isPlayerReleased()) {
                MediaPlayerUtil.removeFFMPEGPlayer(registrationId);
                player = new FFMpegPlayer(null, false, false, -1);
                MediaPlayerUtil.addFFMpegPlayer(registrationId, player);
            }
            player.setHandler(handler);
            movieView.setFFMpegPlayer(player);
            movieView.initVideoView(handler, false, false, true, true);

            if (isPlayerExists) {
                movieView.setVideoPathResumeDisplay(streamState.url);
            } else {
                movieView.setVideoPath(streamState.url, false);
            }

            try {
                // Within this state range the video size is recorded, and rotation keeps the
                // largest width/height ratio seen: 1920x1080 gives about 1.778, and a later
                // 640x480 (1.333) does not lower it. A zero dimension skips the ratio so no
                // infinite or NaN value is stored.
                if (player.getState() >= 16 &&
                        player.getState() < 256) {
                    int videoWidth = player.getVideoWidth();
                    int videoHeight = player.getVideoHeight();

                    streamState.videoWidth = videoWidth;
                    streamState.videoHeight = videoHeight;
                    if (!(videoWidth == 0 || videoHeight == 0)) {
                        float rotation = (float) videoWidth / videoHeight;
                        if (rotation >= streamState.rotation) {
                            streamState.rotation = rotation;
                        }
                    }
                }
            } catch (IllegalStateException ie) {
                ie.printStackTrace();
            }
        } catch (FFMpegException e) {
            e.printStackTrace();
            AppLogger.tree.debug("Start streaming exception for device %s: %s", device.getDeviceData().getName(), Log.getStackTraceString(e));
        }
    }

    public final void unregisterNetworkStatusReceiver() {
        AppLogger.tree.debug("unregisterNetworkStatusReceiver");
        // The field is cleared even when it was already null, so the next show creates a fresh
        // listener.
        if (networkStatusListener != null)
            NetworkMonitor.unregisterListener(networkStatusListener);
        networkStatusListener = null;
    }

    public void unregisterNeoReceiver() {
        AppLogger.tree.debug("unRegisterNeoReceiver");

        // The reference is cleared only when unregistering succeeds; an IllegalArgumentException
        // is logged and the reference kept.
        if (neoReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(neoReceiver);
                neoReceiver = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopStreaming() {
        // Captures the current player, view and registration id so the background task acts on
        // those even if a new stream starts meanwhile.
        AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                new StringBuilder("stopStreaming for device:")));
        FFMpegPlayer player = MediaPlayerUtil.getFFMpegPlayer(device.getDeviceData().getRegistrationId());

        long totalTime = player != null && player.getStreamStartTime() > 0 ?
                (System.currentTimeMillis() - player.getStreamStartTime()) : 0;
        final FFMpegPlayer stoppedPlayer = player;
        final FFMpegMovieViewAndroid stoppedView = movieView;
        final String stoppedRegId = device.getDeviceData().getRegistrationId();
        BackgroundRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                // A view already releasing its player is not released again.
                if (stoppedView != null && !stoppedView.isReleasingPlayer()) {
                    stoppedView.release();
                }
                videoStarted = false;
                // The registry entry is removed only if it still holds the captured player, so a
                // player registered by a later start for the same device survives.
                if (MediaPlayerUtil.getFFMpegPlayer(stoppedRegId) == stoppedPlayer) {
                    MediaPlayerUtil.removeFFMPEGPlayer(stoppedRegId);
                }
            }
        });
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Always returns false, and does nothing while lifecycleState is -1. The log text names
        // each code: the first FPS message and the started message call onVideoStreamStarted,
        // loading shows or cancels the spinner, and not-available shows the status view. Both
        // stopped messages run onUnexpectedStreamEnd and bump retryCount. Buffering and status
        // messages are only logged.
        if (lifecycleState == -1) {
            return false;
        }
        if (msg != null) {
            switch (msg.what) {
                case -905969651:
                    AppLogger.tree.debug("<-- handleMessage MSG_VIDEO_FPS : %d for device %s", msg.arg1, device.getDeviceData().getName());
                    if (!videoStarted) {
                        onVideoStreamStarted();
                        videoStarted = true;
                    }
                    break;
                case 1000:
                    AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                            new StringBuilder("<-- handleMessage MSG_MEDIA_STREAM_LOADING_VIDEO for device:")));
                    showSpinner();
                    break;
                case 1001:
                    AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                            new StringBuilder("<-- handleMessage MSG_MEDIA_STREAM_LOADING_VIDEO_CANCEL for device:")));
                    hideSpinner();
                    // Treated as started so a following FPS message does not call
                    // onVideoStreamStarted again.
                    videoStarted = true;
                    break;
                case 1003:
                    AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                            new StringBuilder("<-- handleMessage MSG_MEDIA_STREAM_START_BUFFERING for device:")));
                    break;
                case 1004:
                    AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                            new StringBuilder("<-- handleMessage MSG_MEDIA_STREAM_STOP_BUFFERING for device:")));
                    break;
                case -905969655:
                    AppLogger.tree.debug("<-- handleMessage MSG_CAMERA_IS_NOT_AVAILABLE, errorType? %d for device:%s", msg.arg1, device.getDeviceData().getName());
                    hideSpinner();
                    showStatusView();
                    break;
                case -905969650:
                    AppLogger.tree.debug("<-- handleMessage MSG_VIDEO_STREAM_STATUS, errorType?  %d for device %s", msg.arg1, device.getDeviceData().getName());
                    break;
                case -905969660:
                    NetworkMonitor.getRetryCount(null);
                    videoStarted = true;
                    AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                            new StringBuilder("<-- handleMessage MSG_VIDEO_STREAM_HAS_STARTED for device:")));
                    onVideoStreamStarted();
                    break;
                case -905969657:
                    AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                            new StringBuilder("<-- handleMessage MSG_VIDEO_STREAM_HAS_STOPPED for device:")));
                    onUnexpectedStreamEnd();
                    // Counts stop messages whether or not a retry followed.
                    streamState.retryCount++;
                    break;
                case -905969661:
                    AppLogger.tree.debug("<-- handleMessage MSG_VIDEO_STREAM_HAS_STOPPED_UNEXPECTEDLY, keyFrameTotal? %d for device %s", msg.arg1, device.getDeviceData().getName());
                    onUnexpectedStreamEnd();
                    streamState.retryCount++;
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    public final void onVideoStreamStarted() {
        AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                new StringBuilder("onVideoStreamStarted for device:")));
        // Hides the spinner and placeholder snapshot, stops the connection timer so it cannot run
        // out after success, and applies the stored mute state.
        hideSpinner();
        videoStarted = true;
        binding.imageView.setVisibility(View.GONE);
        if (connectionTimer != null) {
            connectionTimer.cancel();
        }
        movieView.muteAudio(muted);
    }

    public void retryViewCamera() {
        AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                new StringBuilder("retryViewCamera for device:")));
        // Restarts the spinner and the 30-second timer before deciding how to reconnect.
        resetViewState();
        showSpinner();
        String orbKey = null;
        if (device.getDeviceData().getHubbleStr() != null) {
            orbKey = DeviceKeys.getHubbleKey(device);

        } else {

            return;
        }

        if (orbKey != null) {
            int connectMode = NetworkMonitor.getRetryCount(orbKey);
            // With -1 or -2 there is no port: if connectingMap has no attempt marked for the key,
            // a device sync is requested; otherwise that key's connection is restarted.
            if (connectMode == -1 || connectMode == -2) {
                if (!Boolean.TRUE.equals(MainActivity.connectService.connectingMap.get(orbKey))) {
                    MainActivity.connectService.syncDevices();
                } else {
                    MainActivity.connectService.restartConnect(orbKey);


                }
            } else {
                // Any other value builds the URL and sets up the player without forcing a release.
                String rtspUrl = buildRtspUrl(connectMode);
                setUpFFMpegPlayer(rtspUrl, false);
            }
        }
    }

    public final String buildRtspUrl(int currentConnectMode) {
        AppLogger.tree.debug("getRtspUrl");

        if (device.getDeviceData().getHubbleStr() == null) {

            return null;

        }

        // The port comes from the connect service for the device key; -1 or -2 yield null, and any
        // other value is substituted into the format string from KeyStoreUtils.
        String orbKey = DeviceKeys.getHubbleKey(device);
        int actualConnectMode = MainActivity.connectService.getDevicePort(orbKey);
        String rtspURL = actualConnectMode == -1 || actualConnectMode == -2 ?
                null : String.format(KeyStoreUtils.getZenviVioUrl(), actualConnectMode);
        return rtspURL;
    }


    public void setUpFFMpegPlayer(final String rtspURL, boolean forceRelease) {
        // With forceRelease, the view's current player is torn down in the background and detached
        // first. Then a registry player that plays while the view does not is reattached with
        // display resumed. A playing view on a valid surface resumes if its path equals the URL
        // and otherwise gets a replacement player. Anything else starts fresh after 250 ms.
        AppLogger.tree.debug("setUpFFMpegPlayer");
        streamState.url = rtspURL;
        FFMpegPlayer player;
        if (forceRelease) {
            player = movieView.getFFMpegPlayer();
            if (player != null) {
                try {
                    player.setInterrupt();
                } catch (IllegalStateException e) {
                    AppLogger.tree.error(e.getMessage());
                }
                FFMpegPlayer ffMpegPlayer = player;
                BackgroundRunner.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ffMpegPlayer.suspend();
                            // wait while the player is still active
                            while (ffMpegPlayer.getState() == 2) {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    AppLogger.tree.error(Log.getStackTraceString(e));

                                }
                            }
                            ffMpegPlayer.stop();
                            ffMpegPlayer.release();
                            ffMpegPlayer.cleanUp();
                        } catch (IllegalStateException e) {
                            AppLogger.tree.error(e.getMessage());
                        }
                    }
                });
                movieView.setFFMpegPlayer(null);
            }
        }
        FFMpegPlayer re =
                MediaPlayerUtil
                        .getFFMpegPlayer(device.getDeviceData().getRegistrationId());
        SurfaceHolder surfaceHolder = movieView.getHolder();
        boolean isViewValid = surfaceHolder.getSurface().isValid();
        boolean isViewPlaying = movieView.isPlaying();
        boolean isPlayerPlaying = false;
        if (re != null) {
            try {
                isPlayerPlaying = re.isPlaying();
            } catch (IllegalStateException e) {
                // A player whose isPlaying throws IllegalStateException is dropped from the
                // registry and treated as not playing.
                MediaPlayerUtil.removeFFMPEGPlayer(device.getDeviceData().getRegistrationId());
            }
        }

        AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                new StringBuilder("isSurfaceValid: ").append(isViewValid)
                        .append(", isViewPlaying : ").append(isViewPlaying)
                        .append(", isPlayerPlaying: ").append(isPlayerPlaying)
                        .append(", is player null? ").append(String.valueOf(re == null))
                        .append(" device:")));

        if (isPlayerPlaying && !isViewPlaying) {
            startFFMpegPlayer(rtspURL, false, true);
            movieView.setInBGMonitoring(false);
        } else if (isViewPlaying && isViewValid) {
            String orbKey = null;

            if (device.getDeviceData().getHubbleStr() != null) {
                orbKey = DeviceKeys.getHubbleKey(device);

            }
            // Resuming needs the key and the view's current path equal to the new URL; a different
            // URL, such as one with another port, leads to replacing the player.
            if (orbKey != null && isViewPlaying && movieView.getFilePath() != null
                    && movieView.getFilePath().equals(rtspURL)) {
                AppLogger.tree.debug("media already playing for device %s,..resuming stream",
                        device.getDeviceData().getName());
                movieView.resumeDisplay();
                movieView.setInBGMonitoring(false);
            } else {
                AppLogger.tree.debug(DeviceLogBuilder.appendDevice(device,
                        new StringBuilder("releasing player..network is changed for device:")));
                startFFMpegPlayer(rtspURL, true, false);
                movieView.setInBGMonitoring(false);
            }
        } else {
            // A Handler built without a Looper binds to the calling thread's looper, so this path
            // must run on a thread that has one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startFFMpegPlayer(rtspURL, false, false);
                    movieView.setInBGMonitoring(false);
                }
            }, 250);
        }
    }

    /**
     * @param streamManager stream manager
     * @param type          message type
     */
    public static void postStreamMessage(FloatingStreamManager streamManager, int type) {
        // Runs a FloatingStateApplier for the type on the main-thread executor, so callers on any
        // thread can use it; it requires executors to be set.
        Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0006 : type:" + type);
        streamManager.executors.mainThreadExecutor.execute(new FloatingStateApplier(streamManager, type));
    }

}
