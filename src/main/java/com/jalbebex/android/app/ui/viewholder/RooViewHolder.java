/*
 * Backs one RecyclerView item that shows prenatal tracker data, BLE device status and a
 * week-by-week baby card, by binding a set of LiveData fields to the item's data binding.
 * bindViewHolder must run before anything else: it stores the preference and analytics helpers,
 * loads a TrackerState from preferences and fills every LiveData. The click handler, the kick
 * timer and the EventBus handlers then read and change the same tracker object and LiveData
 * fields. Each tracker edit saves the state and, for water and finished kick sessions, enqueues a
 * sync through the intent service. EventBus messages, delivered on the main thread, refresh the
 * shown values from the tracker or from the BLE wrapper captured at the last bind.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.config.DeepLinks;
import app.config.RemoteConfigReader;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeDirections;
import com.jalbebex.android.app.ui.prenatal.tips.FactsDialogActivity;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.model.device.Device;

import app.prenatal.FormatUtils;
import app.prenatal.IntBox;
import app.prenatal.MotherProfile;
import app.prenatal.TrackerState;

import analytics.AnalyticsEvents;

import app.databinding.ItemViewBinding;

import app.prefs.AppPreferences;
import app.prefs.UserPreferences;

import app.support2.AnalyticsEvent;


import org.greenrobot.eventbus.EventBus;

import logging.AppLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives clicks as integer action codes through GenericItemClickListener, so one listener set on
 * the binding serves every button in the item layout.
 */
public class RooViewHolder extends RecyclerView.ViewHolder implements GenericItemClickListener {

    /**
     * Battery level for the connected device; -1 is written whenever there is no wrapper, the
     * wrapper is not in connection state 1, or a disconnect event arrives.
     */
    private MutableLiveData<Integer> batteryStatus = new MutableLiveData<>();
    private MutableLiveData<Boolean> onlineStatus = new MutableLiveData<>();

    private MutableLiveData<Integer> heartBeatValue = new MutableLiveData<>();
    private MutableLiveData<Integer> heartBeatTime = new MutableLiveData<>();
    private MutableLiveData<Integer> waterQuantity = new MutableLiveData<>();
    private MutableLiveData<Integer> waterTarget = new MutableLiveData<>();
    private MutableLiveData<Integer> lastKickCount = new MutableLiveData<>();
    private MutableLiveData<Integer> lastKickDuration = new MutableLiveData<>();
    private MutableLiveData<Boolean> isKickStarted = new MutableLiveData<>();
    private MutableLiveData<Boolean> noKickData = new MutableLiveData<>();
    private MutableLiveData<String> durationChronometer = new MutableLiveData<>();
    private MutableLiveData<String> deviceName = new MutableLiveData<>();
    private MutableLiveData<Boolean> isVideoAvailableForSharing = new MutableLiveData<>();

    /**
     * weekNum feeds the binding, while the int field weekNumber keeps the same value for the
     * week-based link lookup and the baby-arrived check.
     */
    private MutableLiveData<Integer> weekNum = new MutableLiveData<>();
    private MutableLiveData<String> babyWeekDescription = new MutableLiveData<>();
    private MutableLiveData<Drawable> babyDrawable = new MutableLiveData<>();
    private MutableLiveData<Boolean> tipsStatus = new MutableLiveData<>();
    private MutableLiveData<Boolean> isBabyProfVisible = new MutableLiveData<>();
    /**
     * Created lazily by showBabyIntroDialog and kept, so later calls reuse the same sheet instead
     * of stacking new ones.
     */
    public BottomSheetDialog dialog = null;

    public MotherProfile motherProfile;

    private ItemViewBinding mBinding;
    private TrackerState prenatalTrackerProperty;
    private AppPreferences appSharedPrefUtil;
    public UserPreferences userSharedPrefUtil = null;
    private BleConnectionWrapper bleConnectionWrapper;
    public AnalyticsEvents hubbleAnalyticsManager;
    public RemoteConfigReader hubbleRemoteConfigUtil;
    /**
     * Taken from the binding root during bind; the dialog, resource lookup and intent code all use
     * it, so none of them work before the first bind.
     */
    public Context context = null;
    /**
     * Text used to reset both the chronometer and durationChronometer when a kick session starts
     * or is restored.
     */
    public final String defaultValue = "00:00:00";

