/*
 * Runs the feeding reminder as a scheduled job. Each start logs an analytics event, reads the
 * profile ID and name from the job extras, and hands them to FeedingReminderNotifier as a
 * job-scheduler reminder. The job is not finished when onStartJob returns but later, from the
 * notifier's completion callback.
 */
package com.jalbebex.android.app.ui.norlera.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import android.util.Log;

import analytics.AnalyticsEvents;


import javax.inject.Inject;

import app.norlera.notify.FeedingReminderNotifier;
import app.norlera.notify.JobCompletionCallback;

import app.util.LocaleUtils;
import dagger.android.AndroidInjection;

public class FeedingTrackerJobService extends JobService {

    public static final String TAG = FeedingTrackerJobService.class.getName();
    @Inject
    public FeedingReminderNotifier reminderScheduler;
    @Inject
    public AnalyticsEvents analyticsTracker;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so both injected fields are set before any job can
        // start.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        analyticsTracker.logBasicEvent("feeding_reminder_event");
        if (params != null) {
            PersistableBundle extras = params.getExtras();
            String profileId = extras.getString("profile_ID");
            String profileName = extras.getString("profile_name");
            Log.d(FeedingTrackerJobService.TAG, "Tracker job service for feeding ");
            reminderScheduler.handleReminder(FeedingTrackerJobService.class, profileId, profileName, LocaleUtils.ReminderType.JOBSCH,
                    new JobCompletionCallback() {
                        @Override
                        public void onComplete() {
                            // Passing false tells the scheduler not to reschedule this run.
                            jobFinished(params, false);
                        }
                    });
        }
        // Returning true tells the scheduler the work continues after this method returns, so the
        // job stays open until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is not retried.
        return false;
    }

}
