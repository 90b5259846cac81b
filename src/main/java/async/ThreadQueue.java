package async;

import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;

/**
 * Work queued for one thread while that thread waits in tasks.Task.get: the waiting thread runs
 * it, and sleeps on semaphore when the queue is empty. waiter is the lock it waits for.
 */
public class ThreadQueue extends LinkedList<Runnable> {

    /** One queue per thread; a thread that ends lets its queue go. */
    public static final WeakHashMap<Thread, ThreadQueue> threadQueues = new WeakHashMap<>();

    public AsyncSemaphore waiter;
    public final Semaphore semaphore = new Semaphore(0);

    public static ThreadQueue forThread(Thread thread) {
        synchronized (threadQueues) {
            ThreadQueue queue = threadQueues.get(thread);
            if (queue == null) {
                queue = new ThreadQueue();
                threadQueues.put(thread, queue);
            }
            return queue;
        }
    }

    /** Queues the work and wakes the waiting thread. */
    @Override
    public boolean add(Runnable runnable) {
        synchronized (this) {
            super.add(runnable);
        }
        semaphore.release();
        return true;
    }

    /** The next queued work, or null when there is none. */
    @Override
    public Runnable remove() {
        synchronized (this) {
            return isEmpty() ? null : super.remove();
        }
    }
}
