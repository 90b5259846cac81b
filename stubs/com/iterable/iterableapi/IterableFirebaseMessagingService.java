// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. The SDK's push service: here it only notes a new push token.
package com.iterable.iterableapi;

public class IterableFirebaseMessagingService {
    public static void handleTokenRefresh() {
        IterableApi.getInstance().registerForPush();
    }
}
