/*
 * Background job that syncs prenatal tracker data and picks its work from the "action_type" extra.
 * Action 0 may start a bump image sync, then authenticates through the shared CognitoAuthManager
 * and passes the result to AppSyncTimeObserver with this service. Action 1 reads TrackerState from
 * preferences and sends a pending water entry and a finished kick entry to the prenatal
 * repository, clearing their flags and saving the state. The static helpers take a service
 * instance: the reset methods change its trackerState, save it and post an IntBox event, and the
 * sync methods fetch water, kick or device health data for an observer. The reset helpers read the
 * trackerState field, so onHandleWork must have loaded it on that instance first.
 */
package com.jalbebex.android.app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.auth.CognitoAuthManager;
import app.config.SubscriptionState;

import app.prefs.AppPreferences;

import app.health.log.TrackerType;

import app.prenatal.IntBox;
import app.prenatal.MotherProfile;
import app.prenatal.TrackerState;

import app.securestore.PlainPreferences;

import app.sync.callbacks.AppSyncTimeObserver;
import app.sync.callbacks.KickDataObserver;
import app.sync.callbacks.RooDataObserver;
import app.sync.callbacks.WaterDataObserver;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.prenatal.AWSPrenatalTrackerRepository;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.KickData;
import com.jalbebex.sdk.appsync.prenatal.WaterData;
import com.jalbebex.sdk.model.repository.BumpTrackerRepository;
import com.jalbebex.sdk.model.repository.CognitoOpenIdRepository;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;


import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import logging.AppLogger;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import dagger.android.AndroidInjection;

public class SyncAppSyncTrackerDataIntentService extends FlavourJobIntentService {
    @Inject
    public PlainPreferences dataSource;
    @Inject
    public ImageTrackerRepository imageTrackerRepository;
    @Inject
    public CognitoOpenIdRepository cognitoOpenIdRepository;
    @Inject
    public AWSPrenatalTrackerRepository prenatalTrackerRepository;
    @Inject
    public BumpTrackerRepository bumpTrackerRepository;
    @Inject
    public AppPreferences preferences;
    @Inject
    public MotherProfile mideNix;
    @Inject
    public SubscriptionState appConfig;

