/*
 * Schedules bump, water and weight reminders as one-time WorkManager jobs that run
 * NotificationWorker, with title, message, icons and a numeric type passed as input data. Each job
 * is enqueued as unique work named by its tracker's tag string with REPLACE, so scheduling again
 * replaces that tracker's pending reminder instead of adding one. All four public methods write
 * the same "prefs.prenatal.notification.set" flag, so its value reflects whichever call ran last.
 * Bump and water delays are computed from the mother profile, while the weight delay comes from
 * remote config.
 */
package app.notifications;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.config.RemoteConfigReader;
import app.config.TimeUtils;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import app.securestore.WrappedSharedPreferences;

import com.jalbebex.android.app.notifications.NotificationWorker;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import logging.AppLogger;

public class NotificationScheduler {
    public Context context;
    /**
     * Only the weight reminder reads remote config, for its article link and interval in days.
     */
    public RemoteConfigReader remoteConfig;
    /**
     * Holds the shared flag, written through its editor's delegate and then committed.
     */
    public UserPreferences preferences;

    @Inject
    public NotificationScheduler(Context context, RemoteConfigReader remoteConfig, UserPreferences preferences) {
        this.context = context;
        this.remoteConfig = remoteConfig;
        this.preferences = preferences;
    }

    /**
     * Cancels work under all three tracker tags and clears the shared flag, undoing every schedule
     * call of this class.
     */
    public void cancelTrackerNotifications() {
        WorkManager.getInstance(context).cancelAllWorkByTag(context.getString(R.string.water_tracker));
        WorkManager.getInstance(context).cancelAllWorkByTag(context.getString(R.string.bump_tracker));
        WorkManager.getInstance(context).cancelAllWorkByTag(context.getString(R.string.weight_tracker));
        WrappedSharedPreferences prefs = preferences;
        prefs.editor.delegate.putBoolean("prefs.prenatal.notification.set", false);
        prefs.editor.commit();
    }

