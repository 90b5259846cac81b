/*
 * Schedules and cancels a persisted JobScheduler job for SleepProgressJobService. The job id is
 * the widget id plus 1092 and its extras carry the widget id. Scheduling under an existing id
 * replaces that job, so each widget has at most one pending job.
 */
package app.callara;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.PersistableBundle;
import android.util.Log;

import app.support2.AppContextHolder;

import com.jalbebex.android.app.ui.norlera.widget.callara.SleepProgressJobService;

public class JobSleepScheduler implements SleepScheduler {
    public static JobSleepScheduler instance;
    public final String tag = JobSleepScheduler.class.getName();

    @Override
    public void cancel2(int widgetId) {
        Log.d(this.tag, "Cancelling feeding update scheduler for 1092");
        JobScheduler jobScheduler = (JobScheduler) AppContextHolder.context.getSystemService("jobscheduler");
        // Same id as schedule2, so this removes that widget's pending job; an id with no job is
        // ignored.
        jobScheduler.cancel(widgetId + 1092);
    }

    @Override
    public void schedule2(int widgetId) {
        Log.d(this.tag, "Setting sleep progress update scheduler ");
        ComponentName componentName = new ComponentName(AppContextHolder.context, SleepProgressJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(widgetId + 1092, componentName);
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("selected_sleep_widget_id", widgetId);
        builder.setExtras(persistableBundle);
        // Persisting keeps the job across reboots, which JobScheduler allows only with the
        // RECEIVE_BOOT_COMPLETED permission.
        builder.setPersisted(true);
        // Network type 1 means any network must be available. Equal minimum latency and deadline
        // of 300000 ms put the run five minutes from now.
        builder.setRequiredNetworkType(1);
        builder.setMinimumLatency(300000);
        builder.setOverrideDeadline(300000);
        ((JobScheduler) AppContextHolder.context.getSystemService("jobscheduler")).schedule(builder.build());
    }
}
