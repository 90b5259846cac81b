/*
 * Counts down a streaming timeout. If the countdown ends while the fragment is neither streaming
 * nor offline, it reports a stream failure and switches the UI out of streaming mode. Each tick
 * only increments the fragment's timerCount and logs the seconds left.
 */
package app.camera.observer;

import android.os.CountDownTimer;
import android.util.Log;

import app.support2.TlsSettings;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import logging.AppLogger;

/**
 * Class to handle streaming timeout.
 */
public class StreamTimeoutTimer extends CountDownTimer {
    public final CameraViewFragment fragment;

    public StreamTimeoutTimer(CameraViewFragment cvf, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        fragment = cvf;
    }

    @Override
    public void onFinish() {
        AppLogger.logger.log("counter onFinish..isStreaming:" + fragment.isStreaming + " isOffline:" + fragment.offlineLiveData.getValue());
        // offlineLiveData is unboxed here, so it must hold a value before the timer finishes.
        if (!fragment.isStreaming && !fragment.offlineLiveData.getValue()) {
            AppLogger.logger.log("show error");
            Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0003 : Timeout");
            fragment.onStreamFailed();
            fragment.setStreamingUi(false);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.timerCount++;
        long seconds = millisUntilFinished / 1000L;
        // Example: 7500 ms left gives 7 seconds, formatted as 07.
        String remaining = String.format("%02d", seconds);
        AppLogger.logger.log("CountDownTimer = " + remaining);
    }
}
