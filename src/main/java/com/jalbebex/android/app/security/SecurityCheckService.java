/*
 * Job service that, once Dagger has filled its fields, answers each piece of work by posting
 * SecurityEvent 0 on the default EventBus, whatever the intent holds.
 */
package com.jalbebex.android.app.security;

import app.prefs.UserPreferences;

import android.content.Intent;

import androidx.annotation.NonNull;

import guard.SecurityEvent;

import com.jalbebex.android.app.service.FlavourJobIntentService;
import com.jalbebex.sdk.model.restapi.HubbleService;


import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjection;

public class SecurityCheckService extends FlavourJobIntentService {
    @Inject
    public UserPreferences safetyChecker;
    @Inject
    public HubbleService hubbleService;

    @Override
    public void onCreate() {
        // Fields are injected before super.onCreate runs, so they are already set before any work
        // reaches this service.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        if (intent != null) {
            intent.getBooleanExtra("check_safe_net", true);
        }
        EventBus.getDefault().post(new SecurityEvent(0));
    }
}
