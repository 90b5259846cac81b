/*
 * Receives connection-state broadcasts. When one concerns the device currently shown and reports
 * success, it marks the stream as connected and restarts playback if the URL calls for it. The
 * broadcast's sid is matched against the hubble key, which comes from deviceData's hubble string
 * or, when that is null, from the device. A nonzero error code or a null stream URL is only
 * logged.
 */
package app.camera.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.storage2.DeviceKeys;
import app.support2.TlsSettings;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import logging.AppLogger;

/**
 * Broadcast receiver for receiving connection state.
 */
public class StreamConnectionReceiver extends BroadcastReceiver {
    public final CameraViewFragment fragment;

    public StreamConnectionReceiver(CameraViewFragment cvf) {
        fragment = cvf;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra("neo_connection_bundle_key");
        String sid = bundle.getString("neo_connection_sid_key");
        int p2pType = bundle.getInt("neo_p2p_type_key");
        // Broadcasts that arrive before deviceData is set are dropped, and so are those with no
        // device to derive a key from.
        if (fragment.deviceData == null) return;
        //Check whether the sid correspond to current streaming device
        String key;
        if (fragment.deviceData.getHubbleStr() == null) {
            if (fragment.device == null) return;
            key = DeviceKeys.getHubbleKey(fragment.device);
        } else {
            key = fragment.deviceData.getHubbleStr().getKey();
        }
        // A broadcast carrying another device's sid stops here, so only the current device changes
        // stream state.
        if (!sid.equals(key)) return;
        int error = bundle.getInt("neo_connection_err_code_key");
        // The URL depends on the p2p type carried in the broadcast.
        String streamUrl = fragment.getStreamUrl(p2pType);
        AppLogger.logger.log("M2M Status change Error code:-> " + error + "Neo P2PStatus:->" + error);
        //Check whether the streaming url is available and no error in neo connection state
        if (error != 0 || streamUrl == null) {
            Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0002 Failure.. errorcode:" + error + " p2pType:" + p2pType);
        } else {
            Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0002 : Success");
            // Both states are set to 1 on every successful broadcast, whether or not playback
            // restarts.
            fragment.streamState = 1;
            fragment.streamViewModel.state = 1;
            if (fragment.mediaPlayer != null && fragment.mediaPlayer.getFilePath() != null && fragment.mediaPlayer.isPlaying()) {
                AppLogger.logger.log("Media player already playing.." + "needToResume : " + fragment.needToResume);
                // While the player is playing, a pending resume forces one refresh and is cleared;
                // otherwise a refresh happens only when the stored URL differs, ignoring case.
                if (fragment.needToResume) {
                    fragment.needToResume = false;
                    fragment.streamViewModel.refreshStream(streamUrl, false);
                } else if (fragment.streamViewModel.streamParams.url != null && !fragment.streamViewModel.streamParams.url.equalsIgnoreCase(streamUrl)) {
                    AppLogger.logger.log("URl changed..need to restart streaming");
                    fragment.streamViewModel.refreshStream(streamUrl, false);
                } else {
                    AppLogger.logger.log("No URL changes");
                }
            } else {
                // When the player is not playing, a refresh needs both the player's path and the
                // stored URL to differ from the new URL; for example, a null path with a matching
                // stored URL only logs.
                if (fragment.mediaPlayer != null && (fragment.mediaPlayer.getFilePath() == null || !fragment.mediaPlayer.getFilePath().equalsIgnoreCase(streamUrl))) {
                    if (fragment.streamViewModel.streamParams.url == null || !fragment.streamViewModel.streamParams.url.equalsIgnoreCase(streamUrl)) {
                        fragment.streamViewModel.refreshStream(streamUrl, false);
                        return;
                    }
                }
                AppLogger.logger.log("Media Player is already playing");
            }
        }
    }
}
