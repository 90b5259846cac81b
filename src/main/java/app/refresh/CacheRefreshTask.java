/*
 * Runs one refresh cycle on the holder's cache. It submits a ScheduledJob with a one-day interval
 * to the cache's executor, calls scheduleRefresh, then starts a load using the same interval. It
 * calls scheduleRefresh again only if that load succeeds.
 */
package app.refresh;

import androidx.annotation.NonNull;

import tasks.FailureListener;
import tasks.GeofenceTask;
import tasks.TaskUtil;

import settings.Executors2;
import settings.ScheduledWork;

import jobs.ScheduledJob;

public class CacheRefreshTask implements Runnable {

    public final CacheConfig holder;

    public CacheRefreshTask(CacheConfig holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ScheduledWork.Builder builder = new ScheduledWork.Builder();
        // 86,400 seconds is one day. The same value is passed to the load below.
        builder.setIntervalSeconds(86400L);
        ScheduledWork work = new ScheduledWork(builder, null);
        TaskUtil.submit(
                holder.cache.executor,
                new ScheduledJob(
                        holder.cache,
                        work));
        holder.cache.scheduleRefresh();

        holder.cache.loader.load(86400L)
                .continueWith(Executors2.INSTANCE)
                .addCompleteListener(
                        new FailureListener<Void>() {
                            @Override
                            public void onComplete(@NonNull GeofenceTask<Void> task) {
                                // After a failed load, only the earlier scheduleRefresh call has
                                // run. The listener executes on Executors2.INSTANCE.
                                if (task.isSuccessful()) {
                                    holder.cache.scheduleRefresh();
                                }
                            }
                        });
    }
}
