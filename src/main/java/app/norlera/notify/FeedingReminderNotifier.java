/*
 * Handles one feeding-reminder alarm for a profile. If the profile's reminder flag is on, it first
 * schedules the next alarm through a ReminderAlarm chosen by alarm type. Then, if the app-wide
 * tracker switch is on and the current time is outside the profile's optional quiet hours, it
 * starts a worker thread that builds a launch PendingIntent and posts the notification through
 * showNotification. Settings come from the injected PlainPreferences under keys that end in the
 * profile id, and the notification picture URL comes from remote config.
 */
package app.norlera.notify;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.config.RemoteConfigReader;

import app.securestore.PlainPreferences;

import analytics.AnalyticsEvents;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;

import app.support2.AppContextHolder;

import app.notifications.HubbleNotificationHelper;
import app.notifications.WearableNotificationHelper;

import app.reminder.ReminderAlarm;
import app.reminder.ReminderAlarmFactory;

import app.util.LocaleUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

/**
 * The three collaborators are injected through the constructor and kept in public fields, and no
 * other state is held between calls, so one instance can serve any number of profiles.
 */
public class FeedingReminderNotifier {

    public PlainPreferences prefs;
    public AnalyticsEvents tracker;
    public RemoteConfigReader remoteConfig;

    @Inject
    public FeedingReminderNotifier(
            PlainPreferences preferences,
            AnalyticsEvents tracker,
            RemoteConfigReader baseConfigReader) {
        this.prefs = preferences;
        this.tracker = tracker;
        this.remoteConfig = baseConfigReader;
    }

