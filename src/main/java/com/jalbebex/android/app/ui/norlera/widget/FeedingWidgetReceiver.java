/*
 * Handles feeding widget broadcasts: onReceive injects dependencies and loads the user session off
 * the main thread, then hands the result, this receiver, the context and the intent to
 * AccountCallbackDispatcher. The toggle methods drive three start/pause timers (bottle, left and
 * right). Their per-widget state lives in static maps on FeedingWidgetHelper keyed by appWidgetId,
 * where 0 means never started, 1 running and 2 paused. Each toggle renders into the shared
 * R.id.timer chronometer. When entitlement is 1, it also persists per device id through the save
 * methods into widgetStateStore before pushing the RemoteViews.
 */
package com.jalbebex.android.app.ui.norlera.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import app.support2.AppContextHolder;
import app.config.SubscriptionState;
import app.norlera.widget.FeedingWidgetHelper;
import app.norlera.widget.WidgetHelper;
import app.securestore.PlainPreferences;
import app.callara.CallaRaHelper;

import com.jalbebex.android.app.ui.account.AccountCallbackDispatcher;
import com.jalbebex.android.app.ui.norlera.util.FeedingTracker;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.NewProfileRepository;


import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import dagger.android.AndroidInjection;
import androidx.core.view.inputmethod.MultiCallback;

public class FeedingWidgetReceiver extends BroadcastReceiver {
    public final String tag = FeedingWidgetReceiver.class.getName();
    public static final int NO_FLAG = 0;
    @Inject
    public PlainPreferences sessionManager;
    @Inject
    public SubscriptionState babyRepository;
    @Inject
    public FeedingTracker widgetStateStore;
    @Inject
    public FeedingWidgetHelper widgetDataHolder;
    @Inject
    public AccountRepository accountRepository;
    @Inject
    public CallaRaHelper foregroundDataUpdater;
    @Inject
    public NewProfileRepository profileRepository;
    @Inject
    public WidgetHelper widgetRenderer;

    /**
     * No-argument constructor for when the system instantiates the receiver; its fields are then
     * filled by the injection in onReceive.
     */
    public FeedingWidgetReceiver() {}

