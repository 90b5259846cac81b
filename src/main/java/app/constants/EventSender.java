package app.constants;

import app.support2.AnalyticsEvent;
import org.greenrobot.eventbus.EventBus;

public final class EventSender {

    /**
     * Wraps both ints in one AnalyticsEvent and posts it on the bus.
     */
    public static void send(int pageName, int eventName, EventBus eventDispatcher){
        eventDispatcher.post(new AnalyticsEvent(pageName,eventName));
    }
}
