/*
 * Pairs a SessionCallback with the Session class it accepts. SessionManagerListenerStub reads both
 * fields to filter incoming session events and forward them.
 */
package cast.framework;

import androidx.annotation.NonNull;

public final class ListenerAdapter<T extends Session> extends SessionManagerListenerStub {
    public final SessionCallback<T> callback;
    public final Class<T> type;

    public ListenerAdapter(@NonNull SessionCallback<T> sessionCallback, @NonNull Class<T> cls) {
        this.callback = sessionCallback;
        this.type = cls;
    }
}
