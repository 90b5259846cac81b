/*
 * Ends a sleep tracking session for one profile when its notification action fires. It removes
 * that profile's sleep notification, zeroes the profile's stored start and end times, and asks
 * CallaRaHelper to cancel the sleep.
 */
package com.jalbebex.android.app.ui.norlera.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;


import java.util.UUID;

import javax.inject.Inject;

import app.securestore.PlainPreferences;

import app.callara.CallaRaHelper;

import app.support2.AppContextHolder;
import dagger.android.AndroidInjection;

public class SleepCancelReceiver extends BroadcastReceiver {

    @Inject
    public CallaRaHelper sleepNotifier;
    @Inject
    public PlainPreferences preferences;
    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String profileId = bundle.getString("go_to_profile");
                // Without a profile ID nothing happens, because the ID is needed to build both the
                // notification ID and the preference keys.
                if (!TextUtils.isEmpty(profileId)) {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContextHolder.context);
                    // UUID.fromString throws IllegalArgumentException for text not in UUID form,
                    // which would stop the receiver before any state is cleared.
                    UUID profileUuid = UUID.fromString(profileId);
                    // The ID is the UUID's hash plus a fixed offset. It must equal the ID used
                    // when this profile's sleep notification was posted, or the cancel has no
                    // effect.
                    notificationManager.cancel(profileUuid.hashCode()+ 1092);
                    // Each key is the profile ID followed by a suffix, so every profile keeps its
                    // own start and end times.
                    preferences.putInt(profileId + "sleep_start_time", 0);
                    preferences.putInt(profileId + "sleep_end_time", 0);
                    sleepNotifier.cancelSleep(context, profileId);
                }
            }
        }
    }
}
