/*
 * Keeps the config container read from storage as one shared task, so concurrent callers reuse a
 * single read. getCachedTask starts a read on the executor only when there is no task or the last
 * one completed without success. putAndCache runs a ScheduledJob and chains a cache-update
 * continuation after it. awaitTask lets a caller block on any such task with a timeout.
 */
package remoteconfig.cache;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jobs.ScheduledJob;

import tasks.GeofenceTask;
import tasks.OnCanceledListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.TaskUtil;

@AnyThread
public class ConfigCacheClient {

    /**
     * Per-key instances; any access must hold the class lock.
     */
    @GuardedBy("ConfigCacheClient.class")
    public static final Map<String, ConfigCacheClient> instances = new HashMap<>();
    /**
     * Runs listeners on whichever thread completes the task, so releasing awaitTask needs no extra
     * thread.
     */
    public static final Executor directExecutor = Runnable::run;

    public final ExecutorService executor;

    public final ConfigStorageClient storage;

    /**
     * Null until the first read; guarded by the instance lock that getCachedTask holds.
     */
    @GuardedBy("this")
    @Nullable
    public GeofenceTask<ConfigContainer> cachedTask;

    public ConfigCacheClient(ExecutorService executorService, ConfigStorageClient configStorageClient) {
        this.executor = executorService;
        this.storage = configStorageClient;
        this.cachedTask = null;
    }

    public static <TResult> TResult awaitTask(GeofenceTask<TResult> task, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        BlockingListener<TResult> blockingListener = new BlockingListener<>();
        Executor executor = directExecutor;
        task.addOnSuccessListener(executor, blockingListener);
        task.addOnFailureListener(executor, blockingListener);
        task.addOnCanceledListener(executor, blockingListener);
        // Any of the three outcomes counts the latch down; if none does within the timeout, the
        // task is still pending.
        if (!blockingListener.latch.await(timeout, timeUnit)) {
            throw new TimeoutException("Task await timed out.");
        }
        if (task.isSuccessful()) {
            return (TResult) task.getResult();
        }
        // Reached on failure and on cancellation, since neither is successful.
        throw new ExecutionException(task.getException());
    }

    public synchronized GeofenceTask<ConfigContainer> getCachedTask() {
        GeofenceTask<ConfigContainer> task = this.cachedTask;
        // A pending or successful task is reused; a failed or canceled one triggers a fresh read,
        // so one failure does not stick.
        if (task == null || (task.isComplete() && !this.cachedTask.isSuccessful())) {
            ExecutorService executor = this.executor;
            ConfigStorageClient storage = this.storage;
            this.cachedTask = TaskUtil.call(executor, storage::read);
        }
        return this.cachedTask;
    }

    public GeofenceTask<ConfigContainer> putAndCache(ConfigContainer configContainer) {
        // The continuation is attached with onSuccessTask on the same executor, after the task
        // running the ScheduledJob.
        return TaskUtil.call(this.executor, new ScheduledJob(this, configContainer)).onSuccessTask(this.executor, new CacheUpdateContinuation(this, true, configContainer));
    }

    // Releases its latch once the task finishes, whether it succeeded, failed or was canceled.
    public static class BlockingListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        public final CountDownLatch latch;

        private BlockingListener() {
            this.latch = new CountDownLatch(1);
        }

        @Override
        public void onFailure(@NonNull Exception exception) {
            this.latch.countDown();
        }

        @Override
        public void onCanceled() {
            this.latch.countDown();
        }

        @Override
        public void onSuccess(TResult result) {
            this.latch.countDown();
        }
    }
}
