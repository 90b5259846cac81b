/*
 * Returns a lazily created shared scheduler: JOBSCH yields JobSleepScheduler, and every other type
 * yields AlarmSleepScheduler.
 */
package app.callara;

import android.util.Log;

import app.util.LocaleUtils;

public class SleepSchedulerFactory {
    public static SleepScheduler getScheduler(LocaleUtils.ReminderType reminderType) {
        Log.d("ub.f", "Scheduler Type:" + reminderType);
        // A null reminderType throws NullPointerException at this switch.
        switch (reminderType) {
            case JOBSCH:
                Log.d("ub.f", "Set  job scheduler");
                if (JobSleepScheduler.instance == null) {
                    JobSleepScheduler.instance = new JobSleepScheduler();
                }
                return JobSleepScheduler.instance;
            default:
                if (AlarmSleepScheduler.instance == null) {
                    AlarmSleepScheduler.instance = new AlarmSleepScheduler();
                }
                return AlarmSleepScheduler.instance;
        }
    }
}