    /** @param receiver this is the schedule alarm receiver class */
    public void handleReminder(final Class receiver, String profId, final String profName, LocaleUtils.ReminderType alarmType, JobCompletionCallback completionCallback) {

        // The outcome is driven by three preference checks in turn: the per-profile enable flag,
        // the global tracker switch and the per-profile quiet-hours window. completionCallback is
        // invoked only at the end of the posting thread; on the paths that post nothing, this
        // method does not call it.
        Log.d("qb.a", "Received feeding reminder for " + profName);
        String key = "feeding_reminder_enable_flag_"+profId;
        // A missing key defaults to true, so a profile that never changed the setting gets
        // reminders. When the flag is false, nothing is scheduled or posted here.
        boolean isEnableFeedingReminder = this.prefs.getBoolean(key, true);

        if (isEnableFeedingReminder) {
            String reminderDurationKey = "feeding_reminder_duration_" + profId;
            //default for every 3 hours
            long reminderDuration = this.prefs.getLong(reminderDurationKey, AlarmManager.INTERVAL_HOUR * 3);

            // The next alarm is scheduled before any of the checks below, so it is renewed even
            // when the global switch or quiet hours hold back this notification. The interval is
            // in milliseconds and defaults to 3 × AlarmManager.INTERVAL_HOUR = 10,800,000 ms.
            ReminderAlarm reminderAlarm = ReminderAlarmFactory.create(alarmType);
            int repeatNum = 1;

            reminderAlarm.schedule(
                    receiver,
                    profId,
                    profName,
                    6030,
                    reminderDuration,
                    repeatNum);

            // The app-wide switch is read straight from the underlying preferences and defaults to
            // true.
            boolean enableDisableDndFlag = prefs.preferences.getBoolean("baby_tracker_enable_disable_key", true) ;

            if(enableDisableDndFlag){
                String dndReminderFlag = "feeding_reminder_timeout_flag_"+profId;
                // Quiet hours are off unless this per-profile flag has been stored as true.
                boolean isEnableDndReminder = this.prefs.getBoolean(dndReminderFlag, false);

                // stays allowed when the quiet hours cannot be parsed
                boolean allowNotification = true;
                if(isEnableDndReminder) {
                    try {
                        String keyTimeout = "feeding_reminder_timeout_start_flag_" + profId;
                        String keyEndTimeout = "feeding_reminder_timeout_end_flag_" + profId;
                        // An "HH:mm" string parses to that time on the epoch day, so the start,
                        // end and current values all begin on the same calendar day before the
                        // shifts below.
                        SimpleDateFormat pattern = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                        String timeout = prefs.getString(keyTimeout, "23:00");
                        String endTimeout = prefs.getString(keyEndTimeout, "06:00");
                        // The current time is cut down to hours and minutes and parsed back, which
                        // drops today's date so it can be compared with the stored bounds.
                        String now = pattern.format(new Date(System.currentTimeMillis()));

                        Date timeoutStart = pattern.parse(timeout);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(timeoutStart);
                        Date timeNow = pattern.parse(now);
                        Calendar cal1 = Calendar.getInstance();
                        cal1.setTime(timeNow);

                        Date timeoutEnd = pattern.parse(endTimeout);
                        Calendar cal2 = Calendar.getInstance();
                        cal2.setTime(timeoutEnd);

                        // A time earlier than the end bound belongs to the after-midnight part of
                        // the window, so it is moved to the next day.
                        if (timeNow.compareTo(timeoutEnd) < 0) {
                            cal1.add(Calendar.DATE, 1);
                            timeNow = cal1.getTime();
                        }
                        // When the start is earlier than the end, the window does not cross
                        // midnight, and the start is moved forward one day to match the shifted
                        // current time.
                        if (timeoutStart.compareTo(timeoutEnd) < 0) {
                            cal.add(Calendar.DATE, 1);
                            timeoutStart = cal.getTime();
                        }
                        // With the defaults 23:00 to 06:00: at 02:00 the time moves to day 1, is
                        // not before day-0 23:00, the end moves to day-1 06:00, and 02:00 is
                        // before it, so the notification is held back. At 12:00 it is before
                        // 23:00, so it is allowed. At 23:30 the end moves to day-1 06:00, so it is
                        // held back.
                        if (timeNow.before(timeoutStart)) {
                            allowNotification = true;
                        } else {
                            if (timeNow.after(timeoutEnd)) {
                                cal2.add(Calendar.DATE, 1);
                                timeoutEnd = cal2.getTime();
                            }
                            // The notification is allowed only once the current time has reached
                            // the end bound. Anywhere inside the window it stays false.
                            allowNotification = !timeNow.before(timeoutEnd);
                        }
                        Log.d("qb.a", " Allow notification "+allowNotification);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    Log.d("qb.a", " Allow notification ");
                    allowNotification = true;
                }
                if(allowNotification) {
                    // Building the intent, logging analytics and posting all run on a new plain
                    // thread, so handleReminder returns as soon as that thread is started.
                    new Thread(new Runnable() {
                        @Override public void run() {
                            Log.d("qb.a", " Condition met profile Id for " + profName+" for setting launch activity "+profId);
                            Intent resultIntent = new Intent(AppContextHolder.context, NorleRaLaunchActivity.class);
                            resultIntent.putExtra("go_to_screen", 2);
                            resultIntent.putExtra("go_to_screen_reason", 1);
                            resultIntent.putExtra("go_to_profile", profId);
                            // The extras tell the launch activity which screen and profile to
                            // open. FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that
                            // activity and finishes any activities above it.
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            // FLAG_IMMUTABLE exists from API 23. FLAG_UPDATE_CURRENT replaces the
                            // extras of a matching existing PendingIntent.
                            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                    : PendingIntent.FLAG_UPDATE_CURRENT;

                            // The request code is the profile UUID's hash plus 6000, which gives
                            // each profile its own PendingIntent. profId must be a valid UUID
                            // string, or UUID.fromString throws IllegalArgumentException.
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(
                                            AppContextHolder.context,
                                            UUID.fromString(profId).hashCode()+ 6000,
                                            resultIntent,
                                            flags);
                            tracker.logBasicEvent("feeding_reminder_post_event");
                            showNotification(AppContextHolder.context, resultPendingIntent, profId, profName);
                            if (completionCallback != null) {
                                completionCallback.onComplete();
                            }
                        }
                    }).start();
                }
            }
        }
    }

    private void showNotification(
            Context context, PendingIntent resultPendingIntent, String thingId, String thingName) {
        // When no stored profile image is returned, the bundled ic_profile_bg drawable is used as
        // the large icon instead.
        Bitmap bm = NorleRaUtils.loadProfileImage(thingId);
        if (bm == null) {
            Resources resources = AppContextHolder.context.getResources();
            bm = BitmapFactory.decodeResource(resources, R.drawable.ic_profile_bg);
        }

        String contentTitle = AppContextHolder.context.getString(R.string.feeding_notification_title, thingName);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_stat_notification)
                        .setContentTitle(contentTitle)
                        .setColor(ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimary))
                        .setContentText(AppContextHolder.context.getString(R.string.feeding_notification_msg))
                        .setContentIntent(resultPendingIntent)
                        .setLargeIcon(bm);

        // The big-picture style is set only when a bitmap comes back from the remote-config URL.
        // Otherwise the notification keeps the plain layout with the profile icon.
        String reminderUrl = remoteConfig.getString("feeding_reminder_url");
        Bitmap bitmap = HubbleNotificationHelper.downloadBitmap(reminderUrl, false);
        if (bitmap != null) {
            WearableNotificationHelper.applyWearableHint(
                    false,
                    notificationBuilder.setStyle(
                            new NotificationCompat.BigPictureStyle()
                                    .bigPicture(bitmap)
                                    .setBigContentTitle(contentTitle)
                                    .setSummaryText(AppContextHolder.context.getString(R.string.feeding_notification_msg))));
        }

        // From Android O, a notification must carry a channel id to be shown; this one posts into
        // baby_tracker_hubble_id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId("baby_tracker_hubble_id");
        }
        // Build the notification and issues it with notification manager.
        Notification notification = notificationBuilder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The id is the profile hash plus 6030, so a new feeding reminder for the same profile
        // replaces the earlier one instead of stacking. It also differs from that profile's growth
        // reminder, which uses the bare hash.
        notificationManager.notify(
                UUID.fromString(thingId).hashCode()+ 6030, notification);
    }
}
