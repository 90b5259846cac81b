// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. Where an action was started.
package com.iterable.iterableapi;

public enum IterableActionSource {
    PUSH,
    APP_LINK,
    IN_APP
}
