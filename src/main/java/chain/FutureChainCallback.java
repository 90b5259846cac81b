package chain;

import java.util.concurrent.CancellationException;

import tasks.CompletionCallback;
import tasks.Task;

/**
 * Completes source with the outcome of the future it was chained to, then passes the result on
 * to next; next gets a CancellationException when source was already completed or cancelled.
 */
public class FutureChainCallback implements CompletionCallback {

    public final Task source;
    public final Task next;

    public FutureChainCallback(Task source, Task next) {
        this.source = source;
        this.next = next;
    }

    @Override
    public void onCompleted(Exception e, Object result) {
        boolean completed = source.completeWith(e, result, null);
        next.completeWith(completed ? e : new CancellationException(), result, null);
    }
}
