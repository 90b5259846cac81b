package app.reminder;

import android.os.Build;

/**
 * Schedules the trackers' reminders for one baby profile: the feeding reminder after a delay and
 * the growth reminders at a time. The target is the receiver or job service that shows the
 * reminder; it reads the profile's id, name and birth date, and the request code as
 * "growth_notification_type". Each reminder fires once (repeat 1): the target schedules the next
 * one. An id per target, profile and request code keeps the profiles' reminders apart.
 */
public abstract class ReminderAlarm {
    public static final String EXTRA_PROFILE_ID = "profile_ID";
    public static final String EXTRA_PROFILE_NAME = "profile_name";
    public static final String EXTRA_PROFILE_DOB = "profile_baby_dob";
    public static final String EXTRA_REQUEST_CODE = "growth_notification_type";

    /**
     * Shows the reminder after delayMillis.
     */
    public void schedule(Class target, String profileId, String profileName, int requestCode, long delayMillis, int repeat) {
        schedule(target, profileId, profileName, null, requestCode, System.currentTimeMillis() + delayMillis, repeat);
    }

    /**
     * Shows the reminder at triggerAtMillis (wall-clock time).
     */
    public abstract void schedule(Class target, String profileId, String profileName, String birthDate, int requestCode, long triggerAtMillis, int repeat);

    public abstract void cancel(Class target, String profileId, int requestCode);

    public abstract boolean isScheduled(Class target, String profileId, int requestCode);

    public static int reminderId(Class target, String profileId, int requestCode) {
        return (target.getName() + "/" + profileId + "/" + requestCode).hashCode();
    }

    public static int immutableFlag() {
        return Build.VERSION.SDK_INT >= 23 ? android.app.PendingIntent.FLAG_IMMUTABLE : 0;
    }
}
