/*
 * Runs the growth reminder as a scheduled job. Each start logs an analytics event, reads the
 * request code, profile ID, name and date of birth from the job extras, and hands them to
 * GrowthReminderNotifier as a job-scheduler reminder. The job ends only when the notifier's
 * completion callback calls jobFinished, not when onStartJob returns.
 */
package com.jalbebex.android.app.ui.norlera.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import analytics.AnalyticsEvents;


import javax.inject.Inject;

import app.norlera.notify.GrowthReminderNotifier;
import app.norlera.notify.JobCompletionCallback;

import app.util.LocaleUtils;
import android.util.Log;
import dagger.android.AndroidInjection;

public class TrackerJobService extends JobService {

    public static final String TAG = TrackerJobService.class.getName();
    @Inject
    public GrowthReminderNotifier growthScheduler;
    @Inject
    public AnalyticsEvents analyticsTracker;

    @Override
    public void onCreate() {
        // Fields are injected before super.onCreate so they are set when onStartJob runs.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        analyticsTracker.logBasicEvent("growth_reminder_event");
        if(params != null) {
            PersistableBundle extras = params.getExtras();
            // If the type extra is missing, the request code falls back to 0.
            int reqCode = extras.getInt("growth_notification_type", 0);
            String profileId = extras.getString("profile_ID");
            String profileName = extras.getString("profile_name");
            String profileDob = extras.getString("profile_baby_dob");
            Log.d(TrackerJobService.TAG, "Tracker job service for request code " + reqCode);
            growthScheduler.handleReminder(TrackerJobService.class, profileId, profileName,
                    profileDob, reqCode, LocaleUtils.ReminderType.JOBSCH,
                    new JobCompletionCallback() {
                        @Override
                        public void onComplete() {
                            // Passing false asks the scheduler not to reschedule this run.
                            jobFinished(params,false);
                        }
                    });
        }
        // Returning true keeps the job open after this method returns, until the callback calls
        // jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is not retried.
        return false;
    }

}
