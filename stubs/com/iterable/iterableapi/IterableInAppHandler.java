// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. Decides whether an arriving in-app message is shown.
package com.iterable.iterableapi;

public interface IterableInAppHandler {
    InAppResponse onNewInApp(IterableInAppMessage message);

    enum InAppResponse {
        SHOW,
        SKIP
    }
}
