/*
 * Receives the exception reported by an operation that failed.
 */
package tasks;

public interface ExceptionCallback {
    void onError(Exception e);
}
