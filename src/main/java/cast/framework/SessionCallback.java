/*
 * Callback contract for session lifecycle events, typed to one Session subclass.
 * SessionManagerListenerStub calls each method from its own transaction code, passing ids, error
 * codes or reasons through unchanged.
 */
package cast.framework;

public interface SessionCallback<T extends Session> {
    void onSessionEnded(T session, int error);

    void onSessionEnding(T session);

    void onSessionResumeFailed(T session, int error);

    void onSessionResumed(T session, boolean wasSuspended);

    void onSessionResuming(T session, String sessionId);

    void onSessionStartFailed(T session, int error);

    void onSessionStarted(T session, String sessionId);

    void onSessionStarting(T session);

    void onSessionSuspended(T session, int reason);
}
