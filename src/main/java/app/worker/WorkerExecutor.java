/*
 * Interface for running a Task and returning its result, marked @WorkerThread for use off the main
 * thread.
 */
package app.worker;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerExecutor {
    <T> T runOnWorker(Task<T> task);

    interface Task<T> {
        T execute();
    }
}
