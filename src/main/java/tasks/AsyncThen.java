/*
 * Maps a value to a cancellable future, for chaining asynchronous steps.
 */
package tasks;

public interface AsyncThen<T, F> {
    CancellableFuture<T> then(final F param);
}
