/*
 * Schedules, cancels and checks one-shot reminder jobs through JobScheduler, with reminderId of
 * target, profile and request code as the job id.
 */
package app.reminder;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import app.support2.AppContextHolder;

/**
 * Reminders through JobScheduler: the target is a JobService that gets the profile in the job's
 * extras. The job runs once its delay has passed.
 */
public class JobSchedulerReminder extends ReminderAlarm {

    @Override
    public void schedule(Class target, String profileId, String profileName, String birthDate, int requestCode, long triggerAtMillis, int repeat) {
        Context context = AppContextHolder.context;
        PersistableBundle extras = new PersistableBundle();
        extras.putString(EXTRA_PROFILE_ID, profileId);
        extras.putString(EXTRA_PROFILE_NAME, profileName);
        extras.putString(EXTRA_PROFILE_DOB, birthDate);
        extras.putInt(EXTRA_REQUEST_CODE, requestCode);
        // The delay is the time left until triggerAtMillis, floored at 0: a trigger 5000 ms ahead
        // gives 5000, and one already past gives 0, so the job may run at once. The job is not
        // persisted, so it is lost on reboot.
        JobInfo job = new JobInfo.Builder(reminderId(target, profileId, requestCode), new ComponentName(context, target))
                .setMinimumLatency(Math.max(0L, triggerAtMillis - System.currentTimeMillis()))
                .setPersisted(false)
                .setExtras(extras)
                .build();
        // A job with the same id replaces the pending one, so scheduling a key again never adds a
        // second job.
        scheduler().schedule(job);
    }

    @Override
    public void cancel(Class target, String profileId, int requestCode) {
        scheduler().cancel(reminderId(target, profileId, requestCode));
    }

    @Override
    public boolean isScheduled(Class target, String profileId, int requestCode) {
        int id = reminderId(target, profileId, requestCode);
        // Only this app's pending jobs are scanned, so once a job has run it no longer counts as
        // scheduled.
        for (JobInfo job : scheduler().getAllPendingJobs()) {
            if (job.getId() == id) {
                return true;
            }
        }
        return false;
    }

    public JobScheduler scheduler() {
        return (JobScheduler) AppContextHolder.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
