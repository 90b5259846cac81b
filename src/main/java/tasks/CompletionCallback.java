/*
 * Receives the outcome of an operation as an exception and a result.
 */
package tasks;

public interface CompletionCallback<T> {
    void onCompleted(Exception e, T result);
}
