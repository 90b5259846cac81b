/*
 * Implements a future whose outcome (a result, an exception, or a cancellation) is set once, then
 * delivered to one registered callback and to any threads blocked in get(). Completion and
 * cancellation update the fields under the task's monitor, take the pending callback, and dispatch
 * it outside the monitor. dispatch runs callbacks in a loop over a shared CompletionState, so a
 * chain of tasks completing one another runs in that loop instead of nesting calls. A blocked
 * get() runs work queued for its own thread while it waits, and releaseWaiters wakes it through
 * the lock registered on that thread's ThreadQueue.
 */
package tasks;

import app.dispatch.CallbackDispatcher;

import async.AsyncSemaphore;
import async.CallbackAdapter;
import async.ThreadQueue;

import chain.FutureChainCallback;

import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Task<T> extends AbstractCancellable implements CancellableFuture<T> {
    public static final int NO_FLAGS = 0;
    /**
     * Created lazily by the first get() that has to wait; releaseWaiters releases it and then sets
     * it back to null.
     */
    public AsyncSemaphore lock;
    /**
     * Holds at most one callback: each setCallback replaces the previous one, and takeCallback
     * clears it so it runs at most once.
     */
    public Callback<T> callback;
    public Exception exception;
    public T result;
    /**
     * When true, dispatch drops every callback, so cancelTask(true) cancels without notifying the
     * registered callback.
     */
    public boolean cancelRequested;

    public Task() {
    }

    /**
     * Builds an already completed task; a callback added later is dispatched at once by
     * setCallback.
     */
    public Task(T result) {

        completeWith(null, result, null);
    }

    /**
     * Marks the task as completed. Any waiters will be immediately signalled, and get()
     * will return null.
     *
     * @return Returns false if the task is already completed or cancelled.
     */
    @Override
    public boolean complete() {
        return setResult(null);
    }

    /**
     * mayInterruptIfRunning is ignored and no thread is interrupted.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return cancel();
    }

    /**
     * If super.cancel() refuses, nothing is changed and false is returned, so a finished task
     * keeps its outcome.
     */
    public final boolean cancelTask(final boolean cancelRequested) {
        if (!super.cancel()) {
            return false;
        }

        Callback<T> callback;
        synchronized (this) {
            // Waiters woken below read this exception, so get() throws an ExecutionException
            // wrapping a CancellationException.
            this.exception = new CancellationException();

            this.releaseWaiters();

            callback = this.takeCallback();
            // Set after the callback is taken; when true, the dispatch below drops that callback.
            this.cancelRequested = cancelRequested;
        }

        // Dispatched outside the monitor so the callback does not run while holding this task's
        // lock.
        this.dispatch(null, callback);
        return true;
    }

    /**
     * Cancels this task. Any waiters will be notified of the cancellation.
     *
     * @return Returns false if this task has already been marked as complete.
     */
    @Override
    public boolean cancel() {
        // Passes the current flag, so a plain cancel notifies the callback unless cancelRequested
        // was already set.
        return cancelTask(this.cancelRequested);
    }

    /**
     * The returned task cancels through this one; this task's completion goes to a
     * CallbackDispatcher holding the new task and onError, replacing any callback already on this
     * task.
     */
    public CancellableFuture<T> then(final ExceptionCallback onError) {
        CallbackAdapter adapter = new CallbackAdapter(onError);
        Task<T> task = new Task<T>();
        task.setCancelCallback(this);
        setCallback(null, new CallbackDispatcher(task, adapter));
        return task;
    }

    /**
     * A set exception wins over any result, including the one stored by setResultException.
     */
    public final T getResult() throws ExecutionException {
        if (this.exception != null) {
            throw new ExecutionException(this.exception);
        }
        return this.result;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        AsyncSemaphore lock;
        // The fast path returns under the monitor; otherwise the lock is created here, so
        // releaseWaiters has work only when some get() has waited.
        synchronized (this) {
            if (this.isCancelled() || this.isDone()) {
                return this.getResult();
            }
            if (this.lock == null) {
                this.lock = new AsyncSemaphore();
            }

            lock = this.lock;
        }
        ThreadQueue threadQueue = ThreadQueue.forThread(Thread.currentThread());
        // Saved and restored in finally so a nested get() made from queued work restores the outer
        // waiter on the same thread.
        AsyncSemaphore previousWaiter = threadQueue.waiter;
        threadQueue.waiter = lock;
        Semaphore queueSemaphore = threadQueue.semaphore;
        try {
            // A permit here means releaseWaiters has already run for this lock.
            if (!lock.semaphore.tryAcquire()) {
                // run work queued for this thread while waiting for the result
                while (true) {
                    Runnable runnable = threadQueue.remove();
                    if (runnable == null) {
                        // Blocks until at least one permit, then takes every other permit
                        // available, so several wakeups are absorbed at once; the lock is then
                        // retried before more work is run.
                        queueSemaphore.acquire(Math.max(1, queueSemaphore.availablePermits()));
                        if (lock.semaphore.tryAcquire()) {
                            break;
                        }
                    } else {
                        runnable.run();
                    }
                }
            }
        } finally {
            threadQueue.waiter = previousWaiter;
        }
        return this.getResult();
    }

    @Override
    public T get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        AsyncSemaphore lock;
        synchronized (this) {
            if (this.isCancelled() || this.isDone()) {
                return this.getResult();
            }
            if (this.lock == null) {
                this.lock = new AsyncSemaphore();
            }
            lock = this.lock;
        }
        // Each wait on the queue semaphore is given the whole timeoutMillis; the elapsed check
        // below ends the loop. With a 2 s timeout, a wakeup at 1.5 s for queued work loops again,
        // while one at 2.1 s without the lock breaks out.
        long timeoutMillis = TimeUnit.MILLISECONDS.convert(timeout, unit);
        ThreadQueue threadQueue = ThreadQueue.forThread(Thread.currentThread());
        AsyncSemaphore previousWaiter = threadQueue.waiter;
        threadQueue.waiter = lock;
        Semaphore queueSemaphore = threadQueue.semaphore;
        boolean acquired;
        try {
            acquired = lock.semaphore.tryAcquire();
            if (!acquired) {
                long start = System.currentTimeMillis();
                // run work queued for this thread while waiting for the result
                while (true) {
                    Runnable runnable = threadQueue.remove();
                    if (runnable == null) {
                        if (!queueSemaphore.tryAcquire(Math.max(1, queueSemaphore.availablePermits()), timeoutMillis, TimeUnit.MILLISECONDS)) {
                            break;
                        }
                        if (lock.semaphore.tryAcquire()) {
                            acquired = true;
                            break;
                        }
                        if (System.currentTimeMillis() - start >= timeoutMillis) {
                            break;
                        }
                    } else {
                        runnable.run();
                    }
                }
            }
        } finally {
            threadQueue.waiter = previousWaiter;
        }
        // Reached when a queue wait timed out, or when a wakeup came after the deadline without
        // the task finishing.
        if (!acquired) {
            throw new TimeoutException();
        }
        return this.getResult();
    }

    public boolean setException(final Exception exception) {
        return completeWith(exception, null, null);
    }

    public boolean setResultException(final Exception exception, final T result) {
        return completeWith(exception, result, null);
    }

    /**
     * super.complete() fails once the task is finished, so the first outcome wins and later calls
     * return false. A non-null state hands the callback to an enclosing dispatch loop instead of
     * running it here.
     */
    public final boolean completeWith(final Exception exception, final T result, final CompletionState state) {
        Callback<T> callback;
        synchronized (this) {
            if (!super.complete()) {
                return false;
            }
            this.result = result;
            this.exception = exception;
            this.releaseWaiters();
            callback = takeCallback();
        }
        dispatch(state, callback);
        return true;
    }

    public boolean setResult(final T result) {
        return completeWith(null, result, null);
    }

    /**
     * A null callback clears any registered one.
     */
    public void addCompletion(final CompletionCallback<T> completionCallback) {
        if (completionCallback == null) {
            this.setCallback(null, null);
            return;
        }
        this.setCallback(null, new CallbackAdapter(completionCallback));
    }

    /**
     * If the task has already finished, the callback is taken and dispatched right away, so
     * registering late still delivers the outcome.
     */
    public void setCallback(final CompletionState completionState, final Callback<T> callback) {
        Callback<T> takeCallback;
        synchronized (this) {
            this.callback = callback;
            if (!this.isDone() && !this.isCancelled()) {
                return;
            }
            // already done, fall through and dispatch
            takeCallback = this.takeCallback();
        }
        this.dispatch(completionState, takeCallback);
    }

    /**
     * Not synchronized itself; the callers shown call it inside synchronized (this).
     */
    public final Callback<T> takeCallback() {
        Callback<T> callback = null;
        callback = this.callback;
        this.callback = null;
        return callback;
    }

    /**
     * With a null state this call creates a CompletionState and runs the loop; with a caller's
     * state it only records callback, exception and result there and returns, leaving the
     * enclosing loop to run it. A callback that completes another task with the same state extends
     * the loop instead of recursing, so stack depth stays flat along a chain.
     */
    public final void dispatch(final CompletionState i_completionState, final Callback<T> callback) {

        CompletionState completionState;
        if (this.cancelRequested) {
            return;
        }
        if (callback == null) {
            return;
        }
        boolean headRecusion = false;

        if (i_completionState == null) {
            headRecusion = true;
            completionState = new CompletionState();
        } else {
            completionState = i_completionState;
        }

        // The state holds one pending callback; a second record before the loop reads it
        // overwrites the first.
        completionState.callback = callback;
        completionState.exception = this.exception;
        completionState.result = this.result;
        if (!headRecusion) {
            return;
        }

        while (true) {
            final Callback<T> tmpCallback = completionState.callback;
            if (tmpCallback == null) {
                return;
            }
            final Exception exception = completionState.exception;
            final T result = (T) completionState.result;
            // Cleared before the call so the loop ends unless onComplete records a new callback in
            // this state.
            completionState.callback = null;
            completionState.exception = null;
            completionState.result = null;
            tmpCallback.onComplete(exception, result, completionState);
        }
    }

    public void releaseWaiters() {
        // Releases one permit on the lock, then wakes every thread whose queue waits on this lock
        // so it retries that permit. Clearing the field lets later get() calls find the task done
        // without it.
        AsyncSemaphore lock = this.lock;
        if (lock != null) {
            lock.semaphore.release();
            WeakHashMap<Thread, ThreadQueue> threadQueues = ThreadQueue.threadQueues;
            // Synchronized on the shared map because every thread's queue is registered there.
            synchronized (threadQueues) {
                for (ThreadQueue threadQueue : threadQueues.values()) {
                    if (threadQueue.waiter == lock) {
                        threadQueue.semaphore.release();
                    }
                }
            }
            this.lock = null;
        }
    }

    public CancellableFuture<T> thenTask(final ForwardingCallback forwardingCallback) {
        // Like then: the returned task cancels through this one, and the dispatcher replaces this
        // task's single callback.
        Task<T> task = new Task<T>();
        task.setCancelCallback(this);
        setCallback(null, new CallbackDispatcher(forwardingCallback, task));
        return task;
    }

    public <R> CancellableFuture<R> thenAsync(final AsyncThen<R, T> asyncOnSuccess) {
        Task<R> task = new Task<R>();
        task.setCancelCallback(this);
        setCallback(null, new CallbackDispatcher(task, asyncOnSuccess));
        return task;
    }

    public <R> CancellableFuture<R> thenSync(final SyncThen<R, T> onSuccess) {
        // The synchronous step is wrapped in an adapter and passed as an AsyncThen, so it takes
        // the same dispatcher path as thenAsync.
        CallbackAdapter adapter = new CallbackAdapter(onSuccess);
        Task<R> task = new Task<R>();
        task.setCancelCallback(this);
        setCallback(null, new CallbackDispatcher(task, (AsyncThen) adapter));
        return task;
    }

    /**
     * Chains the Future, on completion fills in the Tasks completion with the result
     * This allows chaining Futures and Future chains together (similar to Promises)
     */
    public final CancellableFuture<T> chainTask(final CancellableFuture<T> then, final CompletionState state) {
        // Links then as this task's cancel callback, as then() does for its new task.
        super.setCancelCallback(then);
        Task<T> task = new Task<T>();
        // A Task target gets the dispatcher with the caller's state, so if it is already done its
        // outcome is recorded into the enclosing dispatch loop; other futures are reached only
        // through addCompletion.
        if (then instanceof Task) {
            ((Task<T>) then).setCallback(state, new CallbackDispatcher(this, task));
        } else {
            FutureChainCallback chainCallback = new FutureChainCallback(this, task);
            then.addCompletion(chainCallback);
        }
        return task;
    }

    /**
     * Mutable slot passed through onComplete so nested completions can hand the next callback back
     * to the running loop; raw fields let one instance serve tasks of different result types.
     */
    public static class CompletionState {
        public Exception exception;
        public Callback callback;
        public Object result;
    }

    /**
     * Passing completionState on to a task completed from within lets that task's callback run in
     * the same dispatch loop.
     */
    public interface Callback<T> {
        void onComplete(final Exception e, final T result, final CompletionState completionState);
    }
}
