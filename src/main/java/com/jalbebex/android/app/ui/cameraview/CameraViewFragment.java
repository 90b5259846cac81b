package com.jalbebex.android.app.ui.cameraview;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.Rational;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import app.camera.observer.StreamStateRunnable;
import app.core.AppExecutors;
import app.di.SyncMarker;
import app.livestream.StreamViewModel;
import app.support2.TlsSettings;
import logging.AppLogger;

/**
 * The live view of one camera (navigation destination cameraViewFragment, arguments in
 * app.camera.observer.CameraViewFragmentArgs). Its listeners, observers and runnables live in
 * app.camera.observer and reach its state through the public fields below.
 */
public class CameraViewFragment extends Fragment implements SyncMarker {

    @Inject
    public AppExecutors appExecutors;

    public StreamViewModel streamViewModel;
    /** Last connection state applied (StreamStateRunnable): -1 no network, 0 cellular, 1 Wi-Fi. */
    public int streamState = 0;
    public boolean isStreaming = false;
    /** Set while an activity started with request code 4118 (IntentClickListener) is open. */
    public boolean awaitingResult = false;
    /** Set when the player must restart on the next connection broadcast (StreamConnectionReceiver). */
    public boolean needToResume = false;

    public CameraViewFragment() {
    }

    /**
     * Network changes from NetworkChangeListener; applied on the main thread, where a repeated
     * state is ignored and -1 resets the stream.
     */
    public static void onNetworkStatus(CameraViewFragment fragment, int status) {
        Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0006 : type:" + status);
        fragment.appExecutors.mainThreadExecutor.execute(new StreamStateRunnable(fragment, status));
    }

    /**
     * Stops the player and forgets its URL, so the next connection broadcast
     * (StreamConnectionReceiver) starts the stream again.
     */
    public void resetStream() {
        if (streamViewModel == null) return;
        streamViewModel.stopStreaming();
        streamViewModel.streamParams.url = null;
    }

    /**
     * Results forwarded by MainActivity (1017: the snapshot share sheet closed) and the settings
     * screen opened by IntentClickListener (4118).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logger.log("onActivityResult request:" + requestCode + " result:" + resultCode);
        if (requestCode == 4118) {
            awaitingResult = false;
        } else if (requestCode == 1017) {
            needToResume = true;
        }
    }

    /**
     * Picture-in-picture for the live stream (MainActivity.onUserLeaveHint), in the aspect ratio of
     * the video, 16:9 while its size is not known yet.
     */
    public void enterPipMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        int width = 16, height = 9;
        if (streamViewModel != null && streamViewModel.streamParams.videoWidth > 0 && streamViewModel.streamParams.videoHeight > 0) {
            width = streamViewModel.streamParams.videoWidth;
            height = streamViewModel.streamParams.videoHeight;
        }
        PictureInPictureParams params = new PictureInPictureParams.Builder()
                .setAspectRatio(new Rational(width, height)).build();
        requireActivity().enterPictureInPictureMode(params);
    }
}
