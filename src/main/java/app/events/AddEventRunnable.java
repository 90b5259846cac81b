/*
 * Posted by DeviceEventObserver onto the activity's UI thread, it appends one fetched event group
 * to the fragment's adapter. It then clears the fragment's motionEventCode so that code is reset
 * after the addition.
 */
package app.events;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

public class AddEventRunnable implements Runnable {

    public final DeviceEventList.Events events;
    public final DeviceEventObserver observer;

    public AddEventRunnable(DeviceEventObserver deviceEventObserver, DeviceEventList.Events events) {
        this.observer = deviceEventObserver;
        this.events = events;
    }

    @Override
    public void run() {
        this.observer.fragment.eventAdapter.addEvent(this.events);
        this.observer.fragment.motionEventCode = null;
    }
}
