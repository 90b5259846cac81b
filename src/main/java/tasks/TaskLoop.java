package tasks;

import com.jalbebex.android.app.ui.account.AccountCallbackDispatcher;

import java.util.Iterator;

// Starts the future for each item in turn until one can be started; its outcome goes to
// the given task. If none can be started, the task fails with the last error, or with
// "empty list" when there were no items.
public class TaskLoop {
    /**
     * currentLastException is reported if no item starts; callers normally pass null.
     */
    public static <T, F extends Object> void runUntilSuccess(final Iterator<F> iterator, final AsyncThen<T, F> runner, final Task<T> completion, Exception currentLastException) {
        while (iterator.hasNext()) {
            try {
                CancellableFuture<T> future = runner.then(iterator.next());
                ForwardingCallback forwardingCallback = new ForwardingCallback(completion, 0);
                // runner must return a Task, otherwise the cast throws and the item counts as
                // failed.
                CancellableFuture next = ((Task) future).thenTask(forwardingCallback);
                AccountCallbackDispatcher dispatcher = new AccountCallbackDispatcher(iterator, runner, completion);
                ((Task) next).then(dispatcher);
                // The loop stops at the first item that starts, and the remaining items stay in
                // the iterator for the dispatcher.
                return;
            } catch (Exception e) {
                // An item whose start throws is skipped, and its error is kept in case no later
                // item starts.
                currentLastException = e;
            }
        }
        if (currentLastException == null) {
            completion.completeWith(new Exception("empty list"), null, null);
        } else {
            completion.completeWith(currentLastException, null, null);
        }
    }
}
