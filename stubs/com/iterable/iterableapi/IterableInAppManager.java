// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. It holds the in-app messages that have arrived (none do here).
package com.iterable.iterableapi;

import java.util.ArrayList;
import java.util.List;

public class IterableInAppManager {
    private final List<IterableInAppMessage> messages = new ArrayList<>();

    public synchronized List<IterableInAppMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized void showMessage(IterableInAppMessage message, boolean consume,
            IterableHelper.IterableUrlCallback clickCallback, IterableInAppLocation location) {
        if (consume) {
            messages.remove(message);
        }
    }

    public synchronized void removeMessage(IterableInAppMessage message) {
        messages.remove(message);
    }
}
