/*
 * Receives the feeding reminder alarm broadcast and forwards its profile ID and profile name
 * extras to the injected FeedingReminderNotifier. The call is tagged as an alarm-type reminder and
 * passes no completion callback.
 */
package com.jalbebex.android.app.ui.norlera.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import javax.inject.Inject;

import app.norlera.notify.FeedingReminderNotifier;

import app.util.LocaleUtils;
import dagger.android.AndroidInjection;

public class FeedingReceiver extends BroadcastReceiver {

    @Inject
    public FeedingReminderNotifier notificationScheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must run first, because the system creates the receiver without its
        // dependencies and the notifier field is read just below.
        AndroidInjection.inject(this, context);
        if(intent != null) {
            String profileId = intent.getStringExtra("profile_ID");
            String profileName = intent.getStringExtra("profile_name");
            notificationScheduler.handleReminder(FeedingReceiver.class, profileId, profileName, LocaleUtils.ReminderType.ALARM, null);
        }
    }
}
