// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. Handles a custom action from a message; answers whether it did.
package com.iterable.iterableapi;

public interface IterableCustomActionHandler {
    boolean handleIterableCustomAction(IterableAction action, IterableActionContext actionContext);
}