    /**
     * Set after each water change and cleared once the matching analytics event arrives, so the
     * water tracker is logged at most once per batch of changes.
     */
    private boolean waterUpdated = false;
    private int weekNumber = 0;

    /**
     * Registers with the default EventBus so the three onMessage handlers receive events; the
     * isRegistered guard avoids registering the same object twice.
     */
    public RooViewHolder(@NonNull ItemViewBinding itemView, LifecycleOwner owner) {
        super(itemView.getRoot());
        mBinding = itemView;
        mBinding.setLifecycleOwner(owner);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void bindViewHolder(
        Device device,
        AppPreferences appSharedPrefUtil,
        AnalyticsEvents hubbleAnalyticsManager,
        UserPreferences userSharedPrefUtil,
        RemoteConfigReader hubbleRemoteConfigUtil,
        MotherProfile motherProfile) {
        this.appSharedPrefUtil = appSharedPrefUtil;
        this.hubbleAnalyticsManager = hubbleAnalyticsManager;
        this.userSharedPrefUtil = userSharedPrefUtil;
        this.hubbleRemoteConfigUtil = hubbleRemoteConfigUtil;
        this.motherProfile = motherProfile;
        // Helpers are stored before loadTracker runs because it reads appSharedPrefUtil for the
        // default water target.
        prenatalTrackerProperty = TrackerState.load(appSharedPrefUtil);
        loadTracker();
        onlineStatus.setValue(false);
        // Tips are flagged when the facts timestamp was never stored (0) or at least one day has
        // passed since it was.
        tipsStatus.setValue(
            appSharedPrefUtil.prefs.getLong("PREGNANCY_FACTS_TIME", 0L) == 0L
                || PrenatalUtils.daysSincePregnancyFacts(appSharedPrefUtil) >= 1);
        mBinding.setTopMargin(batteryStatus);
        mBinding.setPrimaryText(deviceName);
        // The share flag is true only if a path was stored and a file still exists there; with no
        // stored path f stays null and the flag is false.
        File f = null;
        final String videoFilePath = userSharedPrefUtil.prefs.getString("prefs.user.roo_heart_rate_video", null);
        if (videoFilePath != null) f = new File(videoFilePath);
        isVideoAvailableForSharing.setValue(f != null && f.exists());
        mBinding.setPressedFlag(isVideoAvailableForSharing);
        mBinding.setActiveFlag(onlineStatus);
        mBinding.setItemClickListener(this);

        mBinding.setStartMargin(heartBeatValue);
        mBinding.setBottomMargin(heartBeatTime);
        mBinding.setEndMargin(waterQuantity);
        mBinding.setValueColor(waterTarget);
        mBinding.setShowSwitch(noKickData);
        mBinding.setStrokeColor(lastKickCount);
        mBinding.setTintColor(lastKickDuration);
        mBinding.setVisibleFlag(isKickStarted);
        mBinding.setSecondaryText(babyWeekDescription);
        mBinding.setProgressValue(weekNum);
        mBinding.setIconDrawable(babyDrawable);
        bleConnectionWrapper = device.getBleConnectionWrapper();

        mBinding.setExpanded(tipsStatus);
        mBinding.setCheckedState(isBabyProfVisible);
        AppLogger.INSTANCE.log("bleconnection null %d",
            bleConnectionWrapper != null ? bleConnectionWrapper.connectionState : null);
        if (bleConnectionWrapper != null) {
            // Connection state 1 shows the wrapper's cached status value as battery, marks the
            // device online and asks the wrapper to read status again, whose result arrives later
            // as event code 5.
            if (bleConnectionWrapper.connectionState == 1) {
                batteryStatus.setValue(bleConnectionWrapper.statusValue);
                onlineStatus.postValue(true);
                bleConnectionWrapper.readStatus();
            } else {
                batteryStatus.setValue(-1);
            }
        } else {
            batteryStatus.setValue(-1);
            AppLogger.INSTANCE.log("bleconnection null");
        }

        // The current day start, in seconds, is matched against the profile's monthlyFacts to get
        // the pregnancy week; from week 28 the baby profile entry is flagged visible.
        final int dayIndex = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        weekNumber = PrenatalUtils.findWeekIndex(motherProfile.monthlyFacts, dayIndex);
        weekNum.setValue(weekNumber);
        isBabyProfVisible.setValue(weekNumber >= 28);
        // context must be set here, before the week card and the baby-arrived dialog, because both
        // resolve resources and start UI through it.
        context = mBinding.getRoot().getContext();
        setImageAndDescriptionForWeek(weekNumber);
        showBabyArrivedConfirmationDialog();
    }

    /**
     * Fills the LiveData fields from the loaded TrackerState; values stamped with a day start
     * other than today's are replaced by zeros or defaults.
     */
    private void loadTracker() {
        final int dayIndex = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());

        heartBeatValue.setValue(prenatalTrackerProperty.defaultState);
        heartBeatTime.setValue(prenatalTrackerProperty.timerOffset);
        if (!TextUtils.isEmpty(prenatalTrackerProperty.title)) {
            deviceName.setValue(prenatalTrackerProperty.title);
        } else {
            deviceName.setValue("Roo HeartBeat");
        }
        // kickStartCount holds the day start stamped by the water buttons, so stored intake and
        // goal are shown only on that same day; on a new day intake is 0 and the target comes from
        // preferences, 12 if unset.
        if (prenatalTrackerProperty.kickStartCount == dayIndex) {
            waterQuantity.setValue(prenatalTrackerProperty.waterIntake);
            waterTarget.setValue(prenatalTrackerProperty.waterGoal);
        } else {
            waterQuantity.setValue(0);
            waterTarget.setValue(appSharedPrefUtil.prefs.getInt(
                "water_glass_recomended_key", 12));
        }
        // Three cases: a running session is resumed, a session finished today shows its result,
        // otherwise the kick fields are zero.
        if (prenatalTrackerProperty.timerActive) {
            lastKickCount.setValue(prenatalTrackerProperty.kickCount);
            isKickStarted.setValue(true);
            // The default duration must be set before the tick listener is attached, because
            // setDuration calls equals on the current value.
            setDefaultDuration();
            mBinding.timerView.stop();
            mBinding.timerView.setText(defaultValue);
            mBinding.timerView.start();
            // The persisted base comes from SystemClock.elapsedRealtime in startTimer, so the
            // chronometer keeps counting from when the session started rather than from now.
            mBinding.timerView.setBase(prenatalTrackerProperty.timerBase);
            mBinding.timerView.setOnChronometerTickListener(
                chronometer -> onChronometerTick(chronometer));
        } else if (prenatalTrackerProperty.kickState == dayIndex) {
            isKickStarted.setValue(false);
            lastKickCount.setValue(prenatalTrackerProperty.kickProgress);
            lastKickDuration.setValue(prenatalTrackerProperty.kickTarget);
        } else {
            isKickStarted.setValue(false);
            lastKickCount.setValue(0);
            lastKickDuration.setValue(0);
        }
    }

