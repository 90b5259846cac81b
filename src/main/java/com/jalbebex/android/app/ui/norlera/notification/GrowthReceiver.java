/*
 * Receives growth reminder alarm broadcasts and passes the request code, profile ID, name and
 * date-of-birth extras to GrowthReminderNotifier. The call is tagged as an alarm-type reminder and
 * passes no completion callback.
 */
package com.jalbebex.android.app.ui.norlera.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import javax.inject.Inject;

import app.norlera.notify.GrowthReminderNotifier;

import app.util.LocaleUtils;
import android.util.Log;
import dagger.android.AndroidInjection;

public class GrowthReceiver extends BroadcastReceiver {
    public static final String TAG = GrowthReceiver.class.getName();
    @Inject
    public GrowthReminderNotifier growthScheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        if(intent != null) {
            // If the type extra is missing, the request code falls back to 0.
            int reqCode = intent.getIntExtra("growth_notification_type", 0);
            String profileId = intent.getStringExtra("profile_ID");
            String profileName = intent.getStringExtra("profile_name");
            String profileDob = intent.getStringExtra("profile_baby_dob");
            // Logging the request code lets individual growth alarms be told apart in debug
            // output.
            Log.d(GrowthReceiver.TAG, "Growth receiver for request code " + reqCode);
            growthScheduler.handleReminder(GrowthReceiver.class, profileId, profileName, profileDob, reqCode, LocaleUtils.ReminderType.ALARM, null);
        }
    }
}
