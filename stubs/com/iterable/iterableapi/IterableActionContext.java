// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. What an action came with: the action and where it was started.
package com.iterable.iterableapi;

public class IterableActionContext {
    public final IterableAction action;
    public final IterableActionSource source;

    public IterableActionContext(IterableAction action, IterableActionSource source) {
        this.action = action;
        this.source = source;
    }
}
