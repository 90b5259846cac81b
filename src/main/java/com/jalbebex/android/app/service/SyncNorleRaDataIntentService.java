/*
 * Job that runs authentication followed by a tracker sync for a set of profiles, and holds its
 * work thread until the auth stream ends. Work goes ahead only when there are extras and a
 * non-empty profile id list. The plan name and device model come from SubscriptionState, and the
 * shared CognitoAuthManager is given this service's preferences and repository before authenticate
 * is called. A latch keeps onHandleWork from returning before the stream finishes.
 */
package com.jalbebex.android.app.service;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import app.auth.CognitoAuthManager;
import app.config.SubscriptionState;

import app.norlera.widget.FeedingWidgetHelper;
import app.callara.CallaRaHelper;

import com.jalbebex.sdk.model.repository.CognitoOpenIdRepository;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import app.constants.CallbackSwitch;
import app.sync.callbacks.NorleRaSyncConsumer;

import app.securestore.PlainPreferences;

import app.support2.AppContextHolder;


import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;
import dagger.android.AndroidInjection;

/**
 * Job service that authenticates and hands the user id, the profile id list and the plan name to
 * NorleRaSyncConsumer.
 */
public class SyncNorleRaDataIntentService extends FlavourJobIntentService {
    public static final int DEFAULT_VALUE = 0;
    @Inject
    public PlainPreferences dataSource;
    @Inject
    public FeedingWidgetHelper trackerRepository;
    @Inject
    public CognitoOpenIdRepository cognitoOpenIdRepository;
    public final Handler handler = new Handler();
    public Boolean isSyncRunning = false;
    @Inject
    public CallaRaHelper trackerSyncer;
    @Inject
    public ImageTrackerRepository imageTrackerRepository;
    @Inject
    public SubscriptionState appConfig;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the fields are set before any work is handled.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Without extras, or with a missing or empty profile id list, the job ends without
        // authenticating.
        if (intent.getExtras() != null) {
            Log.d("CognitoTest", "Sync service started");
            ArrayList<String> trackerProfileIdList = intent.getExtras().getStringArrayList("tracker_profile_id_list");
            // The user id may be absent; in that case it is passed on to the consumer as null.
            String tracker_user_id = intent.getExtras().getString("tracker_user_id");
            Log.d("CognitoTest", "User id" + tracker_user_id);
            if(null!=trackerProfileIdList && trackerProfileIdList.size() > 0) {
                String planName=appConfig.planName;
                String deviceModelId=appConfig.deviceModelId;

                CognitoAuthManager authManager = CognitoAuthManager.getInstance();
                authManager.prefs = dataSource;
                authManager.openIdRepository = cognitoOpenIdRepository;
                // Uses AppContextHolder.context rather than this service's own context. Errors
                // from the auth stream go to CallbackSwitch.SYNC_ERROR_LOGGER.
                final CountDownLatch syncDone = new CountDownLatch(1);
                // doFinally counts the latch down on success, error or disposal, so the await
                // below is released in each case.
                authManager.authenticate(planName, deviceModelId, AppContextHolder.context)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .doFinally(syncDone::countDown)
                        .subscribe(new NorleRaSyncConsumer(this, tracker_user_id, trackerProfileIdList, planName), CallbackSwitch.SYNC_ERROR_LOGGER);
                try {
                    // Blocking here keeps the job alive until the stream ends, because
                    // JobIntentService treats a return from onHandleWork as finished work; if
                    // authenticate never terminates, the job never ends.
                    syncDone.await();
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early and restores the thread's interrupt flag
                    // for the framework.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
