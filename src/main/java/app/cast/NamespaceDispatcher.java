/*
 * Delivers one namespace message when run. It looks up the owning session's listener for the
 * namespace and passes it the session's API client, the namespace and the message. If no listener
 * is registered, it logs a debug line instead.
 */
package app.cast;

import app.cast3.AccountComponent;

/**
 * Runnable dispatcher for namespace messages.
 */
public final class NamespaceDispatcher implements Runnable {
    public final CastSession owner;
    public final String namespace;
    public final String message;

    public NamespaceDispatcher(final CastSession owner, final String namespace, final String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        final AccountComponent.AutoLoggingCheck listener;
        // Only the map lookup is locked; the listener itself is called after the lock is released.
        synchronized (owner.namespaceListeners) {
            listener = owner.namespaceListeners.get(namespace);
        }
        if (listener != null) {
            listener.dispatch(owner.apiClient, namespace, message);
        } else {
            CastSession.logger.debug("Discarded message for unknown namespace '%s'", namespace);
        }
    }
}
