/*
 * Runnable that adds one device event to the owning EventsFragment's eventsAdapter and then clears
 * that fragment's regIdArg and eventIdArg, so both arguments are reset right after the add.
 */
package com.jalbebex.android.app.ui.dashboard;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

public class EventDispatchRunnable implements Runnable {
    public final EventsFragment owner;
    public final DeviceEventList.Events event;

    public EventDispatchRunnable(
        EventsFragment owner, DeviceEventList.Events event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        owner.eventsAdapter.addEvent(event);
        owner.regIdArg = null;
        owner.eventIdArg = null;
    }
}
