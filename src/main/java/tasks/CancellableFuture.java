package tasks;

import java.util.concurrent.Future;

/**
 * Joins the no-argument cancel with Future, so a Task serves both contracts.
 */
public interface CancellableFuture<T> extends Cancellable, Future<T> {
    /**
     * Called once with the outcome; Task.chainTask chains a future that is not a Task through it.
     */
    void addCompletion(CompletionCallback<T> completionCallback);
}
