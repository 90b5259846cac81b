/*
 * Decides, when a growth reminder alarm fires, whether to post a growth-tracking notification for
 * one child profile. For the monthly birthday code, it also schedules the next alarms.
 * handleReminder reads two day thresholds from remote config and compares them with the stored
 * time of the profile's last growth data. If the tracker setting is on, it then builds the
 * notification on a new thread. showNotification assembles it with the profile image, an optional
 * remote promo picture and an optional know-more action, and posts it under an ID derived from the
 * profile UUID.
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
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.config.RemoteConfigReader;

import app.securestore.PlainPreferences;

import analytics.AnalyticsEvents;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.notification.KnowMoreReceiver;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;

import app.support2.AppContextHolder;

import app.notifications.HubbleNotificationHelper;
import app.notifications.WearableNotificationHelper;

import app.reminder.ReminderAlarm;
import app.reminder.ReminderAlarmFactory;

import app.util.LocaleUtils;

import java.util.Calendar;
import java.util.UUID;

import javax.inject.Inject;

public class GrowthReminderNotifier{
    /**
     * Number of days until the repeat reminder (code 5010) fires, and the allowed gap for that
     * code; 10 is only a starting value, replaced from remote config at the start of every
     * handleReminder call.
     */
    public int repeatDays = 10;
    /**
     * Allowed gap in days since the last growth data for the birthday code 5030; the default 5 is
     * likewise overwritten from remote config before it is used.
     */
    public int previousCheckDays = 5;
    /**
     * One day in milliseconds (86,400,000), used both to add days to alarm times and to turn
     * elapsed milliseconds into whole days.
     */
    public long dayMillis = AlarmManager.INTERVAL_DAY;
    public PlainPreferences prefs;
    public AnalyticsEvents tracker;
    public RemoteConfigReader remoteConfig;

    /**
     * Dependencies are supplied by injection; remoteConfig is read on every handleReminder and
     * showNotification call.
     */
    @Inject
    public GrowthReminderNotifier(
            PlainPreferences preferences,
            AnalyticsEvents tracker,
            RemoteConfigReader baseConfigReader) {
        this.prefs = preferences;
        this.tracker = tracker;
        remoteConfig = baseConfigReader;
    }
    /** * @param receiver this is the schedule alarm receiver class */
    public void handleReminder(final Class receiver, String profId, final String profName, String birtDate, int requestCode, LocaleUtils.ReminderType alarmType, JobCompletionCallback completionCallback) {

        // Entry point for each alarm. profId must be a UUID string, because the notification path
        // parses it with UUID.fromString, which throws IllegalArgumentException otherwise.
        // requestCode selects the rule: 5024 notifies only when no growth data exists, while 5030
        // and 5010 compare the days since the last data with a threshold.
        final ChildAge age = NorleRaUtils.calculateAgeFromBirthDate(
                birtDate);

        // Integer.valueOf throws NumberFormatException if either remote value is not a decimal
        // integer, which ends the call before anything is scheduled.
        repeatDays = Integer.valueOf(remoteConfig.getString("growth_repeat_reminder"));
        previousCheckDays = Integer.valueOf(remoteConfig.getString("growth_previous_date_check"));

        // Only the birthday code reschedules, and only while the child is under two years old;
        // from age two on, no further 5010 or 5030 alarms are set from here.
        if(requestCode == 5030 && age.years < 2) {
            long alarmTimeBirth = LocaleUtils.nextBirthdayAlarmTime(birtDate);
            // repeatDays is widened to long when multiplied by dayMillis, so the product does not
            // overflow an int; for example, 10 days gives now plus 864,000,000 ms.
            long repeatedTime = Calendar.getInstance().getTimeInMillis()+(repeatDays*dayMillis);
            Log.d("qb.b", "Growth scheduler is set for repeat at "+repeatedTime +"monthly bday reminder at "+alarmTimeBirth);
            ReminderAlarm reminderAlarm = ReminderAlarmFactory.create(alarmType);
            // Schedules the follow-up check with code 5010, so that alarm is later evaluated
            // against repeatDays below.
            reminderAlarm.schedule(
                    receiver,
                    profId,
                    profName,
                    birtDate,
                    5010,
                    repeatedTime,
                    1);
            //monthly dob reminder
            reminderAlarm.schedule(
                    receiver,
                    profId,
                    profName,
                    birtDate,
                    5030,
                    alarmTimeBirth,
                    1);
        }
        //scheduling done now checking the flag
        boolean notify = false;
        long timeToCheck = dayMillis * 1;
        // Time in milliseconds of the profile's last stored growth data, keyed per profile; 0
        // means none has been stored.
        long timeRead = SDKSharedPreferenceHelper.getInstance()
                .getLong("growth_last_data"+profId, 0L);
        Log.d("qb.b", "previous data time is "+ timeRead);
        if (requestCode == 5024) {
            // only notify when no growth data has been stored yet
            if (timeRead == 0L) {
                notify = true;
            }
        } else {
            if(requestCode == 5030) {
                timeToCheck = previousCheckDays;
            }else if(requestCode == 5010){
                timeToCheck = repeatDays;
            }
            //today
            long currentTime = Calendar.getInstance().getTimeInMillis();

            Log.d("qb.b", "current time is "+currentTime+" and time to check is"+timeToCheck);

            // Elapsed time is floored to whole days by integer division. With repeatDays 10, data
            // 10.9 days old gives 10, which is within the limit, so nothing is posted; data 11
            // days old gives 11 and posts. With timeRead 0 the count is days since the epoch, far
            // above thresholds like 5 or 10, so a profile without data gets a notification.
            if((currentTime - timeRead)/dayMillis <= timeToCheck){
                //do not do anything
                Log.d("qb.b", "previous data is present . Do not post notification");
            }else{
                Log.d("qb.b", "No previous data post notification");
                notify = true;
            }
        }

        if(notify){
            // The user setting counts as enabled when it was never stored; when it is off, nothing
            // is posted and completionCallback is not invoked.
            if(prefs.preferences.getBoolean("baby_tracker_enable_disable_key", true)) {
                // The notification work runs on a new thread, so the profile image load and promo
                // image download in showNotification do not block the caller; handleReminder
                // returns before the notification is posted.
                new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Log.d(
                                    "qb.b",
                                    "profile Id for "
                                            + profName
                                            + " for setting launch activity "
                                            + profId);

                            // Tapping the notification opens the launch activity, with extras that
                            // pick the target screen and the profile.
                            Intent resultIntent =
                                    new Intent(
                                            AppContextHolder.context,
                                            NorleRaLaunchActivity.class);
                            resultIntent.putExtra(
                                    "go_to_screen",
                                    1);
                            resultIntent.putExtra(
                                    "go_to_screen_reason",
                                    1);

                            resultIntent.putExtra("go_to_profile", profId);
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            int flags =
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                            ? PendingIntent.FLAG_UPDATE_CURRENT
                                                    | PendingIntent.FLAG_IMMUTABLE
                                            : PendingIntent.FLAG_UPDATE_CURRENT;

                            // The request code is the profile UUID hash plus 1000, so each profile
                            // gets its own content PendingIntent, and FLAG_UPDATE_CURRENT
                            // refreshes that intent's extras on each post.
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(
                                            AppContextHolder.context,
                                            UUID.fromString(profId).hashCode() + 1000,
                                            resultIntent,
                                            flags);

                            String ageS = "";
                            String month = "";
                            // Years are folded into months when months or years > 0. For example, 1
                            // year 3 months gives "15 months", and a value of 1 uses the singular
                            // string.
                            if (age.months > 0 || age.years > 0) {
                                int val = 0;
                                if (age.years > 0) {
                                    val = age.years * 12;
                                }
                                val = val + age.months;
                                month = AppContextHolder.context.getResources().getString(R.string.months);
                                ageS = val+" "+((1 == val) ? AppContextHolder.context.getResources().getString(R.string.month) : month);
                            } else if(age.days > 1){
                                ageS = age.days+" "+AppContextHolder.context.getResources().getString(R.string.days);
                            } else if(age.days == 1){
                                ageS = age.days+" "+AppContextHolder.context.getResources().getString(R.string.days);
                            }

                            // growth_notification_title2 is the title for codes other than 5030;
                            // both titled variants fall back to the name-only default title when
                            // ageS is empty.
                            String ageString = AppContextHolder.context.getString(R.string.growth_notification_title2, profName, ageS);
                            if (requestCode == 5030) {
                                if (TextUtils.isEmpty(ageS)) {
                                    ageString =
                                            AppContextHolder.context
                                                    .getString(
                                                            R.string
                                                                    .growth_notification_title_default,
                                                            profName);
                                } else {
                                    ageString =
                                            AppContextHolder.context
                                                    .getString(
                                                            R.string.growth_notification_title1,
                                                            profName,
                                                            ageS);
                                }
                            } else if (TextUtils.isEmpty(ageS)) {
                                ageString =
                                        AppContextHolder.context
                                                .getString(
                                                        R.string
                                                                .growth_notification_title_default,
                                                        profName);
                            }
                            // The analytics event is logged just before posting, so it is counted
                            // only for notifications that passed the checks above.
                            tracker.logBasicEvent("growth_reminder_post_event");
                            showNotification(
                                    AppContextHolder.context,
                                    resultPendingIntent,
                                    profId,
                                    ageString,
                                    profName);
                            // The callback is optional and runs on this worker thread after the
                            // notification has been handed to the manager.
                            if (completionCallback != null) {
                                completionCallback.onComplete();
                            }
                        }
                    }).start();
            }
        }
    }

    /**
     * thingId is the profile UUID and thingName is the finished title text; profName is used only
     * in the log line.
     */
    private void showNotification(
            Context context,
            PendingIntent resultPendingIntent,
            String thingId,
            String thingName,
            String profName) {
        // A missing profile image is replaced by the bundled background drawable for the large
        // icon.
        Bitmap bm = NorleRaUtils.loadProfileImage(thingId);

        if (bm == null) {
            Resources resources = AppContextHolder.context.getResources();
            bm = BitmapFactory.decodeResource(resources, R.drawable.ic_profile_bg);
        }

        // The builder is created without a channel; on Android O and later the channel is attached
        // further down, before build.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_stat_notification)
                        .setContentTitle(thingName)
                        .setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.context, R.color.colorPrimary))
                        .setContentText(
                                AppContextHolder.context
                                        .getString(R.string.growth_notification_msg))
                        .setContentIntent(resultPendingIntent)
                        .setLargeIcon(bm);

        // The promo URL is read from remote config on every post; when downloadBitmap returns
        // null, the notification keeps the default style without a big picture.
        String paidPromoImageUrl =
                remoteConfig.getString("tracker_paid_promo_image_url");
        Bitmap bitmap = HubbleNotificationHelper.downloadBitmap(paidPromoImageUrl, false);
        if (bitmap != null) {
            WearableNotificationHelper.applyWearableHint(
                    false,
                    notificationBuilder.setStyle(
                            new NotificationCompat.BigPictureStyle()
                                    .bigPicture(bitmap)
                                    .setBigContentTitle(thingName)
                                    .setSummaryText(
                                            AppContextHolder.context
                                                    .getString(
                                                            R.string.growth_notification_msg))));
        }

        String knowMoreUrl =
                remoteConfig.getString("tracker_know_more_url");
        // The know-more action is added only when remote config supplies a non-empty URL, which
        // travels to KnowMoreReceiver as an extra.
        if (!TextUtils.isEmpty(knowMoreUrl)) {
            Intent knowMoreIntent =
                    new Intent(AppContextHolder.context, KnowMoreReceiver.class);
            knowMoreIntent.putExtra("tracker_know_more_url", knowMoreUrl);
            int flag =
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                            ? PendingIntent.FLAG_UPDATE_CURRENT
                            : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            // With the fixed request code 1234, every profile's notification shares one broadcast
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces its URL extra with the latest value.
            PendingIntent knowMorePendingIntent =
                    PendingIntent.getBroadcast(
                            AppContextHolder.context, 1234, knowMoreIntent, flag);
            notificationBuilder.addAction(
                    0,
                    AppContextHolder.context.getString(R.string.growth_notification_know_more),
                    knowMorePendingIntent);
        }

        // Channel IDs only apply from Android O; earlier versions post the notification without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId("baby_tracker_hubble_id");
        }

        // Build the notification and issues it with notification manager.
        Notification notification = notificationBuilder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Log.d(
                "qb.b",
                "profile Id for "
                        + profName
                        + " for posting notification"
                        + thingId
                        + " hash code "
                        + UUID.fromString(thingId).hashCode());
        // The notification ID is the profile UUID hash, so a new growth reminder for the same
        // profile replaces the one already shown rather than stacking; different profiles get
        // separate entries unless their hashes collide.
        notificationManager.notify(UUID.fromString(thingId).hashCode(), notification);
    }
}
