/*
 * Runs a Runnable on a worker thread through an AsyncTask that only calls run(). It returns the
 * started task, or null after logging if starting it threw.
 */
package app.config;

import android.os.AsyncTask;
import android.util.Log;

import logging.AppLogger;

public class BackgroundRunner {

    public static AsyncTask<Void, Void, Void> runInBackground(final Runnable runnable) {
        try {
            AsyncTask<Void, Void, Void> pipeReaderTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    runnable.run();
                    return null;
                }
            };
            // The shared pool runs this task beside other AsyncTasks instead of queueing it on the
            // serial default executor.
            pipeReaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return pipeReaderTask;
        } catch (final Exception ex) {
            AppLogger.logger.error(Log.getStackTraceString(ex));

        }
        return null;
    }
}
