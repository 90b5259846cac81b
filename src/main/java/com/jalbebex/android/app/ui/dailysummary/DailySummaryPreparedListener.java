/*
 * Completes playback setup once the video's MediaPlayer is prepared. It hands the player to the
 * activity, unlocks rotation, clears the loading flag, applies the selected speed, attaches a
 * MediaController and sets isPrepared so taps toggle the controls. When a registration id was
 * passed in, it also logs a "daily_summary" analytics event built from device details and a path
 * segment taken from the video URL.
 */
package com.jalbebex.android.app.ui.dailysummary;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.MediaController;

import app.config.PermissionUtils;

import logging.AnalyticsEventLogger;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DailySummaryPreparedListener implements MediaPlayer.OnPreparedListener {

    public final DailySummaryPlaybackActivity activity;

    public DailySummaryPreparedListener(DailySummaryPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Storing the player here is what lets setPlaybackSpeed change the rate later.
        activity.mp = mediaPlayer;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        activity.isLoading.setValue(false);
        activity.mp.setLooping(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams playbackParams = new PlaybackParams();
            // onCreate set playbackSpeed to NORMAL, so getValue is non-null here unless the user
            // changed it to another value.
            playbackParams.setSpeed(activity.playbackSpeed.getValue().getVal());
            activity.mp.setPlaybackParams(playbackParams);
        }
        else
            activity.videoView.start();

        // Set only after the speed is applied, so the activity's touch listener starts toggling
        // controls from this point.
        activity.isPrepared = true;


        activity.mediaController = new MediaController(activity);
        activity.videoView.setMediaController(activity.mediaController);
        activity.mediaController.setAnchorView(activity.videoView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        activity.mediaController.setLayoutParams(params);

        if (activity.registrationId != null) {
            String urlCountCamera = null;
            String urlClips = activity.summaryDetail.getSummaryVideoUrlPath().replace("://","");
            Pattern patternCountCamera = Pattern.compile("/(.*?)/");
            Matcher matcherCameras = patternCountCamera.matcher(urlClips);
            while (matcherCameras.find()) {
                urlCountCamera = matcherCameras.group(1);
            }
            AnalyticsEventLogger eventLogger = activity.analytics;
            String modelNumber = PermissionUtils.getModelNumber(activity.registrationId);
            String firmwareVersion = activity.firmwareVersion;
            String planId = activity.planId;
            String macAddress = PermissionUtils.getMacAddress(activity.registrationId);
            Bundle bundle = new Bundle();
            // Each key is added only when its value is non-null; the plan id is also stored
            // lowercased with an English locale under device_plan_id.
            if (modelNumber != null) {
                bundle.putString("item_name", modelNumber);
            }
            if (firmwareVersion != null) {
                bundle.putString("fw_ver", firmwareVersion);
            }
            if (planId != null) {
                bundle.putString("plan_id", planId);
                bundle.putString("device_plan_id", planId.toLowerCase(Locale.ENGLISH));
            }
            if (urlCountCamera != null) {
                bundle.putString("group_id", urlCountCamera);
            }
            if (macAddress != null) {
                bundle.putString("mac_add", macAddress);
            }
            eventLogger.logEvent("daily_summary", bundle);
        }
    }
}
