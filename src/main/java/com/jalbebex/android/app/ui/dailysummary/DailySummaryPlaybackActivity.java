/*
 * Plays one daily summary video, whose URL comes from a serialized DailySummaryDetail in the
 * launching intent, and switches between a portrait layout and a landscape fullscreen layout as
 * the configuration changes. The LiveData flags for fullscreen, loading, playing, speed and speed
 * support are bound to the layout, so the views follow them. onStart sends a view event, points
 * the VideoView at the URL, attaches the prepared, completion and error listeners and enables an
 * orientation listener; onStop stops playback and disables that listener. Pressing back in
 * fullscreen forces portrait and sets pendingOrientationRestore, which the orientation listener
 * clears once the device is held upright.
 */
package com.jalbebex.android.app.ui.dailysummary;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.config.PermissionUtils;


import logging.AppLogger;

import app.summary.PlaybackCompletionListener;
import app.summary.PlaybackErrorListener;

import app.databinding.DailySummaryPlaybackBinding;

import analytics.AnalyticsEvents;
import analytics.EventTracker;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.iterable.iterableapi.IterableApi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import dagger.android.HasAndroidInjector;

public class DailySummaryPlaybackActivity extends AppCompatActivity implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> dispatchingInjector;

    @Inject
    public AnalyticsEvents analytics;

    public DailySummaryPlaybackBinding binding;
    public OrientationEventListener orientationListener;

    /**
     * These flags are handed to the binding in onCreate, and because the binding has this activity
     * as lifecycle owner, setting a value updates the bound views.
     */
    public MutableLiveData<Boolean> isFullscreen = new MutableLiveData<>();
    public MutableLiveData<PlaybackSpeed> playbackSpeed = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSpeedSupported = new MutableLiveData<>();
    /**
     * While true, the sensor listener in onStart waits for an upright reading and then releases
     * the portrait lock to the user's own rotation setting.
     */
    public boolean pendingOrientationRestore = false;

    public DailySummaryDetail summaryDetail;
    /**
     * Holds the portrait constraints: it is cloned in onStart and again just before the landscape
     * changes, then reapplied when the device returns to portrait.
     */
    public ConstraintSet constraintSet = new ConstraintSet();
    public VideoView videoView;
    /**
     * Read by the touch listener, so that taps made before the video is ready leave isPlaying
     * unchanged.
     */
    public boolean isPrepared = false;
    /**
     * Used by setPlaybackSpeed; while it is null, a speed change only updates the bound state.
     */
    public MediaPlayer mp;
    public String firmwareVersion;
    public String registrationId;
    public String planId;

    public MediaController mediaController;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingInjector;
    }

    public enum PlaybackSpeed {
        /**
         * Each value is the multiplier passed to PlaybackParams.setSpeed, so SLOW plays at 0.75x
         * and SLOWEST at a quarter of normal speed.
         */
        NORMAL(1f), SLOW(0.75f), SLOWER(0.5f), SLOWEST(0.25f);
        private float floatVal;

        PlaybackSpeed(float floatVal) {
            this.floatVal = floatVal;
        }

        public float getVal() {
            return floatVal;
        }
    }

    @Override
    public void onBackPressed() {
        // This unboxes the LiveData value, so it depends on onCreate having already set
        // isFullscreen to false.
        if (isFullscreen.getValue()) {
            // User was in fullscreen mode, so bring back to normal mode.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Portrait stays locked until the orientation listener sees the device held upright,
            // so the sensor cannot rotate the screen straight back to landscape.
            pendingOrientationRestore = true;
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Landscape stretches the VideoView to MATCH_PARENT and pins the root's start and end to the
     * parent; any other orientation reapplies the saved portrait constraints with a 4:3
     * width-to-height ratio on the video.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullscreen.setValue(true);

            // The constraints are saved before the layout is changed, so that the portrait branch
            // can restore them.
            constraintSet.clone(binding.rootLayout);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT);
            videoView.setLayoutParams(layoutParams);

            ConstraintSet set1 = new ConstraintSet();
            set1.clone(binding.rootLayout);
            set1.connect(binding.rootLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set1.connect(binding.rootLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set1.applyTo(binding.rootLayout);
        } else {
            isFullscreen.setValue(false);

            constraintSet.setDimensionRatio(videoView.getId(), "4:3");
            constraintSet.applyTo(binding.rootLayout);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and then set as the whole content view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_daily_summary_playback, null, false);

        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        videoView = binding.videoView;
        // The launching intent must carry this extra, because summaryDetail is dereferenced below
        // for the date and in onStart for the video URL.
        summaryDetail = (DailySummaryDetail) getIntent().getSerializableExtra("daily_summary_detail");
        registrationId = getIntent().getStringExtra("ds_reg_id");
        firmwareVersion = getIntent().getStringExtra("ds_fw_version");
        planId = getIntent().getStringExtra("ds_plan_id");

        playbackSpeed.setValue(PlaybackSpeed.NORMAL);
        isFullscreen.setValue(false);
        isPlaying.setValue(false);
        // PlaybackParams needs API 23 (M), so on older devices the speed controls are hidden
        // through controlsVisible.
        isSpeedSupported.setValue(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? false : true);

        binding.setIsFullscreen(isFullscreen);
        binding.setIsLoading(isLoading);

        binding.setActivity(this);
        binding.setSummaryDate(summaryDetail.getDate());
        binding.setDateFormat("dd MMM,yyyy");
        binding.setPlaybackStatus(playbackSpeed);
        binding.setPlaybackActive(isPlaying);
        binding.setControlsVisible(isSpeedSupported);
        binding.setLifecycleOwner(this);

        // A tap shows or hides the speed controls together with the VideoView's own media controller.
        videoView.setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN toggles the flag. Returning false lets the VideoView still handle
            // the touch and show its MediaController.
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN && isPrepared) {
                isPlaying.setValue(!Boolean.TRUE.equals(isPlaying.getValue()));
            }
            return false;
        });

        // The sensor orientation set here is replaced by a portrait lock in onStart.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onPause() {
        super.onPause();
        // From API 24 the video keeps playing while the activity is only paused, as in
        // multi-window mode; onStop stops it in every case.
        if (Build.VERSION.SDK_INT < 24) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.setScreen(this, "Play Daily Summary");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records the current layout as the portrait constraints before playback starts.
        constraintSet.clone(binding.rootLayout);

        EventTracker eventTracker = EventTracker.getInstance();
        // The model number and MAC address are both derived from the registration id that was
        // passed in the intent.
        String modelNumber = PermissionUtils.getModelNumber(registrationId);
        String macAddress = PermissionUtils.getMacAddress(registrationId);
        try {
            JSONObject properties = eventTracker.newBaseEvent();
            properties.put("modelNo", modelNumber);
            properties.put("fwVersion", firmwareVersion);
            properties.put("macAdd", macAddress);
            // Sent through the Iterable SDK on each start; a JSONException is only logged, and
            // playback setup continues.
            IterableApi.sharedInstance.track("viewDailySummary", properties);
        } catch (JSONException e) {
            AppLogger.instance.e(e.getMessage());
        }

        isLoading.setValue(true);

        // isLoading stays true until one of the listeners attached just below reacts to the video.
        videoView.setVideoURI(Uri.parse(summaryDetail.getSummaryVideoUrlPath()));
        videoView.start();
        videoView.setOnPreparedListener(new DailySummaryPreparedListener(this));
        videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        videoView.setOnErrorListener(new PlaybackErrorListener(this));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Enable orientation listener
        orientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_UI) {
            // Degrees 0–45 and 315–359 mean the top of the device is up, and 135–225 means it is
            // upside down. A reading of 30 releases the lock, while 90 (landscape) does not.
            @Override
            public void onOrientationChanged(int orientation) {
                // Hand the orientation back to the user once the device is held in portrait again
                if (pendingOrientationRestore && orientation != ORIENTATION_UNKNOWN
                        && (orientation <= 45 || orientation >= 315 || orientation >= 135 && orientation <= 225)) {
                    pendingOrientationRestore = false;
                    DailySummaryPlaybackActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }

            }
        };
        orientationListener.enable();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is stopped only if the video is playing at this moment.
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * binding.invalidateAll makes the speed controls redraw at once. Playback is paused, its
     * params are set and it is restarted, so the new rate applies from the current position.
     */
    public void setPlaybackSpeed(PlaybackSpeed speed) {
        playbackSpeed.setValue(speed);
        binding.invalidateAll();
        if (mp != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams playbackParams = new PlaybackParams();
            playbackParams.setSpeed(speed.getVal());
            mp.pause();
            mp.setPlaybackParams(playbackParams);
            mp.start();
        }
    }

}
