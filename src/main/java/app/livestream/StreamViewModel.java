/*
 * Drives one device's live video view. It owns the player-backed movie view and handles player
 * messages on the main looper. It sizes the view to the stream's aspect ratio and publishes
 * status, size, stats and record time through LiveData for an observer. Players are kept in
 * MediaPlayerUtil under the device registration id, so refreshStream and startFFMpegPlayer decide
 * whether to reuse, resume or replace the cached player before wiring it to handler and movieView.
 * The aspect ratio flows from size messages or the player into streamParams.rotation, and
 * computeDefaultDimensions and resizeView turn it into layout params. The caller has to set
 * movieView, deviceData and displayMetrics before most methods run, because they are dereferenced
 * without null checks.
 */
package app.livestream;

import static logging.AppLogger.logger;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.BackgroundRunner;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.prefs.DevicePreferences;
import app.storage2.DeviceKeys;
import app.support2.AnalyticsEvent;
import app.support2.TlsSettings.ConnectionMode;
import analytics.AnalyticsEvents;
import analytics.ErrorCodeMapper;
import analytics.NetworkTypes;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;
import com.media.ffmpeg.FFMpegPlayer;
import com.media.ffmpeg.MediaPlayerUtil;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StreamViewModel extends ViewModel implements Handler.Callback {
    @Inject
    public MediaStorage fileUtils;
    @Inject
    public DevicePreferences configHelper;
    public FFMpegMovieViewAndroid movieView;
    /**
     * Bound to the main looper with this object as callback, so every player message reaches
     * handleMessage on the main thread, where LiveData.setValue is allowed; onCleared sets it to
     * null, after which nothing may post to it.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);

    // FFMpeg specific
    public SessionAttributes streamParams = new SessionAttributes();
    /**
     * Set to true by the stream-started message or by the first FPS message, and reset to false by
     * startFFMpegPlayer and by the background task in stopStreaming; onCleared only stops the
     * stream while it is true.
     */
    public boolean streaming = false;
    /**
     * Mirrors the flag last passed to movieView.setInBGMonitoring; the delayed start in
     * refreshStream reads it to decide whether the cached player may be resumed.
     */
    public boolean bgMonitoring = false;

    public Device device;

    public DeviceList.DeviceData deviceData;
    public int orientation;
    /**
     * While true, resizeView is a no-op, and a stream-started message turns background monitoring
     * on or off from appSettings.isDirty.
     */
    public boolean resizeLocked = false;
    /**
     * While true, size-changed and stream-started messages do not trigger the automatic
     * compute-and-resize pass.
     */
    public boolean suppressResize = false;
    /**
     * A value of -1 makes handleMessage ignore every message.
     */
    public int state;
    public DisplayMetrics displayMetrics;
    /**
     * Gates the FPS and level updates to streamStats; when false those messages change nothing in
     * statsLiveData.
     */
    public boolean statsEnabled = false;
    @Inject
    public AnalyticsEvents analyticsTracker;
    /**
     * One shared mutable instance is re-published on every update, so observers see the same
     * object each time with new field values.
     */
    public StreamStatus streamStats = new StreamStatus();

    /**
     * Carries numeric status codes set by handleMessage and stopStreaming; the observer decides
     * what each code means.
     */
    public MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    public MutableLiveData<Size> sizeLiveData = new MutableLiveData<>();
    public MutableLiveData<StreamStatus> statsLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> recordTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> resizeDoneLiveData = new MutableLiveData<>();

    @Inject
    public SubscriptionState appSettings;

    @Inject
    public StreamViewModel(Application app) {
        app.getApplicationContext();
    }

    public void setAudioMuted(boolean mute) {
        // Throws if movieView has not been assigned yet.
        movieView.muteAudio(mute);
    }

    /**
     * save still shot that was captured through main
     * thumbnail provider. We will first get the image from FFMpeg
     * player and then store it in the file system
     * @return bitmap thumbnail of image
     */
    public Bitmap getThumbnail(long eventId) {
        Bitmap ret = null;
        // The file name is built from the device name and the event id, so the same event id for
        // the same device yields the same name.
        String imageFileName = fileUtils.buildImageFileName(deviceData.getName(), String.valueOf(eventId), false, false);
        try {
            // Any failure while taking the snapshot is logged and swallowed, so callers must
            // handle a null bitmap.
            ret = movieView.getSnapshotForThumbnail(imageFileName);
        } catch (Exception e) {
            logger.error("exception in saving snapshot" ) ;
            e.printStackTrace();
        }
        return ret;
    }


    public final void computeDefaultDimensions() {
        // The raw display metrics are the baseline; the target size is only recomputed when an
        // aspect ratio is known, so with rotation 0 the previous targets stay as they were.
        streamParams.defaultScreenHeight = displayMetrics.heightPixels;
        streamParams.defaultScreenWidth = displayMetrics.widthPixels;
        if(streamParams.rotation != 0) {
            // Compares the width the full height would need with the actual width. For example,
            // with a 1080x2340 portrait display and rotation 1.778 (16:9), 2340*1.778 ≈ 4160 >
            // 1080, so the width is kept at 1080 and the height becomes 607.
            if(streamParams.defaultScreenHeight * streamParams.rotation > streamParams.defaultScreenWidth) {
                //screen ht is more than width, adjust width
                streamParams.targetWidth = streamParams.defaultScreenWidth;
                streamParams.targetHeight = (int) (streamParams.defaultScreenWidth /streamParams.rotation);

            } else {
                //screenwidth is more than ht, adjust ht
                streamParams.targetHeight = streamParams.defaultScreenHeight;
                // Landscape example: with 2340x1080 and rotation 1.778, 1080*1.778 ≈ 1920 is not
                // above 2340, so the height stays 1080 and the width becomes 1920.
                streamParams.targetWidth = (int)(streamParams.defaultScreenHeight *streamParams.rotation);
            }
        }
        logger.log("default screen width:"+streamParams.defaultScreenWidth +" default screen ht:"+
                streamParams.defaultScreenHeight+" default width:"+
                streamParams.targetWidth+" default ht:"+streamParams.targetHeight);
    }


    /**
     * dynamically set sizes of ffmpeg or snapshot view so that
     * aspect ratio of the encoded video is maintained
     * @param scale by which scale / change view dimensions
     * @param delayResize delayed resizing of resolution change
     */
    public void resizeView(float scale, boolean delayResize) {
        logger.log("resizeFFmpegView.."+"orientation="+orientation+" scale:"+scale+" resize parent:"+delayResize);
        // Nothing happens while resizeLocked is set, while rotation is still 0 (no frame size seen
        // yet) or while movieView is null; in the null case scaleY has already been updated.
        if(!resizeLocked) {
            if (streamParams.rotation != 0) {
                // A scale of exactly 1 always passes, so reset calls are never dropped. With
                // scaleY at 1.0, a request of 1.02 differs by 0.02 and is skipped, while 1.05 is
                // applied and stored.
                if(Math.abs(scale - streamParams.scaleY) < 0.03 && scale != 1) {
                    //ignore extremely small scale changes
                    return;
                } else {
                    streamParams.scaleY = scale;
                }
                if (movieView != null) {
                    int liveHt;
                    int liveWidth;
                    // In landscape the view fills the whole default screen, letterboxing being
                    // left to the view itself; in portrait the height is derived from the full
                    // width and the ratio.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        liveHt = streamParams.defaultScreenHeight;
                        liveWidth = streamParams.defaultScreenWidth;
                        logger.log("new width:"+liveWidth+" new height:"+liveHt+" real width:"+movieView.getWidth()+" real height:"+movieView.getHeight());
                    } else {
                        logger.log("ratio : " + streamParams.rotation+ " live param ht:"+movieView.getHeight());
                        liveWidth = streamParams.defaultScreenWidth;
                        // Example: width 1080 and rotation 1.778 give ceil(607.5) = 608 pixels of
                        // height.
                        liveHt = (int) Math.ceil((liveWidth / streamParams.rotation));
                        logger.log("final ht:"+liveHt+" width:"+liveWidth);
                    }
                    // Rounding up keeps the scaled view from losing a pixel row or column, so a
                    // scale of 1.0 leaves 1080x608 unchanged.
                    int newWidth = (int) Math.ceil((liveWidth * scale));
                    int newHt = (int) Math.ceil((liveHt * scale));
                    logger.log ( "scaled dimens..width:" + newWidth + " ht:" + newHt);
                    // Assumes the view sits in a LinearLayout; any other parent's params would
                    // make this cast throw ClassCastException.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) movieView.getLayoutParams();
                    lp.width = newWidth;
                    lp.height = newHt;
                    movieView.setLayoutParams(lp);
                    // With a delayed resize, the new size goes to sizeLiveData and the done flag
                    // is false, so the observer finishes the resize; otherwise the layout change
                    // is final and the done flag is true.
                    if (delayResize) {
                        Size size = new Size(newWidth, newHt);
                        sizeLiveData.setValue(size);
                        resizeDoneLiveData.setValue(Boolean.FALSE);
                    } else {
                        resizeDoneLiveData.setValue(Boolean.TRUE);
                    }
                }
            }
        }
    }

    /**
     * screen layout has changed.
     * Reset dimensions of screen and video view
     */
    public void resetLayout() {
        // Recomputing the defaults first matters because resizeView reads defaultScreenWidth and
        // defaultScreenHeight, which change with the display metrics after a rotation.
        computeDefaultDimensions();
        resizeView(1, true);
    }

    /**
     * enable / disable background monitoring mode.
     * @param enable  true to enable background monitoring, false otherwise
     */
    public void setBackgroundMonitoring(boolean enable) {
        // Updates the view before the field, so the field only changes if the view call returns
        // normally.
        movieView.setInBGMonitoring(enable);
        bgMonitoring = enable;
    }

    /**
     * update the orientation state
     * @param orientation orientation state
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        logger.log("orientation: %d", orientation);
    }

    /**
     * start recording live stream
     * @param parentResize  first flag passed to the view's startRecord
     * @param eventId time stamp to be utilized to create video file
     */
    public void startRecording(boolean parentResize, long eventId) {
        // The event id doubles as the file-name stamp, so two recordings with the same id and
        // device resolve to the same path.
        String videoFileName = fileUtils.getVideoFile(deviceData.getName(), String.valueOf(eventId), true, 0, true).getAbsolutePath();
        logger.log("Record file name: " + videoFileName);
        // Only the first argument to startRecord differs between the branches; it is the
        // parentResize flag passed straight through.
        if(parentResize) {
            movieView.startRecord(true, true, deviceData, videoFileName);
        } else {
            movieView.startRecord(false, true, deviceData, videoFileName);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Lets the owner silence all message handling; returning false tells the Handler the
        // message was not consumed.
        if(state == -1) {
            return false;
        }

        if(msg != null) {
            // The case values are the player's message codes; each branch logs, updates LiveData
            // and sometimes streamParams, and none of them stops the switch from falling through
            // to the final return false.
            switch (msg.what) {
                case 1003:
                    logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("<-- handleMessage MSG_MEDIA_STREAM_START_BUFFERING for device:")));
                    break;

                case 1004:
                    logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("<-- handleMessage MSG_MEDIA_STREAM_STOP_BUFFERING for device:")));
                    break;

                case 1000:
                    logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("<-- handleMessage MSG_MEDIA_STREAM_LOADING_VIDEO for device:")));
                    // The status codes posted here are consumed by whoever observes
                    // statusLiveData; this method only forwards them.
                    statusLiveData.setValue(400);
                    Log.i(ConnectionMode.STREAMING.toString(), "003-0009 : Buffering");
                break;

                case 1001:
                    logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("<-- handleMessage MSG_MEDIA_STREAM_LOADING_VIDEO_CANCEL for device:")));
                    statusLiveData.setValue(500);
                    Log.i(ConnectionMode.STREAMING.toString(), "003-0009 : Buffering cancel");
                break;

                case -905969657:
                    logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("<-- handleMessage MSG_VIDEO_STREAM_HAS_STOPPED for device:")));
                    statusLiveData.setValue(200);
                    // Stops are counted so that the next stream-started analytics event reports
                    // how many attempts preceded it.
                    streamParams.retryCount++;
                break;

                case -905969652:
                    logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("<-- handleMessage MSG_VIDEO_SIZE_CHANGED for device:")));
                    statusLiveData.setValue(300);
                    Log.i(ConnectionMode.STREAMING.toString(), "003-0009 : Resolution change");
                    // Dimensions are computed before the new frame size is stored, so this pass
                    // still uses the previous ratio; the second pass below uses the updated one.
                    computeDefaultDimensions();
                    logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("onVideoSizeChanged for device:")));
                    streamParams.videoWidth = msg.arg1;
                    streamParams.videoHeight = msg.arg2;
                    // A zero side would make the division meaningless, so such a size is stored
                    // but leaves the ratio untouched.
                    if(streamParams.videoWidth != 0 && streamParams.videoHeight != 0){
                        float rotation = streamParams.videoWidth / (float)streamParams.videoHeight;
                        // The ratio only ever grows. For example, 640x360 sets 1.778, and a later
                        // 480x640 (0.75) leaves it at 1.778.
                        if(rotation >= streamParams.rotation) {
                            //make the aspect ratio to be the max we have received from ffmpeg
                            streamParams.rotation = rotation;
                        }
                    }
                    logger.log("video width:"+streamParams.videoWidth +" video ht:"+streamParams.videoHeight);
                    // Resizing only while streaming avoids laying out the view for size reports
                    // that arrive before playback starts.
                    if (streaming && !suppressResize) {
                        computeDefaultDimensions();
                        resizeView(1, true);
                    }
                break;

                case -905969660:
                    // The device key comes from deviceData.getHubbleStr() when that is present,
                    // otherwise from the Device object; it is null when both are missing.
                    int p2pType = NetworkMonitor.getRetryCount(deviceData.getHubbleStr() == null ? (device != null ? DeviceKeys.getHubbleKey(device) : null) :
                            deviceData.getHubbleStr().getKey());
                    String modeName = NetworkTypes.getModeName(p2pType);
                    logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("p2p type:"+p2pType+" mode:"+modeName+" device:")));
                    String networkType = NetworkTypes.getNetworkType(analyticsTracker.context);
                    // This event always reports success with error code 0; failures are reported
                    // separately through the status-message branch.
                    int success = 1;
                    int errorCode = 0;
                    String planId = deviceData.getPlanId();
                    // streaming started event
                    Bundle bundle = new Bundle();
                    bundle.putString("method", NetworkTypes.toMethodName(modeName));
                    bundle.putString("item_name", PermissionUtils.getItemName(deviceData.getRegistrationId()));
                    bundle.putString("fw_ver", deviceData.getFirmwareVersion());
                    bundle.putString("success", analyticsTracker.toStatusCode(success));
                    // The elapsed time depends on streamParams.startTime having been set by the
                    // caller when the connection began; it is not set anywhere in this class.
                    bundle.putLong("time", System.currentTimeMillis()-streamParams.startTime);
                    bundle.putString("nw_type", networkType);
                    bundle.putString("error_code", String.valueOf(ErrorCodeMapper.mapErrorCode(errorCode)));
                    // The count accumulated from earlier stop messages goes into the event; it is
                    // never reset here.
                    bundle.putInt("count", streamParams.retryCount);
                    bundle.putString("mac_add", PermissionUtils.getMacAddress(deviceData.getRegistrationId()));
                    if (planId != null) {
                        bundle.putString("device_plan_id", planId.toLowerCase(Locale.ENGLISH));
                    }
                    analyticsTracker.logEvent("streaming", bundle);
                    FFMpegPlayer player = MediaPlayerUtil.getFFMpegPlayer(deviceData.getRegistrationId());
                    // The cached player's start time is stamped only once, so a resumed or
                    // reattached stream keeps its first start time.
                    if(player != null) {
                        long startTime = player.getStreamStartTime();
                        if (startTime == 0) {
                            player.setStreamStartTime(System.currentTimeMillis());
                        }
                    }
                    // Setting streaming before the resize lets other code that checks the flag
                    // treat the stream as live from this point on.
                    streaming = true;
                    logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("<-- handleMessage MSG_VIDEO_STREAM_HAS_STARTED for device:")));
                    if(!suppressResize) {
                        computeDefaultDimensions();
                        resizeView(1, true);
                    }
                    statusLiveData.setValue(100);
                    // When resizing is locked, the start also syncs background monitoring with
                    // appSettings.isDirty instead of leaving it unchanged.
                    if (resizeLocked) {
                        setBackgroundMonitoring(appSettings.isDirty);
                    }
                break;

                case -905969650:
                    int errorType = msg.arg1;
                    logger.log("<-- handleMessage MSG_VIDEO_STREAM_STATUS, errorType? " +" %d for device %s", errorType, deviceData.getName());
                    Log.i(ConnectionMode.STREAMING.toString(), "003-0009 .. error:"+errorType);

                    // report the streaming error
                    if(errorType == -11) {
                        // The key is looked up the same way as in the stream-started branch, so
                        // the retry-count-based type matches the one reported there.
                        String key = deviceData.getHubbleStr() == null ? (device != null ? DeviceKeys.getHubbleKey(device) : null) :
                                deviceData.getHubbleStr().getKey();
                        int type  = NetworkMonitor.getRetryCount(key);
                        analyticsTracker.logStreamingError(PermissionUtils.getItemName(deviceData.getRegistrationId()), deviceData.getFirmwareVersion(),
                                PermissionUtils.getMacAddress(deviceData.getRegistrationId()), deviceData.getPlanId());

                        // The second event code is chosen by whether NetworkMonitor.getRetryCount
                        // returned exactly 1.
                        EventBus.getDefault().post(new AnalyticsEvent(8195, type == 1 ?
                                20487 : 20488));
                        statusLiveData.setValue(201);
                    }
                break;

                case -905969655:
                    logger.log("<-- handleMessage MSG_CAMERA_IS_NOT_AVAILABLE, errorType? " +"%d for device:%s", msg.arg1, deviceData.getName());
                    // Unlike the other branches this uses postValue, which delivers the value
                    // asynchronously on the main thread instead of setting it at once.
                    statusLiveData.postValue(600);
                break;

                case -905969661:
                    logger.log("<-- handleMessage MSG_VIDEO_STREAM_HAS_STOPPED_UNEXPECTEDLY, keyFrameTotal? " +
                                    "%d for device %s",
                            msg.arg1, deviceData.getName());
                    statusLiveData.setValue(200);
                    streamParams.retryCount++;
                break;

                case -905969651:
                    logger.log("<-- handleMessage MSG_VIDEO_FPS : %d for device %s", msg.arg1, deviceData.getName());
                    // An FPS report proves frames are arriving, so it also marks the stream as
                    // started when the started message was missed.
                    if(!streaming) {
                        statusLiveData.setValue(100);
                        streaming = true;
                    }
                    if(statsEnabled){
                        streamStats.code = msg.arg1;
                        statsLiveData.setValue(streamStats);
                    }
                break;

                case -905969653:
                    if(statsEnabled) {
                        // Integer arithmetic: an arg1 of 250000 gives 2000, values under 125 give
                        // 0, and arg1 above 268,435,455 overflows the multiplication.
                        int level = msg.arg1 * 8 / 1000;
                        streamStats.level = level;
                        statsLiveData.setValue(streamStats);
                    }
                break;

                case 1002:
                    logger.log("Record time: %d for device:%s", msg.arg1, deviceData.getName());
                    // Forwards the elapsed recording time from arg1 unchanged.
                    recordTimeLiveData.setValue(msg.arg1);
                break;
            }
        }
        // Always reports the message as unhandled, so no branch consumes it.
        return false;
    }


    /**
     * called to refresh the stream
     * Here, we need to check if the existing view can be reused or not depending upon some parameters.
     * @param filePath stream url
     * @param isResolutionChanged if true, the current player of the view is released first
     */
    public void refreshStream(String filePath, boolean isResolutionChanged) {
        // The URL is stored before any player work because both startFFMpegPlayer paths read it
        // from streamParams.
        streamParams.url = filePath;
        movieView.setFileUtils(fileUtils);

        // After a resolution change, the current player is interrupted, torn down in the
        // background and removed from the cache, so the lookup below no longer finds it under this
        // registration id.
        if(isResolutionChanged) {
            FFMpegPlayer existing = movieView.getFFMpegPlayer();
            if (existing != null) {
                try {
                    // Interrupting first lets the player leave blocking reads before the
                    // background task suspends and stops it.
                    existing.setInterrupt();
                } catch (IllegalStateException e) {
                    logger.error(e.getMessage());
                }

                final FFMpegPlayer player = existing;
                BackgroundRunner.runInBackground(() -> {
                    try {
                        player.suspend();
                        // Polls every 500 ms while the player state is 2; an interrupted sleep is
                        // only logged, so the loop keeps waiting.
                        while (player.getState() == 0x2) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                logger.error(Log.getStackTraceString(e));
                            }
                        }
                        player.stop();
                        player.release();
                        player.cleanUp();
                    } catch (IllegalStateException e) {
                        logger.error(e.getMessage());
                    }
                });
                // The view is detached at once without waiting for the background teardown to
                // finish.
                movieView.setFFMpegPlayer(null);
                MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
            }

        }
        // A player that throws IllegalStateException on isPlaying is dropped from the cache and
        // counted as not playing.
        FFMpegPlayer existing = MediaPlayerUtil.getFFMpegPlayer(deviceData.getRegistrationId());
        final boolean isSurfaceValid = movieView.getHolder().getSurface().isValid();
        final boolean isViewPlaying = movieView.isPlaying();
        boolean isPlayerPlaying = false;
        if(existing != null) {
            try {
                isPlayerPlaying = existing.isPlaying();
            }catch (IllegalStateException e) {
                MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
            }
        }
        logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("isSurfaceValid: "+isSurfaceValid+", isViewPlaying : "
                +isViewPlaying+", isPlayerPlaying: "+isPlayerPlaying+
                ", is player null? "+String.valueOf(existing== null)+" device:")));

        // A live cached player that the view is not showing is reattached and resumed instead of
        // reconnecting.
        if (isPlayerPlaying && !isViewPlaying) {
            //player is playing, resume view to it
            startFFMpegPlayer(false, true);
            setBackgroundMonitoring(false);
        } else if (isViewPlaying && isSurfaceValid) {
            // The key is looked up again because it decides whether the stream the view is already
            // playing can be resumed.
            String key = deviceData.getHubbleStr() == null ? (device != null ? DeviceKeys.getHubbleKey(device) : null) :
                    deviceData.getHubbleStr().getKey();
            // A missing key or a URL different from the view's current path forces a full restart
            // with the cached player removed.
            if (key == null || !isViewPlaying || movieView.getFilePath() == null || !movieView.getFilePath().equals(filePath)) {
                //cannot resume, network parameters have changed
                logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("releasing player..network is changed for device:")));
                startFFMpegPlayer(true, false);
                setBackgroundMonitoring(false);
            } else {//resume the media that is playing
                logger.log("media already playing for device %s,..resuming stream", deviceData.getName());
                // Same URL and a valid surface: only the display is resumed, and the connection is
                // kept.
                movieView.resumeDisplay();
                setBackgroundMonitoring(false);
            }
        } else {
            //start the player after a short delay
            final boolean playerExists = isPlayerPlaying;
            // Posted on handler, so the task runs on the main looper. bgMonitoring is read when
            // the task runs, 250 ms later, not when it is posted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // At run time, with background monitoring on, the player's playing state
                    // captured 250 ms earlier decides whether to resume on it; otherwise a fresh
                    // start is made.
                    if(bgMonitoring) {
                        startFFMpegPlayer(false, playerExists);
                    } else {
                        startFFMpegPlayer(false, false);
                    }
                    setBackgroundMonitoring(false);
                }
            }, 250);
        }
    }

    /**
     * start the ffmpeg player
     * @param removePlayer if remove player from cache
     * @param isPlayerExists if true, resume display on the existing player
     */
    public final void startFFMpegPlayer(boolean removePlayer, boolean isPlayerExists) {
        logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("startFFMpegPlayer..removePlayer: "+removePlayer+" isPlayerExists: "+isPlayerExists+" for device:")));
        // Cleared so that the next stream-started or FPS message marks the new stream as live.
        streaming = false;

        try {
            new FFMpeg();

            // Players are looked up by registration id, so every view model for the same device
            // shares one cached player.
            FFMpegPlayer player = MediaPlayerUtil.getFFMpegPlayer(deviceData.getRegistrationId());
            // A playing player is interrupted and stopped in the background using the same
            // poll-on-state-2 sequence as refreshStream; an idle one is released at once.
            if(removePlayer && player != null) {
                if(player.isPlaying()){
                    try{
                        player.setInterrupt();
                    } catch (IllegalStateException e) {
                        logger.error(e.getMessage());
                    }

                    final FFMpegPlayer p = player;
                    BackgroundRunner.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                p.suspend();
                                while (p.getState() == 0x2) {
                                    try{
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        logger.error(Log.getStackTraceString(e));
                                    }
                                }
                                p.stop();
                                p.release();
                                p.cleanUp();
                            } catch (IllegalStateException e) {
                                logger.error(e.getMessage());
                            }
                        }
                    });
                } else {
                    player.release();
                }
                // Clearing the cache entry and the local reference makes the block below create a
                // fresh player.
                MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
                player = null;
            }
            if(player == null) {
                player = new FFMpegPlayer(null, false, false, -1);
                MediaPlayerUtil.addFFMpegPlayer(deviceData.getRegistrationId(), player);
            } else {
                // A cached player that was already released cannot be reused, so it is replaced in
                // the cache by a new one.
                if(player.isPlayerReleased()) {
                    MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
                    player = new FFMpegPlayer(null, false, false, -1);
                    MediaPlayerUtil.addFFMpegPlayer(deviceData.getRegistrationId(), player);
                }
            }
            // The player reports to this handler, so its messages come back through handleMessage.
            player.setHandler(handler);
            movieView.setFFMpegPlayer(player);
            movieView.initVideoView(handler, false, false, true, true);

            // Resuming reuses the running connection; otherwise setVideoPath opens
            // streamParams.url from the start.
            if(isPlayerExists) {
                movieView.setVideoPathResumeDisplay(streamParams.url);
            } else {
                movieView.setVideoPath(streamParams.url, false);
            }
            try {
                // The size is read only while the state lies in [0x10, 0x100); outside that range,
                // or when the player throws IllegalStateException, the stored size stays
                // unchanged.
                if (player.getState() >= 0x10 && player.getState() < 0x100) {
                    //read the video size from the player
                    int streamWidth = player.getVideoWidth();
                    int streamHt = player.getVideoHeight();
                    streamParams.videoWidth = streamWidth;
                    streamParams.videoHeight = streamHt;
                    // Same grow-only ratio rule as the size-changed message, so this only ever
                    // widens the stored ratio.
                    if(streamWidth != 0 && streamHt != 0){
                        float rotation = streamWidth / (float)streamHt;
                        if(rotation >= streamParams.rotation) {
                            //make the aspect ratio to be the max we have received from ffmpeg
                            streamParams.rotation = rotation;
                        }
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } catch (FFMpegException e) {
            e.printStackTrace();
            logger.log("Start streaming exception for device %s: %s", deviceData.getName(), Log.getStackTraceString(e));
        }
    }

    /**
     * stop the stream
     */
    public void stopStreaming() {
        // Tolerates a null deviceData and movieView, so the method can run from onCleared before
        // setup is complete.
        if(deviceData != null) {
            logger.log("stopStreaming for device: %s", deviceData.getName());
        }
        Log.i(ConnectionMode.STREAMING.toString(), "003-0009 : Stopping stream");
        // The stopping status is published before teardown so observers can update at once.
        statusLiveData.setValue(700);

            // The interrupt runs on the calling thread so blocking player reads stop before the
            // background release starts.
            if (movieView != null && movieView.getFFMpegPlayer() != null) {
                try {
                    movieView.getFFMpegPlayer().setInterrupt();
                } catch (IllegalStateException e) {
                    //no opt
                }
            }
        BackgroundRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Skips the release if the view already reports one in progress, so the player is
                // not released twice.
                if(movieView != null && !movieView.isReleasingPlayer()) {
                    movieView.release();
                }
                // Written from the background task, so it becomes false some time after this
                // method returns, not immediately.
                streaming = false;
                if(deviceData != null) {
                    MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
                }
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if(deviceData != null) {
            logger.log(DeviceNameFormatter.formatDeviceName(deviceData, new StringBuilder("FFMpegView Model onCleared for device:")));
        }
        // Only an active stream is stopped; the view is cleaned up either way.
        if (streaming) {
            stopStreaming();
        }
        if(movieView != null) {
            movieView.cleanUpMovieView();
        }
        // Dropping pending messages and the delayed start task keeps them from running against a
        // cleared view model.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Later code that posts to handler will throw NullPointerException, which is why onCleared
        // must be the last call.
        handler = null;
    }
}
