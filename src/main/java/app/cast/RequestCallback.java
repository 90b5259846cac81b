/*
 * Receives a tracked request's outcome, keyed by request id: completion with a status and data, or
 * a timeout.
 */
package app.cast;

public interface RequestCallback {
    void onComplete(long requestId, int statusCode, Object data);

    void onTimeout(long requestId);
}
