/*
 * Job that turns a scheduled run into an action_view_update_progress_sleep broadcast to the widget
 * provider, carrying the widget id taken from the job extras.
 */
package com.jalbebex.android.app.ui.norlera.widget.callara;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;

import app.support2.AppContextHolder;

public class SleepProgressJobService extends JobService
{
    @Override
    public boolean onStartJob(JobParameters params)
    {

        if (params != null) {
            // A missing extra gives 0, which matches no placed widget in the provider.
            int selctedWidgetId = params.getExtras().getInt("selected_sleep_widget_id", 0);
            Context appContext = AppContextHolder.context;
            Intent intent = new Intent(appContext.getApplicationContext(), SleepAppWidgetProviderX4.class);
            intent.setAction("action_view_update_progress_sleep");
            intent.putExtra("selected_sleep_widget_id", selctedWidgetId);
            appContext.sendBroadcast(intent);
            // The broadcast is the whole job, so it is marked finished immediately with no
            // reschedule.
            jobFinished(params, false);
        }

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