    /**
     * Sets six dependencies; accountRepository and foregroundDataUpdater are not parameters here
     * and come only from field injection.
     */
    @Inject
    public FeedingWidgetReceiver(PlainPreferences sessionManager, SubscriptionState babyRepository, FeedingTracker widgetStateStore, FeedingWidgetHelper widgetDataHolder, NewProfileRepository profileRepository, WidgetHelper widgetRenderer) {
        this.sessionManager = sessionManager;
        this.babyRepository = babyRepository;
        this.widgetStateStore = widgetStateStore;
        this.widgetDataHolder = widgetDataHolder;
        this.profileRepository = profileRepository;
        this.widgetRenderer = widgetRenderer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must come first: on a system-created instance, accountRepository and the other
        // fields are null until this runs.
        AndroidInjection.inject(this, context);


        // The session query runs on the IO scheduler, and its result is delivered on the main
        // thread to AccountCallbackDispatcher together with this receiver and the original context
        // and intent; errors go to MultiCallback.
        accountRepository.getUserSessionInfoData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountCallbackDispatcher(this, context, intent), new MultiCallback(this));
    }


    /**
     * Persists the bottle timer for one device and does nothing unless entitlement is 1. It writes
     * the leftBreast entries of widgetStateStore: the start slot only when hasEndTime is true (the
     * start branch of toggleBottleTimer), the duration slot from the fourth argument and the count
     * slot from selectedState. It then sets feedingState to 4 and calls save().
     */
    public final void saveBottleState(String currentDeviceId, int entitlement, long leftElapsedTime, long leftBreastTime, int selectedState, boolean hasEndTime) {
        if (entitlement != 1) {
            return;
        }
        if (hasEndTime) {
            widgetStateStore.leftBreastStart.put(currentDeviceId, leftElapsedTime);
        }
        widgetStateStore.leftBreastDuration.put(currentDeviceId, leftBreastTime);
        widgetStateStore.leftBreastCount.put(currentDeviceId, selectedState);
        widgetStateStore.feedingState.put(currentDeviceId, 4);
        widgetStateStore.save();
    }

    /**
     * Same pattern for the left timer, but it writes the rightBreast entries and calls
     * markLeftActive instead of writing feedingState, then save().
     */
    public final void saveLeftState(String currentDeviceId, int entitlement, long leftElapsedTime, long leftBreastTime, int selectedState, boolean hasEndTime) {
        if (entitlement != 1) {
            return;
        }
        if (hasEndTime) {
            widgetStateStore.rightBreastStart.put(currentDeviceId, leftElapsedTime);
        }
        widgetStateStore.rightBreastDuration.put(currentDeviceId, leftBreastTime);
        widgetStateStore.rightBreastCount.put(currentDeviceId, selectedState);
        widgetStateStore.markLeftActive(currentDeviceId);
        widgetStateStore.save();
    }

    /**
     * Right-side counterpart that writes the bottle entries and calls markRightActive;
     * toggleLeftTimer writes the same bottle entries when it pauses a running right side.
     */
    public final void saveRightState(String currentDeviceId, int entitlement, long bottleElapsedTime, long bottleTime, int selectedState, boolean hasEndTime) {
        if (entitlement != 1) {
            return;
        }
        if (hasEndTime) {
            widgetStateStore.bottleStart.put(currentDeviceId, bottleElapsedTime);
        }
        widgetStateStore.bottleDuration.put(currentDeviceId, bottleTime);
        widgetStateStore.bottleCount.put(currentDeviceId, selectedState);
        widgetStateStore.markRightActive(currentDeviceId);
        widgetStateStore.save();
    }

    /**
     * Flips the bottle timer between running and paused for one widget. bottleTimerStart holds the
     * accumulated running time, not a clock reading, and bottlePausedElapsed holds the chronometer
     * base of the current run. Example: a first start at elapsedRealtime 10000 gives base 10000
     * and the display starts at 0:00. A pause at 25000 stores 15000 and freezes the display at
     * 0:15. Resuming at 40000 uses base 40000 - 15000 = 25000, so counting continues from 0:15.
     */
    public final void toggleBottleTimer(String deviceId, int appWidgetId, RemoteViews views, int entitlement, AppWidgetManager appWidgetManager) {
        // A widget with no entry reads as 0 and, because the missing start defaults to 0L, begins
        // with zero accumulated time.
        int selectedVal = FeedingWidgetHelper.bottleSelected.containsKey(appWidgetId) ? FeedingWidgetHelper.bottleSelected.get(appWidgetId) : 0;
        long startTime = FeedingWidgetHelper.bottleTimerStart.containsKey(appWidgetId) ? FeedingWidgetHelper.bottleTimerStart.get(appWidgetId) : 0L;
        // Base for a start or resume: the current clock minus the time already accumulated, so the
        // display picks up where the pause left it.
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        if (selectedVal == 0 || selectedVal == 2) {

            //Start timer
            if (!FeedingWidgetHelper.feedingWidgetState.containsKey(appWidgetId)) {
                FeedingWidgetHelper.feedingWidgetState.put(appWidgetId, 2);
                FeedingWidgetHelper.showBottleButton(views);
            }

            views.setTextViewText(R.id.feeding_bottle_pause_btn, AppContextHolder.context.getString(R.string.pause));
            FeedingWidgetHelper.bottleSelected.put(appWidgetId, 1);
            // Keeps this run's base so the pause branch can work out how long it ran.
            FeedingWidgetHelper.bottlePausedElapsed.put(appWidgetId, elapsedTime);
            // The start slot gets the base, the duration slot gets the time accumulated before
            // this run, and the count slot gets 1 for running.
            saveBottleState(deviceId, entitlement, elapsedTime, startTime, 1, true);

            views.setChronometer(R.id.timer, elapsedTime, null, true);
        } else {

            //Pause timer
            views.setTextViewText(R.id.feeding_bottle_pause_btn, AppContextHolder.context.getString(R.string.resume));
            FeedingWidgetHelper.bottleSelected.put(appWidgetId, 2);

            // Without a stored base, elapsedTime keeps the value computed from bottleTimerStart
            // above.
            if (FeedingWidgetHelper.bottlePausedElapsed.containsKey(appWidgetId)) {
                elapsedTime = FeedingWidgetHelper.bottlePausedElapsed.get(appWidgetId);
            }
            // Accumulated running time is now minus the run's base; it replaces bottleTimerStart
            // so a later resume can rebuild the base from it.
            long accumulatedTime = SystemClock.elapsedRealtime() - elapsedTime;
            FeedingWidgetHelper.bottleTimerStart.put(appWidgetId, accumulatedTime);
            saveBottleState(deviceId, entitlement, elapsedTime, accumulatedTime, 2, false);


            // Now minus the accumulated time gives a base whose frozen display equals the
            // accumulated duration; passing false keeps the chronometer still.
            long base = SystemClock.elapsedRealtime() - FeedingWidgetHelper.bottleTimerStart.get(appWidgetId);
            views.setChronometer(R.id.timer, base, null, false);
        }
        if (entitlement == 1) {
            widgetStateStore.feedingState.put(deviceId, 4);
            widgetStateStore.save();
        }

        // None of the view changes above reach the home screen until this push.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Left-side counterpart of toggleBottleTimer, using the leftTimerStart, leftPausedElapsed and
     * leftSideSelected maps. Both sides render into the same R.id.timer chronometer, so starting
     * the left side first pauses a running right side.
     */
    public final void toggleLeftTimer(String currentDeviceId, int appWidgetId, RemoteViews views, int entitlement, int idx, AppWidgetManager appWidgetManager) {
        Log.d("testfeedwidget", "setTimer");

        int selectedVal = FeedingWidgetHelper.leftSideSelected.containsKey(appWidgetId) ? FeedingWidgetHelper.leftSideSelected.get(appWidgetId) : 0;
        long startTime = FeedingWidgetHelper.leftTimerStart.containsKey(appWidgetId) ? FeedingWidgetHelper.leftTimerStart.get(appWidgetId) : 0L;
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        if (selectedVal == 0 || selectedVal == 2) {
            //Start timer
            if (!FeedingWidgetHelper.feedingWidgetState.containsKey(appWidgetId)) {
                FeedingWidgetHelper.feedingWidgetState.put(appWidgetId, 1);
                FeedingWidgetHelper.showSaveCancelButtons(views);
            }
            // A running right side is paused here in the same way as a normal pause: its
            // accumulated time (now minus its stored base) goes into rightTimerStart, and its
            // button switches to resume.
            if (FeedingWidgetHelper.rightSideSelected.containsKey(appWidgetId) && FeedingWidgetHelper.rightSideSelected.get(appWidgetId) == 1) {
                FeedingWidgetHelper.rightSideSelected.put(appWidgetId, 2);
                long startPausedTime = FeedingWidgetHelper.rightPausedElapsed.containsKey(appWidgetId) ? FeedingWidgetHelper.rightPausedElapsed.get(appWidgetId) : 0L;
                long pauseElapsedTime = SystemClock.elapsedRealtime() - startPausedTime;

                FeedingWidgetHelper.rightTimerStart.put(appWidgetId, pauseElapsedTime);
                views.setTextViewText(R.id.feeding_right_btn, AppContextHolder.context.getString(R.string.resume));
                // These bottle writes mirror what saveRightState stores on a pause. They have no
                // save() of their own and are persisted by the save inside saveLeftState below,
                // which checks the same entitlement.
                if (entitlement == 1) {
                    widgetStateStore.bottleDuration.put(currentDeviceId, pauseElapsedTime);
                    widgetStateStore.bottleCount.put(currentDeviceId, 2);
                }
            }

            FeedingWidgetHelper.leftSideSelected.put(appWidgetId, 1);
            FeedingWidgetHelper.leftPausedElapsed.put(appWidgetId, elapsedTime);
            saveLeftState(currentDeviceId, entitlement, elapsedTime, startTime, 1, true);

            views.setChronometer(R.id.timer, elapsedTime, null, true);
            views.setTextViewText(R.id.feeding_left_btn, AppContextHolder.context.getString(R.string.pause));
        } else {
            //Pause timer

            FeedingWidgetHelper.leftSideSelected.put(appWidgetId, 2);
            if (FeedingWidgetHelper.leftPausedElapsed.containsKey(appWidgetId)) {
                elapsedTime = FeedingWidgetHelper.leftPausedElapsed.get(appWidgetId);
            }

            long accumulatedTime = SystemClock.elapsedRealtime() - elapsedTime;
            FeedingWidgetHelper.leftTimerStart.put(appWidgetId, accumulatedTime);

            saveLeftState(currentDeviceId, entitlement, elapsedTime, accumulatedTime, 2, false);

            long base = SystemClock.elapsedRealtime() - FeedingWidgetHelper.leftTimerStart.get(appWidgetId);
            views.setChronometer(R.id.timer, base, null, false);
            views.setTextViewText(R.id.feeding_left_btn, AppContextHolder.context.getString(R.string.resume));
        }

        // idx is only passed through to FeedingWidgetHelper.setTimerInfoText before the views are
        // pushed.
        FeedingWidgetHelper.setTimerInfoText(views, appWidgetId, idx);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Mirror of toggleLeftTimer with the sides swapped: it pauses a running left side before
     * starting, and its saves go through saveRightState.
     */
    public final void toggleRightTimer(String currentDeviceId, int appWidgetId, RemoteViews views, int entitlement, int idx, AppWidgetManager appWidgetManager) {
        int selectedVal = FeedingWidgetHelper.rightSideSelected.containsKey(appWidgetId) ? FeedingWidgetHelper.rightSideSelected.get(appWidgetId) : 0;
        long startTime = FeedingWidgetHelper.rightTimerStart.containsKey(appWidgetId) ? FeedingWidgetHelper.rightTimerStart.get(appWidgetId) : 0L;
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        if (selectedVal == 0 || selectedVal == 2) {
            //Start timer
            if (!FeedingWidgetHelper.feedingWidgetState.containsKey(appWidgetId)) {
                FeedingWidgetHelper.feedingWidgetState.put(appWidgetId, 1);
                FeedingWidgetHelper.showSaveCancelButtons(views);
            }
            if (FeedingWidgetHelper.leftSideSelected.containsKey(appWidgetId) && FeedingWidgetHelper.leftSideSelected.get(appWidgetId) == 1) {
                FeedingWidgetHelper.leftSideSelected.put(appWidgetId, 2);

                long startPausedTime = FeedingWidgetHelper.leftPausedElapsed.containsKey(appWidgetId) ? FeedingWidgetHelper.leftPausedElapsed.get(appWidgetId) : 0L;
                long pauseElapsedTime = SystemClock.elapsedRealtime() - startPausedTime;

                FeedingWidgetHelper.leftTimerStart.put(appWidgetId, pauseElapsedTime);
                views.setTextViewText(R.id.feeding_left_btn, AppContextHolder.context.getString(R.string.resume));
                // These rightBreast entries are the ones saveLeftState uses for the left side;
                // they are persisted by the save() inside saveRightState below under the same
                // entitlement check.
                if (entitlement == 1) {
                    widgetStateStore.rightBreastDuration.put(currentDeviceId, pauseElapsedTime);
                    widgetStateStore.rightBreastCount.put(currentDeviceId, 2);
                }
            }
            FeedingWidgetHelper.rightSideSelected.put(appWidgetId, 1);
            FeedingWidgetHelper.rightPausedElapsed.put(appWidgetId, elapsedTime);
            saveRightState(currentDeviceId, entitlement, elapsedTime, startTime, 1, true);

            views.setChronometer(R.id.timer, elapsedTime, null, true);
            views.setTextViewText(R.id.feeding_right_btn, AppContextHolder.context.getString(R.string.pause));
        } else {
            //Pause timer

            FeedingWidgetHelper.rightSideSelected.put(appWidgetId, 2);
            if (FeedingWidgetHelper.rightPausedElapsed.containsKey(appWidgetId)) {
                elapsedTime = FeedingWidgetHelper.rightPausedElapsed.get(appWidgetId);
            }

            // Example: a run with base 5000 that is paused at 12000 stores 7000 as accumulated
            // time and shows a frozen 0:07.
            long accumulatedTime = SystemClock.elapsedRealtime() - elapsedTime;
            FeedingWidgetHelper.rightTimerStart.put(appWidgetId, accumulatedTime);
            saveRightState(currentDeviceId, entitlement, elapsedTime, accumulatedTime, 2, false);

            long base = SystemClock.elapsedRealtime() - FeedingWidgetHelper.rightTimerStart.get(appWidgetId);
            views.setChronometer(R.id.timer, base, null, false);
            views.setTextViewText(R.id.feeding_right_btn, AppContextHolder.context.getString(R.string.resume));
        }
        FeedingWidgetHelper.setTimerInfoText(views, appWidgetId, idx);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Forces a full refresh through widgetRenderer with the given updater, then applies
     * showMainButtonTimer after it so the refresh does not overwrite those view changes, and
     * pushes the views.
     */
    public final void updateBottleView(Context context, int appWidgetId, RemoteViews views, int setTouchListener, AppWidgetManager appWidgetManager, CallaRaHelper widgetForegroundDataUpdater) {
        widgetRenderer.refreshWidgetForced(context, views, appWidgetId, setTouchListener, widgetForegroundDataUpdater);
        FeedingWidgetHelper.showMainButtonTimer(views, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Same refresh-then-push sequence, but applies showSideButtonsIdle after the forced refresh.
     */
    public final void updateDiaperView(Context context, int appWidgetId, RemoteViews views, int setTouchListener, AppWidgetManager appWidgetManager, CallaRaHelper widgetForegroundDataUpdater) {
        widgetRenderer.refreshWidgetForced(context, views, appWidgetId, setTouchListener, widgetForegroundDataUpdater);
        FeedingWidgetHelper.showSideButtonsIdle(views, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
