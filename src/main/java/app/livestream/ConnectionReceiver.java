/*
 * Reacts to a connection-status broadcast for the live view. It reads the session id, P2P type and
 * error code from the "neo_connection_bundle_key" bundle, and acts only when the session id
 * matches the device's key. On a zero error code with a URL it sets the stream state to 1 on both
 * the fragment and its StreamViewModel. It then either restarts the player through refreshStream
 * or lets it keep playing. The receiver reads and writes the LiveViewFragment's fields directly,
 * so deviceData must be set before a broadcast arrives.
 */
package app.livestream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.storage2.DeviceKeys;
import logging.AppLogger;

/**
 * Listen for M2M change
 */

public class ConnectionReceiver extends BroadcastReceiver {
    public final LiveViewFragment viewModel;

    public ConnectionReceiver(LiveViewFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String url;
        String sourceKey;
        Bundle extras = intent.getBundleExtra("neo_connection_bundle_key");
        String sid = extras.getString("neo_connection_sid_key");
        int type = extras.getInt("neo_p2p_type_key");


        // The key to match comes from getHubbleStr() when present, otherwise from DeviceKeys using
        // the loaded device; with neither, the broadcast is ignored.
        if (viewModel.deviceData.getHubbleStr() == null) {

            if (viewModel.device == null) {
                return;
            }
            sourceKey = DeviceKeys.getHubbleKey(viewModel.device);
        } else {
            sourceKey = viewModel.deviceData.getHubbleStr().getKey();
        }

        // Broadcasts for other sessions pass with no effect; the error code is only read for a
        // matching one.
        if (sid.equals(sourceKey)) {
            int errorCode = extras.getInt("neo_connection_err_code_key");

            url = viewModel.buildStreamUrl(type);
            AppLogger.tree.log(DeviceNameFormatter.formatDeviceName(viewModel.deviceData, new StringBuilder("M2M Status change SID " + sid + " Error code:-> " + errorCode + "Neo P2PStatus:->" + errorCode + "for  device:")));


            // A nonzero error code or a null URL leaves the stream state and player untouched.
            if (errorCode == 0 && url != null) {
                viewModel.streamQuality = 1;
                viewModel.streamViewModel.state = 1;


                // Three cases: a file is playing; the player holds no file or a different URL;
                // otherwise movieView is null or already holds this URL without playing, which is
                // only logged.
                if (viewModel.movieView != null &&  viewModel.movieView.getFilePath() != null && viewModel.movieView.isPlaying()) {
                    AppLogger.tree.log(DeviceNameFormatter.formatDeviceName(viewModel.deviceData, new StringBuilder("Media player already playing..needToResume : " + viewModel.wasPaused + " for device:")));
                    // A pending resume always restarts with the new URL, whatever the current one.
                    // The flag is cleared so the next broadcast takes the URL comparison below.
                    if (viewModel.wasPaused) {
                        viewModel.wasPaused = false;
                        viewModel.streamViewModel.refreshStream(url,false);
                        return;
                    }

                    // The comparison ignores case; an equal URL only reports the stream as live
                    // through isStreaming, without a restart.
                    if (!viewModel.streamViewModel.streamParams.url.equalsIgnoreCase(url)) {
                        AppLogger.tree.log(DeviceNameFormatter.formatDeviceName(viewModel.deviceData, new StringBuilder("URl changed..need to restart streaming for device:")));
                        viewModel.streamViewModel.refreshStream(url, false);
                    } else {
                        AppLogger.tree.log(DeviceNameFormatter.formatDeviceName(viewModel.deviceData, new StringBuilder("No URL changes for device:")));
                        viewModel.isStreaming.setValue(true);
                    }
                } else if (viewModel.movieView != null &&  (viewModel.movieView.getFilePath() == null ||  !viewModel.movieView.getFilePath().equalsIgnoreCase(url))) {
                    // When the stream parameters already hold this URL, refreshStream is not
                    // called again, so a repeated broadcast causes no second restart.
                    if (viewModel.streamViewModel.streamParams.url == null || !viewModel.streamViewModel.streamParams.url.equalsIgnoreCase(url)) {
                        viewModel.streamViewModel.refreshStream(url,false);
                    }else{
                        AppLogger.tree.log(DeviceNameFormatter.formatDeviceName(viewModel.deviceData, new StringBuilder("Media Player is already playing for device:")));
                    }
                }

                else {
                    AppLogger.tree.log(DeviceNameFormatter.formatDeviceName(viewModel.deviceData, new StringBuilder("Media Player is already playing for device:")));
                }

            }
        }
    }
}