    /**
     * Schedules a bump reminder a whole number of days ahead, derived from how far today lies from
     * the start of the profile's current pregnancy week.
     */
    public void scheduleBumpNotification(String title,
                                         String message,
                                         int icon,
                                         int largeIcon,
                                         MotherProfile profile) {
        AppLogger.root.i("scheduleBumpNotification..", new Object[0]);

        // A null title falls back to the app's brand name, as in the other two schedule methods.
        String appTitle = title == null ? context.getString(R.string.app_brand_application_name) : title;
        String tag = context.getString(R.string.bump_tracker);

        Data notificationData = new Data.Builder().putString("notification_title", appTitle)
                .putString("notification_message", message)
                .putInt("notification_icon", icon)
                .putInt("notification_type", 999937)
                .putInt("notification_large_icon", largeIcon)
                .build();

        // The week index is looked up from the profile's monthly facts using the current time in
        // whole epoch seconds.
        int weeksElapsed = PrenatalUtils.findWeekIndex(profile.monthlyFacts, (int) (System.currentTimeMillis() / 1000L));
        String lastPeriodDate = profile.lastPeriodDate;

        int daysToMilestone = 0;
        // Only week indexes up to 42 get a delay; beyond that daysToMilestone stays 0 and the
        // reminder is cancelled below.
        if (weeksElapsed + 1 <= 43) {
            long lastPeriodDateMillis = TimeUtils.parseTimeMillis(lastPeriodDate, "yyyy-MM-dd");
            Date lastPeriodDate2 = new Date(lastPeriodDateMillis);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(lastPeriodDate2);
            // Adding weeksElapsed * 7 days to the last period date gives the first day of the
            // current week, e.g. index 10 gives 70 days after that date.
            calendar.add(Calendar.DAY_OF_YEAR, weeksElapsed * 7);
            Date currentWeekBeginDate = calendar.getTime();

            // Today with hour, minute and second zeroed, so the difference counts from the start
            // of today.
            Date startDay = new Date(System.currentTimeMillis());
            calendar.setTime(startDay);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            startDay = calendar.getTime();

            // The absolute difference treats a week start before today like one after it; e.g.
            // exactly 3 days apart gives 3, and the increment makes it 4.
            long daysDiffMillis = Math.abs(currentWeekBeginDate.getTime() - startDay.getTime());
            daysToMilestone = (int) daysDiffMillis / (1000 * 60 * 60 * 24);
            // A week start on today's date therefore still waits one day.
            daysToMilestone++;
        }

        // When the week check above failed, daysToMilestone is still 0 and the else branch cancels
        // the reminder.
        if (daysToMilestone > 0) {
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                    .setInputData(notificationData)
                    .setInitialDelay((long) daysToMilestone, TimeUnit.DAYS)
                    .addTag(tag)
                    .build();
            // REPLACE under the tag name drops any earlier pending bump reminder, so at most one
            // is queued.
            WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, workRequest);
            WrappedSharedPreferences prefs = preferences;
            prefs.editor.delegate.putBoolean("prefs.prenatal.notification.set", true);
            prefs.editor.commit();
        } else {
            WorkManager.getInstance(context).cancelAllWorkByTag(tag);
            WrappedSharedPreferences prefs = preferences;
            prefs.editor.delegate.putBoolean("prefs.prenatal.notification.set", false);
            prefs.editor.commit();
        }
    }

    /**
     * Schedules a water reminder a whole number of hours ahead, with the same replace, cancel and
     * flag handling as the bump reminder.
     */
    public void scheduleWaterNotification(String title,
                                          String message,
                                          int icon,
                                          MotherProfile profile) {
        AppLogger.root.i("scheduleWaterNotification..", new Object[0]);

        String appTitle = title == null ? context.getString(R.string.app_brand_application_name) : title;
        String tag = context.getString(R.string.water_tracker);

        // The water reminder carries no large icon, unlike the bump and weight reminders.
        Data notificationData = new Data.Builder().putString("notification_title", appTitle)
                .putString("notification_message", message)
                .putInt("notification_icon", icon)
                .putInt("notification_type", 999935)
                .build();

        /**
         * Calculate delay period for water notification:
         * -> An interval of -1 means no reminder, so the delay stays 0 and nothing gets scheduled
         * -> Otherwise the reminder comes after the interval (2 hours if not positive)
         * -> A reminder that falls into sleeping hours is moved to the wake-up time
         * -> Default sleeping hours are 10:30PM to 7AM, custom sleep / wake-up times replace them
         */

        long intervalHrs = profile.age;
        // Profile fields are reused here: age is read as the interval in seconds, bloodGroup as
        // the sleep time and email as the wake time, both as "H:M" strings.
        String customSleepTimes = profile.bloodGroup;
        String customWakeTimes = profile.email;
        Dialog currentDialog = PrenatalUtils.progressDialog;

        int delayPeriod = 0;

        if (intervalHrs != -1L) {

            // A positive interval becomes whole hours, e.g. 7200 gives 2 and anything under 3600
            // gives 0; zero or a negative value other than -1 gives 2 hours.
            int nextReminderInMillis = (intervalHrs > 0L) ? (int) intervalHrs / 3600 : 2;
            Calendar calendar = Calendar.getInstance();
            Date currentDate = new Date(System.currentTimeMillis());
            calendar.setTime(currentDate);
            calendar.add(Calendar.HOUR_OF_DAY, nextReminderInMillis);
            Date nextReminderDate = calendar.getTime();

            Date wakeUpTime, sleepTime;

            // These hold the sleep time, 22:30 unless a custom one parses below.
            int wakeTimeHour = 22;
            int wakeTimeMins = 30; // default = 10:30PM

            if (!TextUtils.isEmpty(customSleepTimes)) {
                String[] time = customSleepTimes.split(":");
                // The text must split into exactly two parts on ":", e.g. "23:15"; both parts
                // parse before either default is overwritten, so a bad part keeps 22:30 whole.
                if (time != null && time.length == 2) {
                    try {
                        int parsedHour = Integer.parseInt(time[0]);
                        wakeTimeMins = Integer.parseInt(time[1]);
                        wakeTimeHour = parsedHour;
                    } catch (NumberFormatException exception) {
                    }
                }
            }

            // Default sleeping hours from 10:30PM
            calendar.setTime(currentDate);
            calendar.set(Calendar.HOUR_OF_DAY, wakeTimeHour);
            calendar.set(Calendar.MINUTE, wakeTimeMins);
            calendar.set(Calendar.SECOND, 0);
            sleepTime = calendar.getTime();

            // These hold the wake hour and minute; every missing or failed custom value falls back
            // to 7:00.
            int quietHourStart;
            int quietHourEnd;

            if (!TextUtils.isEmpty(customWakeTimes)) {
                String[] time = customWakeTimes.split(":");
                if (time != null && time.length == 2) {
                    try {
                        quietHourStart = Integer.parseInt(time[0]);
                        quietHourEnd = Integer.parseInt(time[1]);
                    } catch (NumberFormatException exception) {
                        quietHourEnd = 0;
                        quietHourStart = 7;
                    }
                } else {
                    quietHourEnd = 0;
                    quietHourStart = 7;
                }
            } else {
                quietHourEnd = 0;
                quietHourStart = 7;
            }

            // Default wakeup hours from 7AM
            calendar.setTime(currentDate);
            calendar.set(Calendar.HOUR_OF_DAY, quietHourStart);
            calendar.set(Calendar.MINUTE, quietHourEnd);
            calendar.set(Calendar.SECOND, 0);
            wakeUpTime = calendar.getTime();

            // Wake-up time belongs to the next day unless it comes after the sleep time
            if (!sleepTime.before(wakeUpTime)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                wakeUpTime = calendar.getTime();
            }

            // Default quiet hours set between 12AM - 7AM
            Date startQuiteTime, endQuiteTime;

            // 12AM time as start quite time
            calendar.setTime(currentDate);
            // This midnight-to-7:00 window is fixed and ignores any custom wake time.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            startQuiteTime = calendar.getTime();

            // 7AM as end quite time
            calendar.setTime(currentDate);
            calendar.set(Calendar.HOUR_OF_DAY, 7);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            endQuiteTime = calendar.getTime();

            // Shift sleep and wake-up times back by a day if the current time lies between quite hours
            if (currentDate.after(startQuiteTime) && currentDate.before(endQuiteTime)) {
                calendar.setTime(sleepTime);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                sleepTime = calendar.getTime();

                calendar.setTime(wakeUpTime);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                wakeUpTime = calendar.getTime();
            }

            // A reminder that falls into sleeping hours is moved to the wake-up time
            if (nextReminderDate.after(sleepTime) && nextReminderDate.before(wakeUpTime)) {
                nextReminderDate = wakeUpTime;
            }

            // Milliseconds become whole seconds, then hours rounded to the nearest; e.g. at 21:00
            // with a 2 hour interval and default times, 23:00 lies in sleeping hours, moves to
            // 7:00 next day and gives 10, while at 20:00 it stays 2.
            delayPeriod = (int) Math.round((nextReminderDate.getTime() - currentDate.getTime()) / 1000L / 3600.0);
        }

        // A delay rounding to zero or less, including the -1 case, cancels the water work and
        // clears the flag.
        if (delayPeriod > 0) {
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                    .setInputData(notificationData)
                    .setInitialDelay((long) delayPeriod, TimeUnit.HOURS)
                    .addTag(tag)
                    .build();
            WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, workRequest);
            WrappedSharedPreferences prefs = preferences;
            prefs.editor.delegate.putBoolean("prefs.prenatal.notification.set", true);
            prefs.editor.commit();
        } else {
            WorkManager.getInstance(context).cancelAllWorkByTag(tag);
            WrappedSharedPreferences prefs = preferences;
            prefs.editor.delegate.putBoolean("prefs.prenatal.notification.set", false);
            prefs.editor.commit();
        }
    }

    /**
     * Unlike the other two, the weight reminder is always scheduled and always sets the flag,
     * waiting the remote-config day count and offering a know-more action linking to the
     * remote-config article.
     */
    public void scheduleWeightNotification(String title,
                                           String message,
                                           int icon,
                                           int largeIcon) {
        AppLogger.root.i("scheduleWeightNotification..", new Object[0]);

        String appTitle = title == null ? context.getString(R.string.app_brand_application_name) : title;
        String tag = context.getString(R.string.weight_tracker);
        String actionLink = remoteConfig.getString("weight_reminder_article_link");
        long days = remoteConfig.getLong("weight_reminder_interval_days");

        Data notificationData = new Data.Builder().putString("notification_title", appTitle)
                .putString("notification_message", message)
                .putInt("notification_icon", icon)
                .putInt("notification_type", 999938)
                .putString("notification_action_string", context.getString(R.string.growth_notification_know_more))
                .putString("notification_action_url", actionLink)
                .putInt("notification_large_icon", largeIcon)
                .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .setInputData(notificationData)
                .setInitialDelay(days, TimeUnit.DAYS)
                .addTag(tag)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, workRequest);
        WrappedSharedPreferences prefs = preferences;
        prefs.editor.delegate.putBoolean("prefs.prenatal.notification.set", true);
        prefs.editor.commit();
    }
}
