/*
 * Records the intent of each work item that is enqueued through the platform job scheduler. It
 * then lets Robolectric's scheduler handle the same call as usual.
 */
package app.testing;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/** Robolectric's job scheduler, keeping the work that JobIntentService enqueues (its own drops it). */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class RecordingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    public static final List<Intent> WORK = new ArrayList<>();

    @Override
    @Implementation
    public int enqueue(JobInfo job, JobWorkItem work) {
        // The intent is recorded before delegating, so it is kept whatever the parent does with
        // the work.
        WORK.add(work.getIntent());
        return super.enqueue(job, work);
    }
}
