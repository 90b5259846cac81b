package async;

import java.util.concurrent.Semaphore;

/**
 * The lock a thread waiting in tasks.Task.get holds: the task releases one permit when it
 * completes (Task.releaseWaiters).
 */
public class AsyncSemaphore {
    public final Semaphore semaphore = new Semaphore(0);
}
