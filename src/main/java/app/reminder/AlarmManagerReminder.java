/*
 * Schedules, cancels and looks up one-shot reminder broadcasts through AlarmManager. Each reminder
 * is keyed by a PendingIntent whose request code is reminderId of target, profile and request
 * code.
 */
package app.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.support2.AppContextHolder;

/**
 * Reminders through AlarmManager: the target is a BroadcastReceiver that gets the profile in its
 * intent extras.
 */
public class AlarmManagerReminder extends ReminderAlarm {

    @Override
    public void schedule(Class target, String profileId, String profileName, String birthDate, int requestCode, long triggerAtMillis, int repeat) {
        Context context = AppContextHolder.context;
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_PROFILE_ID, profileId);
        intent.putExtra(EXTRA_PROFILE_NAME, profileName);
        intent.putExtra(EXTRA_PROFILE_DOB, birthDate);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        // With FLAG_UPDATE_CURRENT, scheduling again for the same key reuses the PendingIntent
        // with the new extras, and set then replaces its alarm, so a key never has more than one
        // pending alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminderId(target, profileId, requestCode), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP reads triggerAtMillis as wall-clock time and wakes the device; the alarm
        // fires once.
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }

    @Override
    public void cancel(Class target, String profileId, int requestCode) {
        PendingIntent pendingIntent = find(target, profileId, requestCode);
        if (pendingIntent != null) {
            Context context = AppContextHolder.context;
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            // The PendingIntent is cancelled as well, so a later find returns null and isScheduled
            // turns false.
            pendingIntent.cancel();
        }
    }

    @Override
    public boolean isScheduled(Class target, String profileId, int requestCode) {
        return find(target, profileId, requestCode) != null;
    }

    public PendingIntent find(Class target, String profileId, int requestCode) {
        Context context = AppContextHolder.context;
        // FLAG_NO_CREATE gives null when no matching PendingIntent exists; the intent without
        // extras still matches, because extras take no part in the match.
        return PendingIntent.getBroadcast(context, reminderId(target, profileId, requestCode), new Intent(context, target),
                PendingIntent.FLAG_NO_CREATE | immutableFlag());
    }
}
