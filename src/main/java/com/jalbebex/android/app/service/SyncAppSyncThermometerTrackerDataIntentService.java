/*
 * Job service that, for the default action, points the shared CognitoAuthManager at this service's
 * repository and preferences, starts authentication for the configured plan and device model, and
 * hands the result to a ThermometerSyncObserver built from this service and the plan name. Any
 * other action type does nothing.
 */
package com.jalbebex.android.app.service;

import app.prefs.UserPreferences;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.auth.CognitoAuthManager;
import app.config.SubscriptionState;

import com.jalbebex.sdk.model.repository.CognitoOpenIdRepository;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;
import com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository;

import app.securestore.PlainPreferences;

import app.sync.callbacks.ThermometerSyncObserver;


import java.util.List;

import javax.inject.Inject;

import logging.AppLogger;

import io.reactivex.schedulers.Schedulers;
import dagger.android.AndroidInjection;

public class SyncAppSyncThermometerTrackerDataIntentService extends FlavourJobIntentService {
    public static final int DEFAULT_ACTION_TYPE = 0;
    @Inject
    public UserPreferences appSyncSession;
    @Inject
    public CognitoOpenIdRepository cognitoOpenIdRepository;
    @Inject
    public AWSThermometerListRepository thermometerListRepository;
    @Inject
    public ImageTrackerRepository imageTrackerRepository;
    @Inject
    public SubscriptionState appConfig;
    @Inject
    public PlainPreferences dataSource;
    public List<String> trackerUserIds;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {

        int actionType = intent.getIntExtra("action_type", DEFAULT_ACTION_TYPE);
        // Stored on the service itself, which is passed to the observer below, instead of being
        // handed to the observer directly.
        trackerUserIds = intent.getExtras().getStringArrayList("tracker_user_id");
        if (actionType == 0) {
            AppLogger.instance.i("cognito called");
            String planName=appConfig.planName;
            String deviceModelId=appConfig.deviceModelId;
            // Both fields are assigned on the singleton before authenticate is called on it, so
            // that call uses this service's injected repository and preferences; they stay set for
            // later users of the singleton.
            CognitoAuthManager.getInstance().openIdRepository = cognitoOpenIdRepository;
            CognitoAuthManager.getInstance().prefs = dataSource;
            CognitoAuthManager.getInstance().authenticate(planName, deviceModelId, getApplicationContext())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new ThermometerSyncObserver(this,planName));
        }
    }

}
