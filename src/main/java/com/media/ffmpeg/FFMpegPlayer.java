package com.media.ffmpeg;

import android.os.Handler;
import android.view.Surface;

/**
 * Stand-in for the native ffmpeg media player (libmediaplayer, not available here). It keeps the
 * player's state, its handler and timing as the app drives it, but decodes nothing: no stream
 * ever starts, so it reports no video size and stays out of the playing state.
 */
public class FFMpegPlayer implements IPlaylistUpdater {
    public static final int STATE_IDLE = 1;
    /** Started and not yet stopped (playing or being suspended). */
    public static final int STATE_STARTED = 2;
    public static final int STATE_STOPPED = 8;
    public static final int STATE_RELEASED = 256;

    private Handler handler;
    private final boolean forPlayback;
    private final boolean forRecording;
    private final int rtspPort;
    private int state = STATE_IDLE;
    private boolean interrupted;
    private boolean backgroundMode;
    private long streamStartTime;
    private boolean playlistError;

    public FFMpegPlayer(Handler handler, boolean forPlayback, boolean forRecording, int rtspPort) {
        this.handler = handler;
        this.forPlayback = forPlayback;
        this.forRecording = forRecording;
        this.rtspPort = rtspPort;
    }

    /** A player for a recorded file, which has no RTSP port. */
    public FFMpegPlayer(Handler handler, boolean forPlayback, boolean forRecording) {
        this(handler, forPlayback, forRecording, -1);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public int getRTSPPort() {
        return rtspPort;
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized boolean isPlaying() {
        return state == STATE_STARTED && !interrupted;
    }

    public synchronized boolean isPlayerReleased() {
        return state == STATE_RELEASED;
    }

    /** Asks a running stream to stop at once; throws once the player has been released. */
    public synchronized void setInterrupt() {
        checkNotReleased();
        interrupted = true;
    }

    public synchronized void suspend() {
        checkNotReleased();
        if (state == STATE_STARTED) {
            state = STATE_STOPPED;
        }
    }

    public synchronized void stop() {
        checkNotReleased();
        state = STATE_STOPPED;
    }

    public synchronized void release() {
        state = STATE_RELEASED;
        handler = null;
    }

    public synchronized void cleanUp() {
        interrupted = false;
        backgroundMode = false;
        streamStartTime = 0;
    }

    /** Keeps the stream running without a surface to draw on, or draws on the given one again. */
    public synchronized void setBackgroundModeEnabled(boolean enabled, Surface surface) {
        backgroundMode = enabled;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public long getStreamStartTime() {
        return streamStartTime;
    }

    public void setStreamStartTime(long time) {
        streamStartTime = time;
    }

    @Override
    public void finishLoadingPlaylist(boolean error) {
        playlistError = error;
    }

    private void checkNotReleased() {
        if (state == STATE_RELEASED) {
            throw new IllegalStateException("player released");
        }
    }
}
