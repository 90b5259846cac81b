/*
 * Maps a value straight to a result, for synchronous chaining steps.
 */
package tasks;

public interface SyncThen<T, F> {
    T then(final F param);
}
