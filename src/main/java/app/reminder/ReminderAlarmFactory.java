package app.reminder;

import app.util.LocaleUtils;

/**
 * Hands out the reminder scheduler of a type: ALARM through AlarmManager (broadcast receivers),
 * JOBSCH through JobScheduler (job services). One instance per type.
 */
public final class ReminderAlarmFactory {
    public static final ReminderAlarm ALARM = new AlarmManagerReminder();
    public static final ReminderAlarm JOBSCH = new JobSchedulerReminder();

    public static ReminderAlarm create(LocaleUtils.ReminderType type) {
        return type == LocaleUtils.ReminderType.JOBSCH ? JOBSCH : ALARM;
    }
}
