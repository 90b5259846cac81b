/*
 * Job that reads a profile id from its extras, asks the injected FeedingWidgetHelper to enqueue a
 * feeding data fetch for that id, and reports completion right away.
 */
package com.jalbebex.android.app.ui.norlera.widget;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.support2.AppContextHolder;
import app.norlera.widget.FeedingWidgetHelper;


import javax.inject.Inject;
import dagger.android.AndroidInjection;

public class FeedingWidgetDataUpdateJobService extends JobService {

    @Override
    public void onCreate() {
        AndroidInjection.inject(this); super.onCreate();
    }

    @Inject
    public FeedingWidgetHelper feedingRepository;
    @Override
    public boolean onStartJob(JobParameters params) {

        if (params != null) {
            // A missing extra becomes an empty id rather than null.
            String deviceId = params.getExtras().getString("widget_profile_id_feeding", "");
            feedingRepository.enqueueFeedingDataFetch(AppContextHolder.context, deviceId);
            // Marked finished with no reschedule, since the work here is only enqueued.
            jobFinished(params, false);
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }


}
