/*
 * Handles the connection-status broadcast for the floating player held by FloatingStreamManager.
 * It matches the broadcast's session id against the device's getHubbleStr() key and builds an RTSP
 * URL from the P2P type. On success it sets lifecycleState to 1 and then starts, restarts or keeps
 * the FFmpeg player. A nonzero error code instead hides the spinner and shows the status view.
 */
package app.livestream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import logging.AppLogger;

/**
 * Listen for M2M change
 */

public class FloatingConnectionReceiver extends BroadcastReceiver {
    public final FloatingStreamManager floating;

    public FloatingConnectionReceiver(FloatingStreamManager floating) {
        this.floating = floating;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getBundleExtra("neo_connection_bundle_key");
        String sid = extras.getString("neo_connection_sid_key");
        int type = extras.getInt("neo_p2p_type_key");
        // With no key there is nothing to match, so the broadcast is dropped.
        if (floating.device.getDeviceData().getHubbleStr() == null) {
            return;
        }
        if (sid.equals(floating.device.getDeviceData().getHubbleStr().getKey())) {
            int errorCode = extras.getInt("neo_connection_err_code_key");

            String url = floating.buildRtspUrl(type);
            AppLogger.tree.log(DeviceLogBuilder.appendDevice(floating.device, new StringBuilder("M2M Status change SID " + sid + " Error code:-> " + errorCode + "Neo P2PStatus:->" + errorCode + "for  device:")));

            // A zero error code with a null URL matches neither branch and changes nothing.
            if (errorCode == 0 && url != null) {

                floating.lifecycleState = 1;

                if (floating.movieView != null && floating.movieView.getFilePath() != null && floating.movieView.isPlaying()) {
                    AppLogger.tree.log(DeviceLogBuilder.appendDevice(floating.device, new StringBuilder("Media player already playing..needToResume : " + floating.isPending + " for device:")));
                    // isPending forces a restart and is cleared, so later broadcasts compare URLs
                    // instead.
                    if (floating.isPending) {
                        floating.isPending = false;
                        floating.setUpFFMpegPlayer(url, false);

                    } else if (!floating.streamState.url.equalsIgnoreCase(url)) {
                        AppLogger.tree.log(DeviceLogBuilder.appendDevice(floating.device, new StringBuilder("URl changed..need to restart streaming for device:")));
                        floating.setUpFFMpegPlayer(url, false);

                    } else {
                        AppLogger.tree.log(DeviceLogBuilder.appendDevice(floating.device, new StringBuilder("No URL changes for device:")));
                        // Same URL while playing: nothing restarts, only videoStarted is set,
                        // which FloatingCountdown checks before showing the status view.
                        floating.videoStarted = true;

                    }
                } else if (floating.movieView != null && (floating.movieView.getFilePath() == null || !floating.movieView.getFilePath().equalsIgnoreCase(url))) {
                    if (floating.streamState.url == null || !floating.streamState.url.equalsIgnoreCase(url)) {
                        floating.setUpFFMpegPlayer(url, false);
                    } else {
                        AppLogger.tree.log(DeviceLogBuilder.appendDevice(floating.device, new StringBuilder("Media Player is already playing for device:")));
                    }
                }

                else {
                    AppLogger.tree.log(DeviceLogBuilder.appendDevice(floating.device, new StringBuilder("Media Player is already playing for device:")));
                }

            } else if (errorCode != 0) {
                floating.hideSpinner();
                floating.showStatusView();
            }
        }
    }
}
