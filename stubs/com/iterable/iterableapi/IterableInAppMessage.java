// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. An in-app message, known by its id.
package com.iterable.iterableapi;

public class IterableInAppMessage {
    private final String messageId;

    public IterableInAppMessage(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
