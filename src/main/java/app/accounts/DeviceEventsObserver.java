/*
 * Handles the result of a device events fetch for DevicesFragment. A valid result fills
 * eventsByDevice with one event per registration id, passes the map to the adapter, and stamps the
 * fetch time in preferences. A null result, a missing body or a status other than 200 makes the
 * fragment subscribe again instead.
 */
package app.accounts;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

/**
 * DeviceEvents Api Observer.
 */
public class DeviceEventsObserver implements Observer<DeviceEventList> {

    public final DevicesFragment devicesFragment;

    public DeviceEventsObserver(DevicesFragment devicesFragment) {
        this.devicesFragment = devicesFragment;
    }

    @Override
    public void onChanged(DeviceEventList deviceEventList) {
        // Each of these three conditions counts as a failed fetch and triggers a new subscription.
        // No data is changed.
        if (deviceEventList == null || deviceEventList.getDeviceEventResponse() == null || deviceEventList.getStatus() != 200) {
            devicesFragment.subscribeDeviceEvents();
            return;
        }
        AppLogger.logger.info("Fetch event Status:" + deviceEventList.getStatus());
        List<DeviceEventList.Events> events = deviceEventList.getDeviceEventResponse().getEventResponse();
        // With no events or no devices, nothing is stored and the fetch time is not updated.
        if (events != null && events.size() > 0 && (devicesFragment.devices != null && devicesFragment.devices.size() != 0)) {
            ArrayList<String> eventKeys = new ArrayList<>();
            // loop through and put it into hashmap by registration number.
            for (DeviceEventList.Events event : events) {
                // Only the first event seen for each id in this list is stored, and it replaces
                // any entry left from an earlier fetch.
                if (!eventKeys.contains(event.getDeviceRegistrationID())) {
                    devicesFragment.eventsByDevice.put(event.getDeviceRegistrationID(), event);
                    eventKeys.add(event.getDeviceRegistrationID());
                }
                // The loop stops when the number of distinct ids equals the device count. For
                // example, with 3 devices it breaks after the third new id, even if events remain.
                if (eventKeys.size() == devicesFragment.devices.size()) {
                    break;
                }
            }
            // The map is always kept on the fragment, but the adapter gets it only while it exists
            // and the fragment is attached.
            if (devicesFragment.adapter != null && devicesFragment.isAdded()) {
                devicesFragment.adapter.setEventsMap(devicesFragment.eventsByDevice);
            }
            devicesFragment.preferences.editor.prefsEditor.putLong("last_event_fetch_time", System.currentTimeMillis());
            devicesFragment.preferences.editor.commit();
        }

    }
}
