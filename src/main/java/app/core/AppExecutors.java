/*
 * Holds three executors created once per instance: one background thread that runs tasks one at a
 * time in submission order, a fixed pool of three background threads, and one that hands tasks to
 * the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for background work and for posting to the main thread.
 */
public class AppExecutors {

    public final Executor singleThreadExecutor;

    public final Executor threadPool;

    public final Executor mainThreadExecutor;

    public AppExecutors() {
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        threadPool = Executors.newFixedThreadPool(3);
        mainThreadExecutor = new MainThreadExecutor();
    }

    public static class MainThreadExecutor implements Executor {

        public Handler mainHandler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // Posts to the end of the main looper's queue, so the command runs later on the main
            // thread, even when execute is called from that thread.
            mainHandler.post(command);
        }
    }
}
