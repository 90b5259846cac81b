/*
 * Lets a caller request cancellation and ask whether it happened.
 */
package tasks;

public interface Cancellable {
    boolean cancel();

    boolean isCancelled();
}