    /**
     * Despite the name, returns the time elapsed since millisStart on the elapsedRealtime clock,
     * split into hours, minutes and seconds with each field padded to two digits.
     */
    public String countDownTimer(long millisStart) {
        long millis = SystemClock.elapsedRealtime() - millisStart;

        int hour = (int) (millis / 3600000);
        // Removing whole hours leaves millis under one hour, so the later int casts cannot
        // overflow; for 3,725,000 ms this gives hour 1, then minutes 2 from the remaining 125,000,
        // then seconds 5, appended as 05.
        millis = millis - (3600000 * hour);

        int minutes = (int) millis / 60000;
        millis = millis - (60000 * minutes);

        int seconds = (int) millis / 1000;
        StringBuilder b = new StringBuilder();
        FormatUtils.appendFormatted("%02d", new Object[] { hour }, b, ":");
        FormatUtils.appendFormatted("%02d", new Object[] { minutes }, b, ":");
        b.append(String.format("%02d", seconds));
        return b.toString();
    }

    /**
     * Replaces the chronometer's own text with the padded form on every tick and mirrors it into
     * durationChronometer.
     */
    private void onChronometerTick(Chronometer chronometer) {
        String time = countDownTimer(chronometer.getBase());
        chronometer.setText(time);
        setDuration(time);

    }

