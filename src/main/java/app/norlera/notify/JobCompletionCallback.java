package app.norlera.notify;

/**
 * Called by a reminder notifier once its asynchronous work for a scheduled job is done, so the job
 * service can finish the job.
 */
public interface JobCompletionCallback {
    void onComplete();
}
