package com.media.ffmpeg.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceView;

import androidx.fragment.app.Fragment;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.media.ffmpeg.FFMpegPlayer;

import app.config.MediaStorage;
import app.livestream.IdSource;

/**
 * Stand-in for the native video view of the ffmpeg player: a plain SurfaceView that holds the
 * player, the path it was given and the display settings, as the app sets them. It renders no
 * video (no decoder here), so it takes no snapshot and records nothing.
 */
public class FFMpegMovieViewAndroid extends SurfaceView {
    private FFMpegPlayer player;
    private Handler handler;
    private String filePath;
    private boolean releasingPlayer;
    private boolean inBGMonitoring;
    private boolean audioMuted;
    private boolean showDuration;
    private int duration;
    private Fragment parentFragment;
    private IdSource neoHelper;
    private MediaStorage fileUtils;

    public FFMpegMovieViewAndroid(Context context) {
        super(context);
    }

    public FFMpegMovieViewAndroid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FFMpegPlayer getFFMpegPlayer() {
        return player;
    }

    public void setFFMpegPlayer(FFMpegPlayer player) {
        this.player = player;
    }

    public void initVideoView(Handler handler, boolean playback, boolean loop) {
        this.handler = handler;
    }

    public void initVideoView(Handler handler, boolean playback, boolean loop, boolean live, boolean showControls) {
        this.handler = handler;
    }

    public void setVideoPath(String path, boolean playback) {
        filePath = path;
    }

    /** Shows the stream of a player that is already running for this path. */
    public void setVideoPathResumeDisplay(String path) {
        filePath = path;
    }

    public void resumeDisplay() {
        inBGMonitoring = false;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isReleasingPlayer() {
        return releasingPlayer;
    }

    /** Releases the player this view holds; the view keeps no player afterwards. */
    public void release() {
        releasingPlayer = true;
        if (player != null) {
            player.release();
            player = null;
        }
        releasingPlayer = false;
    }

    public void cleanUpMovieView() {
        player = null;
        handler = null;
        filePath = null;
        parentFragment = null;
        neoHelper = null;
    }

    public void setInBGMonitoring(boolean enabled) {
        inBGMonitoring = enabled;
    }

    public void muteAudio(boolean mute) {
        audioMuted = mute;
    }

    public void setDuration(int durationMs) {
        duration = durationMs;
    }

    public void setShouldShowDuration(boolean show) {
        showDuration = show;
    }

    public void reAttachMediaController() {
    }

    public void setParentFragment(Fragment fragment) {
        parentFragment = fragment;
    }

    public void setNeoHelper(IdSource helper) {
        neoHelper = helper;
    }

    public void setFileUtils(MediaStorage fileUtils) {
        this.fileUtils = fileUtils;
    }

    /** Recording needs decoded frames; with no decoder nothing is recorded. */
    public boolean startRecord(boolean parentResize, boolean withAudio, DeviceList.DeviceData deviceData, String fileName) {
        return false;
    }

    /** The current frame, or null while nothing has been drawn. */
    public Bitmap getSnashot() {
        return null;
    }

    public Bitmap getSnapshotForThumbnail(String fileName) {
        return null;
    }

    public boolean updateLatestSnapshot(String registrationId) {
        return false;
    }
}
