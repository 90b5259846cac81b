package app.constants;

import app.support2.AnalyticsEvent;
import events.EventDispatcher;

public final class EventSender {

    /**
     * Wraps both ints in one AnalyticsEvent and hands it to the dispatcher.
     */
    public static void send(int pageName, int eventName, EventDispatcher eventDispatcher){
        eventDispatcher.dispatch(new AnalyticsEvent(pageName,eventName));
    }
}
