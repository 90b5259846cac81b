/*
 * Queues ORBConnectTask work and hands it to a shared thread pool from one scheduler thread.
 * addTask wraps each task in a QueuedTask and puts it on a blocking queue. A dispatch runnable,
 * run every 10 ms, polls that queue, records the wrapper in runningTasks under its key and
 * executes it on the pool. When a wrapper finishes, its listener removes that key. If nothing
 * arrives for over 30 seconds, every remaining key is cleared, which also resets the count that
 * pollNextTask throttles on.
 */
package com.zenvivio.m2m;

import android.util.ArrayMap;

import com.zenvivio.liborbwebiot.request.ThreadPools;

import java.lang.ref.WeakReference;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class M2MTaskQueue {
    private ScheduledExecutorService scheduler = null;
    private final BlockingQueue<QueuedTask> pendingQueue = new LinkedBlockingQueue<>();
    private final ArrayMap<String, Runnable> runningTasks = new ArrayMap<>();
    private long lastCheckTime = System.currentTimeMillis();

    private static M2MTaskQueue instance;

    private M2MTaskQueue() {
    }

    /**
     * Each call also makes sure the scheduler is running, so the first call starts dispatching.
     */
    public static M2MTaskQueue getInstance() {
        if (instance == null) {
            instance = new M2MTaskQueue();
        }
        instance.startScheduler();
        return instance;
    }

    /**
     * The scheduler has a single thread, so runs never overlap. A run that sleeps or waits in poll
     * delays the next one. Any exception from polling is swallowed and handled like an empty poll.
     */
    private Runnable dispatchTask = new Runnable() {
        @Override
        public void run() {
            QueuedTask queuedTask = null;
            try {
                queuedTask = pollNextTask();
            } catch (Exception e) {
            }
            if (queuedTask != null) {
                ThreadPoolExecutor pool = ThreadPools.getExecutor();
                Runnable runnable = newTaskRunnable(queuedTask);
                // The entry is stored before execute. Otherwise a fast task could finish and
                // remove its key before the put, leaving a stale entry behind.
                synchronized (runningTasks) {
                    runningTasks.put(queuedTask.key, runnable);
                    logDebug(queuedTask.key, " Queue add task " + runningTasks.size());
                }
                pool.execute(runnable);
            } else {
                // Example: the last dispatch was at t=0 and an empty poll ends at t=31 s, so every
                // key is swept. On the following empty run the map is empty, so lastCheckTime is
                // refreshed.
                if (System.currentTimeMillis() - lastCheckTime <= 30 * 1000) {
                    return;
                }
                Set<String> keys;
                synchronized (runningTasks) {
                    // A copy is iterated so removeTaskByKey can take the lock for each key without
                    // touching the live key set.
                    keys = new HashSet<>(runningTasks.keySet());
                }
                int size = keys.size();
                if (size > 0) {
                    logDebug("M2MQueue", "ckeck old key " + size);
                    for (String key : keys) {
                        removeTaskByKey(key);
                    }
                    return;
                }
            }
            lastCheckTime = System.currentTimeMillis();
        }
    };

    public void addTask(String tag, ORBConnectTask task) {
        QueuedTask queuedTask = new QueuedTask(tag, task, taskListener);
        try {
            pendingQueue.put(queuedTask);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private QueuedTask pollNextTask() throws InterruptedException {
        // The size is read without the lock. Example: 20 running gives 20-14=6, so the thread
        // sleeps 3000 ms. 16 running gives a 1000 ms sleep, and 15 or fewer gives no sleep.
        int runningTaskSize = runningTasks.size();
        // Throttle when too many tasks are running
        if (runningTaskSize > 15) {
            runningTaskSize -= 14;
            Thread.sleep(500 * runningTaskSize);
        }
        // Returns null if nothing arrives within 3 seconds.
        return pendingQueue.poll(3000, TimeUnit.MILLISECONDS);
    }

    private void startScheduler() {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // No initial delay and a 10 ms period. With fixed rate, runs that fall behind execute
            // back to back.
            scheduler.scheduleAtFixedRate(dispatchTask, 0, 10, TimeUnit.MILLISECONDS);
        }
    }

    public static void logDebug(String tag, String s) {
        log(tag, s);
    }

    private Runnable newTaskRunnable(final QueuedTask queuedTask) {
        return new Runnable() {
            @Override
            public void run() {
                // If executeTask throws, finishTask is skipped and the key stays until the
                // 30-second sweep.
                QueuedTask.executeTask(queuedTask);
                QueuedTask.finishTask(queuedTask);
            }
        };
    }

    private final TaskListener taskListener = new TaskListener() {
        @Override
        public void onTaskStarted(QueuedTask task) {
        }

        @Override
        public void onTaskFinished(QueuedTask task) {
            removeTaskByKey(task.key);
        }
    };

    /**
     * A missing key is ignored, so the sweep and a finishing task can both remove the same key
     * without harm.
     */
    private void removeTaskByKey(String key) {
        synchronized (runningTasks) {
            try {
                Runnable runnable = runningTasks.get(key);
                if (runnable != null) {
                    runnable = runningTasks.remove(key);
                    if (runnable != null)
                        log(key, " Queue del task " + runningTasks.size());
                }
            } catch (ConcurrentModificationException e) {
                log(key, "Exception " + e.toString());
            }
        }
    }

    public static class QueuedTask {
        private final String tag;
        public final String key;
        /**
         * Held weakly, so a queued wrapper does not keep its task alive. A collected task is
         * simply skipped.
         */
        private WeakReference<ORBConnectTask> taskRef;
        private TaskListener listener;

        public QueuedTask(String tag, ORBConnectTask task, TaskListener listener) {
            taskRef = new WeakReference<>(task);
            this.tag = tag;
            // hashCode is Object's identity hash here, so wrappers sharing a tag usually get
            // distinct keys.
            key = tag + "- " + hashCode();
            this.listener = listener;
        }

        private void execute() {
            if (listener != null) listener.onTaskStarted(this);
            ORBConnectTask task = taskRef.get();
            if (task == null) {
                taskRef = null;
                return;
            }
            // Cancellation is checked before and after startTask. A task canceled while running
            // never reaches its m2mListener.
            if (task.mCanceled) {
                logDebug(tag, "Queue task is canceled");
                return;
            }

            boolean hasResult = task.startTask();
            if (task.mCanceled) {
                logDebug(tag, "Queue task is canceled");
                return;
            }
            // The listener is told only when startTask reports a result.
            if (hasResult) {
                if (task.m2mListener != null)
                    task.m2mListener.onComplete(task.mErrorcode);
                else
                    logDebug(tag, "Listener null , m2m error code = " + task.mErrorcode);
            }
        }

        private void finish() {
            if (listener != null) {
                listener.onTaskFinished(this);
            }
            taskRef = null;
        }

        public static void executeTask(QueuedTask task) {
            task.execute();
        }

        public static void finishTask(QueuedTask task) {
            task.finish();
        }
    }

    public interface TaskListener {
        void onTaskStarted(QueuedTask task);

        void onTaskFinished(QueuedTask task);
    }

    // Logging is disabled
    private static void log(String tag, String s) {
    }
}
