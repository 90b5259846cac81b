// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. Where an in-app message is shown.
package com.iterable.iterableapi;

public enum IterableInAppLocation {
    IN_APP,
    INBOX
}