    /**
     * Dispatches the item's button codes: 1 and 2 change water intake, 3 to 5 drive the kick
     * session, 6 opens the facts screen, 13 opens the week's web page, and the rest navigate
     * within the prenatal nav host.
     */
    @Override
    public void onGenericItemClick(Context context, int action) {
        NavController controller;
        PrenatalHomeDirections.LaunchPrenatalHomeAction directions;
        switch (action) {
            case 0:
                // Navigation assumes context is an Activity that hosts the
                // prenatalBottomNavFragment container; cases 0 and 8 differ only in the
                // isStartListen argument.
                controller = Navigation.findNavController((Activity) context,
                    R.id.prenatalBottomNavFragment);
                directions = PrenatalHomeDirections.launchPrenatalHome();
                directions.setIsStartListen(false);
                controller.navigate(directions);
                break;
            case 1:
                prenatalTrackerProperty.notified = true;
                // Unboxing relies on loadTracker having set waterQuantity during bind.
                int counts = waterQuantity.getValue();
                counts = counts + 1;
                waterQuantity.setValue(counts);
                prenatalTrackerProperty.waterIntake = counts;
                final long dayIndex = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                // The feedback counter grows only when intake lands exactly on the target and the
                // per-day flag is unset; with a target of 12, going from 11 to 12 counts once,
                // while 13 or a later return to 12 the same day does not.
                if (counts == waterTarget.getValue()
                    && !appSharedPrefUtil.getBoolean("target_achieve_day" + dayIndex,
                    false)) {
                    final long count =
                        userSharedPrefUtil.prefs.getLong("prefs.user.feedback_water_target", 0L);
                    userSharedPrefUtil.editor.delegate.putLong("prefs.user.feedback_water_target", count + 1L);
                    userSharedPrefUtil.editor.commit();
                    appSharedPrefUtil.setBoolean("target_achieve_day" + dayIndex, true);
                }
                // Stamping today's day start makes loadTracker and event code 2 treat the stored
                // intake as today's.
                prenatalTrackerProperty.kickStartCount =
                    PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                prenatalTrackerProperty.waterStart = (int) (System.currentTimeMillis() / 1000L);
                prenatalTrackerProperty.save(appSharedPrefUtil);
                waterUpdated = true;
                Intent sensorIntent = new Intent(context, SyncAppSyncTrackerDataIntentService.class);
                sensorIntent.putExtra("action_type", 1);
                SyncAppSyncTrackerDataIntentService.enqueueSync(context, sensorIntent);
                break;
            case 2:
                // Decrementing is skipped at zero, so intake never goes below 0 and nothing is
                // saved or synced.
                if (waterQuantity.getValue() != 0) {
                    counts = waterQuantity.getValue();
                    counts = counts - 1;
                    prenatalTrackerProperty.notified = true;
                    prenatalTrackerProperty.waterIntake = counts;
                    prenatalTrackerProperty.kickStartCount =
                        PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                    prenatalTrackerProperty.waterStart = (int) (System.currentTimeMillis() / 1000L);
                    waterQuantity.setValue(counts);
                    prenatalTrackerProperty.save(appSharedPrefUtil);
                    waterUpdated = true;
                    sensorIntent = new Intent(context, SyncAppSyncTrackerDataIntentService.class);
                    sensorIntent.putExtra("action_type", 1);
                    SyncAppSyncTrackerDataIntentService.enqueueSync(context, sensorIntent);
                }
                break;
            case 3:
                // Kicks count only during a running session; otherwise a snackbar asks to start
                // the timer.
                if (prenatalTrackerProperty.timerActive) {
                    int kickCount = lastKickCount.getValue();
                    kickCount = kickCount + 1;
                    lastKickCount.setValue(kickCount);
                    prenatalTrackerProperty.kickCount = kickCount;
                    prenatalTrackerProperty.saved = true;
                    // The tenth kick ends the session through stopKick, which saves the state
                    // itself; other kicks save here.
                    if (kickCount == 10) {
                        stopKick(context);
                    } else {
                        prenatalTrackerProperty.save(appSharedPrefUtil);
                    }
                } else {
                    SnackbarUtils.showSnackbar(context, R.string.start_timer_validation, 0);
                }

                break;
            case 4:
                startTimer();
                break;
            case 5:
                stopKick(context);
                break;
            case 6:
                tipsStatus.postValue(false);
                context.startActivity(new Intent(context, FactsDialogActivity.class));
                break;
            case 7:

                controller = Navigation.findNavController((Activity) context,
                    R.id.prenatalBottomNavFragment);
                controller.navigate(new ActionOnlyNavDirections(R.id.launchRooSettings));
                break;
            case 8:
                controller = Navigation.findNavController((Activity) context,
                    R.id.prenatalBottomNavFragment);
                directions = PrenatalHomeDirections.launchPrenatalHome();
                directions.setIsStartListen(true);
                controller.navigate(directions);
                break;
            case 9:
                controller = Navigation.findNavController((Activity) context,
                    R.id.prenatalBottomNavFragment);
                controller.navigate(PrenatalHomeDirections.launchWaterFragment());
                break;
            case 10:
                controller = Navigation.findNavController((Activity) context,
                    R.id.prenatalBottomNavFragment);
                controller.navigate(PrenatalHomeDirections.launchKickFragment());
                break;
            case 11:
                controller = Navigation.findNavController((Activity) context,
                    R.id.prenatalBottomNavFragment);
                // Opens the share screen with 3 as its second argument and the other arguments
                // null.
                PrenatalHomeDirections.LaunchShareScreenAction action2 =
                    new PrenatalHomeDirections.LaunchShareScreenAction(null, 3, null, null);
                controller.navigate(action2);
                break;
            case 12:
                controller = Navigation.findNavController((Activity) context,
                    R.id.prenatalBottomNavFragment);
                controller.navigate(new ActionOnlyNavDirections(R.id.launchBabyIntro));
                break;
            case 13:
                final String[] links =
                    context.getResources().getStringArray(R.array.what_to_except_web_links);
                // index = 0 for Week 4, 1 for week 5, .... 38 for 42
                // anything past the end of the list shows the last entry
                int weekIndex = weekNumber - 4;
                // Clamping keeps any week inside the array: week 3 gives -1 and uses entry 0, and
                // a week past the last entry uses the final link.
                if (weekIndex >= links.length) {
                    weekIndex = links.length - 1;
                }
                if (weekIndex < 0) {
                    weekIndex = 0;
                }
                final Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", links[weekIndex]);
                // The page title uses the unclamped week number, so it can differ from the week
                // whose link is shown.
                intent.putExtra("custom_title",
                    context.getString(R.string.week_number, weekNumber));
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Ends a kick session: with at least one kick the result is stored and synced, otherwise the
     * session is discarded and the previous result is shown again.
     */
    private void stopKick(Context context) {
        hubbleAnalyticsManager.logKickTracker("DB", 0);
        if (prenatalTrackerProperty.kickCount > 0) {
            prenatalTrackerProperty.timerActive = false;
            prenatalTrackerProperty.saved = true;
            // The running count moves into kickProgress and kickState gets today's day start,
            // which is what loadTracker's second branch checks.
            prenatalTrackerProperty.kickProgress = prenatalTrackerProperty.kickCount;
            prenatalTrackerProperty.kickCount = 0;
            prenatalTrackerProperty.timerBase = 0L;
            prenatalTrackerProperty.kickState =
                PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
            prenatalTrackerProperty.kickTarget =
                (int) System.currentTimeMillis() / 1000 - prenatalTrackerProperty.timerSeconds;
            isKickStarted.setValue(false);
            lastKickCount.setValue(prenatalTrackerProperty.kickProgress);
            // The shown duration is whole seconds elapsed since the chronometer base, and that
            // value is what gets saved as kickTarget.
            lastKickDuration.setValue((int) ((SystemClock.elapsedRealtime() - mBinding.timerView.getBase()) / 1000L));
            prenatalTrackerProperty.kickTarget = lastKickDuration.getValue();
            mBinding.timerView.stop();
            prenatalTrackerProperty.save(appSharedPrefUtil);
            Intent sensorIntent = new Intent(context, SyncAppSyncTrackerDataIntentService.class);
            sensorIntent.putExtra("action_type", 1);
            SyncAppSyncTrackerDataIntentService.enqueueSync(context, sensorIntent);
            // Counts finished sessions in user preferences, one per successful stop.
            final long count1 =
                userSharedPrefUtil.prefs.getLong("prefs.user.feedback_kick_count", 0L);
            userSharedPrefUtil.editor.delegate.putLong("prefs.user.feedback_kick_count", count1 + 1L);
            userSharedPrefUtil.editor.commit();
        } else {
            SnackbarUtils.showSnackbar(context, R.string.kick_count_validation, -1);
            // With no kicks the earlier kickProgress and kickTarget stay in place, and saved is
            // set false before the state is written.
            lastKickCount.setValue(prenatalTrackerProperty.kickProgress);
            lastKickDuration.setValue(prenatalTrackerProperty.kickTarget);
            prenatalTrackerProperty.timerActive = false;
            prenatalTrackerProperty.saved = false;
            prenatalTrackerProperty.timerBase = 0L;
            isKickStarted.setValue(false);
            mBinding.timerView.stop();
            prenatalTrackerProperty.save(appSharedPrefUtil);
        }
    }

    public void setDefaultDuration() {
        durationChronometer.setValue(defaultValue);
    }

    /**
     * Skips the LiveData update when the text is unchanged; durationChronometer must already hold
     * a value or equals would fail.
     */
    public void setDuration(String value) {
        if (durationChronometer.getValue().equals(value)) {
            return;
        }
        durationChronometer.setValue(value);
    }

    private void setImageAndDescriptionForWeek(final int weekNumber) {
        // Weeks are clamped to 4..42 so a matching resource exists: week 2 uses week 4's image and
        // text, week 45 uses week 42's.
        int week = weekNumber;
        if (week < 4) {
            week = 4;
        } else if (week > 42) {
            week = 42;
        }
        AppLogger.INSTANCE.log("Week data for %d ", week);
        // The week's string and drawable are found by name, built from a format string and looked
        // up with getIdentifier in this app's package.
        final String desp = context.getString(
            context.getResources()
                .getIdentifier(
                    context.getString(R.string.desc_baby_week, week), "string",
                    context.getPackageName()));
        final Drawable drawable = context.getResources()
            .getDrawable(context.getResources()
                    .getIdentifier(context.getString(R.string.baby_week, week), "drawable",
                        context.getPackageName()));
        babyDrawable.setValue(drawable);
        babyWeekDescription.setValue(desp);
    }

    /**
     * Shows a bottom sheet that can only be closed by its close icon or its card, since touching
     * outside and back are disabled; a call while it is already showing does nothing.
     */
    public void showBabyIntroDialog() {
        View viewJourneyNew = LayoutInflater.from(context).inflate(R.layout.baby_tracker_intro, null);
        if (dialog == null) {
            dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.setContentView(viewJourneyNew);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.close_icon).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // The card opens a store page through a VIEW intent when a context is present, then closes
        // the sheet.
        dialog.findViewById(R.id.advertise_card).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Context activityContext = context;
                if (activityContext != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://store.example/baby-camera"));
                    activityContext.startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Starts a kick session: timerSeconds takes wall-clock seconds, while timerBase takes the
     * elapsedRealtime value given to the chronometer, so loadTracker can resume the display after
     * rebinding.
     */
    public void startTimer() {
        prenatalTrackerProperty.timerActive = true;
        prenatalTrackerProperty.saved = true;
        prenatalTrackerProperty.timerSeconds = (int) (System.currentTimeMillis() / 1000L);
        isKickStarted.setValue(true);
        // The count restarts at 0 and the duration text resets before ticks begin updating it.
        lastKickCount.setValue(0);
        setDefaultDuration();
        mBinding.timerView.setText(defaultValue);
        mBinding.timerView.start();
        final long millisStart = SystemClock.elapsedRealtime();
        mBinding.timerView.setBase(millisStart);
        mBinding.timerView.setOnChronometerTickListener(chronometer -> onChronometerTick(chronometer));
        prenatalTrackerProperty.timerBase = millisStart;
        prenatalTrackerProperty.save(appSharedPrefUtil);
    }

    private void showBabyArrivedConfirmationDialog() {
        // The current time is written to preferences before the dialog is shown, so the record
        // exists even if it is dismissed.
        if (PrenatalUtils.shouldShowBabyArrivedDialog(weekNumber, appSharedPrefUtil)) {
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            PrenatalUtils.formatDueDate(PrenatalUtils.parseDateMillis(motherProfile.lastPeriodDate, formatter),
                new SimpleDateFormat("dd MMMM ", Locale.ENGLISH));
            // save that dialog was shown
            appSharedPrefUtil.editor.delegate.putLong("prefs.user.baby_arrived_dialog_time",
                System.currentTimeMillis());
            appSharedPrefUtil.editor.commit();
            // The confirm button opens the baby tracker and the other button only dismisses.
            PrenatalUtils.showBabyArrivedDialog(context,
                (dialog, which) -> confirmBabyArrivedDialog(dialog, which),
                RooViewHolder::dismissBabyArrivedDialog);
        }
    }

    private static void dismissBabyArrivedDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dismisses first, then starts the launch activity with a flag asking it to show the
     * add-baby-profile screen.
     */
    private void confirmBabyArrivedDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        // launch baby tracker
        Intent i = new Intent(context, NorleRaLaunchActivity.class);
        i.putExtra("show_add_baby_prof_frag", true);
        context.startActivity(i);
    }

    /**
     * Refreshes the shown values from the tracker object: code 1 for the heart-beat fields, 2 for
     * water and 3 for the last kick result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(IntBox message) {
        AppLogger.INSTANCE.log("Roo check result code: %d", message.value);
        switch (message.value) {
            case 1:
                heartBeatValue.setValue(prenatalTrackerProperty.defaultState);
                heartBeatTime.setValue(prenatalTrackerProperty.timerOffset);
                break;
            case 2:
                // Uses the same same-day rule as loadTracker, so stored water values from an
                // earlier day show as 0 with the preference target.
                final int dayIndex =
                    PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                if (prenatalTrackerProperty.kickStartCount == dayIndex) {
                    waterQuantity.setValue(prenatalTrackerProperty.waterIntake);
                    waterTarget.setValue(prenatalTrackerProperty.waterGoal);
                } else {
                    waterQuantity.setValue(0);
                    waterTarget.setValue(appSharedPrefUtil.prefs.getInt(
                        "water_glass_recomended_key", 12));
                }
                break;
            case 3:
                // A running session is left alone so its live count and chronometer are not
                // overwritten.
                if (!prenatalTrackerProperty.timerActive) {
                    isKickStarted.setValue(false);
                    lastKickCount.setValue(prenatalTrackerProperty.kickProgress);
                    lastKickDuration.setValue(prenatalTrackerProperty.kickTarget);
                }
                break;
        }
    }

    /**
     * Tracks device connection events: 1 marks online, 2 and 6 mark offline and reset battery to
     * -1, and 5 shows the refreshed battery value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(app.support.IntBox event) {
        AppLogger.INSTANCE.log("Roo check result code: %d", event.value);
        switch (event.value) {
            case 1:
                AppLogger.INSTANCE.log("Roo check result code: device connected");
                onlineStatus.postValue(true);
                break;
            case 2:
            case 6:
                AppLogger.INSTANCE.log("Roo check result code: device disconnected");
                batteryStatus.setValue(-1);
                onlineStatus.postValue(false);
                break;
            case 5:
                // Code 5 reads bleConnectionWrapper from the last bind and is skipped without one.
                if (bleConnectionWrapper == null) break;
                AppLogger.INSTANCE.log("Root check result code: battery %d", bleConnectionWrapper.statusValue);
                batteryStatus.postValue(bleConnectionWrapper.statusValue);
                break;
        }
    }

    /**
     * Logs the water tracker once when the given event type and extra arrive after a water change,
     * then clears waterUpdated so later events log nothing until intake changes again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AnalyticsEvent event) {
        if (event == null) return;
        if (event.eventType == 4103 &&
            waterUpdated &&
            event.extra == 16386) {
            hubbleAnalyticsManager.logWaterTracker("DB", 0);
            waterUpdated = false;
        }
    }
}
