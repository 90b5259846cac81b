/*
 * Runs a Runnable on AsyncTask's shared thread pool and returns the started task. If scheduling
 * throws, it logs the stack trace and returns null.
 */
package app.support2;

import android.os.AsyncTask;
import android.util.Log;

import logging.AppLogger;

public class BackgroundTaskRunner {
    public static AsyncTask<Void, Void, Void> execute(final Runnable runnable) {
        // The try covers only creating and starting the task; an exception thrown inside
        // runnable.run() happens on the pool thread and is not caught here.
        try {
            AsyncTask task = new AsyncTask() {
                @Override
                public Object doInBackground(Object[] objArr) {
                    runnable.run();
                    return null;
                }
            };
            return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (Exception e) {
            AppLogger.logger.error(Log.getStackTraceString(e), new Object[0]);
            return null;
        }
    }
}
