/*
 * Runs tracker-widget work: for an intent with an action, it reads the plan name and device model
 * id from injected subscription state, installs the injected Cognito repository and preferences on
 * the shared CognitoAuthManager singleton, then calls its authenticate. The work thread blocks on
 * a latch until that stream ends, so onHandleWork returns only after the success or error handler
 * has run.
 */
package com.jalbebex.android.app.ui.norlera.widget;

import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.app.GenericJobIntentService;

import analytics.AnalyticsEvents;
import app.support2.AppContextHolder;
import app.auth.CognitoAuthManager;
import app.constants.CallbackSwitch;
import app.config.SubscriptionState;
import app.dispatch.CallbackDispatcher;
import app.feeding.FeedingRepository;
import app.norlera.widget.FeedingWidgetHelper;
import app.securestore.PlainPreferences;

import com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository;
import com.jalbebex.sdk.model.repository.CognitoOpenIdRepository;


import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;
import dagger.android.AndroidInjection;

public class TrackerWidgetJobIntentService extends GenericJobIntentService {

    public static final int NO_FLAG = 0;
    @Inject
    public PlainPreferences sessionManager;
    @Inject
    public CognitoOpenIdRepository cognitoRepository;
    @Inject
    public SubscriptionState babyRepository;
    @Inject
    public FeedingRepository eventRepository;
    @Inject
    public AWSSleepTrackerRepository sleepTrackerRepository;
    @Inject
    public FeedingWidgetHelper widgetDataHolder;
    @Inject
    public AnalyticsEvents dataRepository;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the fields are set before the base class does
        // its own setup.
        AndroidInjection.inject(this); super.onCreate();
    }

    public final Handler handler = new Handler();

    @Override
    public void onHandleWork(@NonNull final Intent intent) {

        String action = intent.getAction();
        // An intent without an action is dropped and no authentication is started.
        if (action == null) {
            return;
        }

        String userPlan = babyRepository.planName;

        String currentDeviceId = babyRepository.deviceModelId;

        // These shared singleton fields are written again by every work item, before authenticate
        // is called.
        CognitoAuthManager.getInstance().openIdRepository = cognitoRepository;
        CognitoAuthManager.getInstance().prefs = sessionManager;
        // Subscribed and observed on IO; the result goes to CallbackDispatcher with the original
        // intent, and errors go to CallbackSwitch.TRACKER_WIDGET_ERROR_LOGGER.
        final CountDownLatch done = new CountDownLatch(1);
        // doFinally counts the latch down after success, error or disposal, which releases the
        // wait below.
        CognitoAuthManager.getInstance().authenticate(userPlan, currentDeviceId, AppContextHolder.context).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doFinally(done::countDown).subscribe(new CallbackDispatcher(this, intent), CallbackSwitch.TRACKER_WIDGET_ERROR_LOGGER);
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns without waiting for the stream to finish.
            Thread.currentThread().interrupt();
        }
    }
}
