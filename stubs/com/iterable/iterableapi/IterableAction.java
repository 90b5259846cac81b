// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. An action named by a message, with its data.
package com.iterable.iterableapi;

public class IterableAction {
    private final String type;
    private final String data;

    public IterableAction(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