    public boolean bumpSyncInProgress = false;
    public boolean kickSyncInProgress = false;
    public boolean waterSyncInProgress = false;
    public Handler handler = new Handler();
    public TrackerState trackerState;

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the fields are set before any work is handled.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {

        // A missing extra reads as 0 and takes the authentication path; codes other than 0 and 1
        // do nothing.
        int actionType = intent.getIntExtra("action_type", 0);
        if (actionType == 0) {
            AppLogger.instance.i("cognito called");
            String planName=appConfig.planName;
            String deviceModelId=appConfig.deviceModelId;
            // The loaded state is kept in the field, which is where the static reset helpers read
            // it.
            trackerState = TrackerState.load(preferences);
            // The bump image sync runs only when the saved AppSync time is more than 30 seconds
            // old. A missing key reads as 0, so the sync always runs in that case; a time saved 20
            // seconds ago gives 20000, which is not above 30000, so the sync is skipped.
            if ((System.currentTimeMillis() -
                    preferences.sharedPreferences.getLong("last_appsync_time_key", 0L)) > 30000L) {
                // The last image sync time defaults to 0 when its key is absent.
                bumpTrackerRepository.syncBumpTrackerImages(appConfig.planName, 1,
                        dataSource.sharedPreferences.getLong(
                                "image_last_sync_timehubble_pregnancy_tracker",
                                0L));
            }
            // The shared singleton is given this service's injected repository and preferences
            // right before authenticate, so the call uses them.
            CognitoAuthManager.getInstance().openIdRepository = cognitoOpenIdRepository;
            CognitoAuthManager.getInstance().prefs = dataSource;

            // The stream is only subscribed here on io threads, so onHandleWork returns without
            // waiting for authentication to finish.
            CognitoAuthManager.getInstance().authenticate(planName, deviceModelId, getApplicationContext())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new AppSyncTimeObserver(this));
        } else if (actionType == 1) {
            AppLogger.instance.i("Save tracker data called");
            trackerState = TrackerState.load(preferences);
            // The water entry is sent only while notified is set. The flag is then cleared and the
            // state is saved.
            if (trackerState.notified) {
                // The start of today in epoch seconds serves as the entry time, gives the entry
                // week id, and is stored in kickStartCount.
                int now = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                // The week id is the index that findWeekIndex returns for today within
                // mideNix.monthlyFacts, sent as a string.
                WaterData waterData = new WaterData(now,
                        mideNix.doctorName,
                        String.valueOf(PrenatalUtils.findWeekIndex(mideNix.monthlyFacts, now)),
                        trackerState.waterStart, trackerState.waterIntake, trackerState.waterGoal);
                trackerState.kickStartCount = now;
                trackerState.notified = false;
                // The state is saved before addWaterTracker runs, so if that call throws, notified
                // stays cleared and a later action 1 does not resend the entry.
                trackerState.save(preferences);
                prenatalTrackerRepository.addWaterTracker(waterData);
            }

            // Only a saved entry with the timer stopped is handled. saved is cleared in both
            // branches and the state is saved, so an entry with zero target or zero progress is
            // dropped without being sent.
            if (trackerState.saved && !trackerState.timerActive) {
                if (trackerState.kickTarget > 0 && trackerState.kickProgress > 0) {
                    // Shift the entry time so it does not collide with an existing entry
                    long time = PrenatalUtils.startOfDaySeconds(trackerState.timerSeconds * 1000L);
                    // Only timers set exactly at the day start, 10 s after it or 2 s after it are
                    // moved, each by 5 s. Example: with a day start S, timerSeconds of S+10 gives
                    // S+15, while S+3 is kept as it is.
                    if (trackerState.timerSeconds == time) {
                        time = time + 5;
                    } else if (trackerState.timerSeconds == time + 10) {
                        time = time + 10 + 5;
                    } else if (trackerState.timerSeconds == time + 2) {
                        time = time + 2 + 5;
                    } else {
                        time = trackerState.timerSeconds;
                    }
                    // The shifted time is used both as the entry time and to look up the week id.
                    KickData kickData = new KickData((int) time,
                            mideNix.doctorName,
                            String.valueOf(PrenatalUtils.findWeekIndex(mideNix.monthlyFacts, (int) time)),
                            trackerState.kickProgress, trackerState.kickTarget);
                    // saved is cleared before addKickTracker is called, and the state is written
                    // just after this branch.
                    trackerState.saved = false;
                    prenatalTrackerRepository.addKickTracker(kickData);
                } else {
                    trackerState.saved = false;
                }
                trackerState.save(preferences);
            }
        }
    }

    /**
     * Clears defaultState and timerOffset, saves the state and posts IntBox(1); the kick and water
     * resets post 3 and 2 instead. A null trackerState field makes this throw.
     */
    public static void resetBumpState(SyncAppSyncTrackerDataIntentService kickCounterScreen) {
        TrackerState trackerState = kickCounterScreen.trackerState;
        trackerState.defaultState = 0;
        trackerState.timerOffset = 0;
        trackerState.save(kickCounterScreen.preferences);
        EventBus.getDefault().post(new IntBox(1));
    }

    /**
     * Zeroes the kick progress, target and state, so the next kick entry starts empty.
     */
    public static void resetKickState(SyncAppSyncTrackerDataIntentService kickCounterScreen) {
        TrackerState trackerState = kickCounterScreen.trackerState;
        trackerState.kickProgress = 0;
        trackerState.kickTarget = 0;
        trackerState.kickState = 0;
        trackerState.save(kickCounterScreen.preferences);
        EventBus.getDefault().post(new IntBox(3));
    }

    public static void resetWaterState(SyncAppSyncTrackerDataIntentService kickCounterScreen) {
        TrackerState trackerState = kickCounterScreen.trackerState;
        trackerState.waterIntake = 0;
        // The goal goes back to the saved recommended glass count, or to 12 when none is saved,
        // rather than to 0.
        trackerState.waterGoal = kickCounterScreen.preferences.sharedPreferences.getInt("water_glass_recomended_key", 12);
        // kickStartCount, which action 1 sets to the day start after sending water, is also
        // cleared.
        trackerState.kickStartCount = 0;
        trackerState.save(kickCounterScreen.preferences);
        EventBus.getDefault().post(new IntBox(2));
    }

    /**
     * Requests water tracker data for mideNix.doctorName and the given user id with NETWORK_FIRST.
     * The data is fetched on an io thread and delivered to WaterDataObserver on the main thread.
     */
    public static void syncWaterData(SyncAppSyncTrackerDataIntentService kickCounterScreen, String user_id) {
        Observable<HealthDataList> observable =
                kickCounterScreen.prenatalTrackerRepository.getHealthDataForProfileByType(
                        kickCounterScreen.mideNix.doctorName,
                        TrackerType.WATER_TRACKER,
                        200,
                        user_id,
                        TrackerUtil.ResponseType.NETWORK_FIRST);
        // A null observable from the repository skips the subscription, so nothing is delivered.
        if (observable != null) {
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WaterDataObserver(kickCounterScreen));
        }
    }

    /**
     * Makes the same request as syncWaterData but for the kick tracker type, and delivers the
     * result to KickDataObserver.
     */
    public static void syncKickData(SyncAppSyncTrackerDataIntentService kickCounterScreen, String user_id) {
        Observable<HealthDataList>
                observable =
                kickCounterScreen.prenatalTrackerRepository.getHealthDataForProfileByType(
                        kickCounterScreen.mideNix.doctorName, TrackerType.KICK_TRACKER, 200,
                        user_id, TrackerUtil.ResponseType.NETWORK_FIRST);
        if (observable != null) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new KickDataObserver(kickCounterScreen));
        }
    }

    /**
     * Makes the same request but for the device tracker type, and delivers the result to
     * RooDataObserver.
     */
    public static void syncRooDeviceData(SyncAppSyncTrackerDataIntentService kickCounterScreen, String user_id) {
        Observable<HealthDataList>
                observable =
                kickCounterScreen.prenatalTrackerRepository.getHealthDataForProfileByType(
                        kickCounterScreen.mideNix.doctorName, TrackerType.ROO_DEVICE_TRACKER, 200,
                        user_id, TrackerUtil.ResponseType.NETWORK_FIRST);

        if (observable != null) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RooDataObserver(kickCounterScreen));
        }
    }

    public static void enqueueSync(Context context, Intent intent) {
        // Job id 768 identifies this service's work; JobIntentService expects one id to stay with
        // one service class.
        JobIntentService.enqueueWork(context, SyncAppSyncTrackerDataIntentService.class, 768, intent);
    }
}
