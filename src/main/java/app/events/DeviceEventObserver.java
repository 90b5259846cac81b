/*
 * Takes only the first event group of a successful (status 200) device event response. For each
 * entry in that group with a non-empty file path or image, it logs the group's alert message and
 * posts an AddEventRunnable to the fragment's activity. Null responses, a null event response and
 * empty lists are ignored without logging.
 */
package app.events;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.List;

import logging.AppLogger;

public class DeviceEventObserver implements Observer {

    public final EventListFragment fragment;

    public DeviceEventObserver(EventListFragment eventListFragment) {
        this.fragment = eventListFragment;
    }

    @Override
    public void onChanged(Object obj) {
        DeviceEventList deviceEventList = (DeviceEventList) obj;
        if (deviceEventList != null && deviceEventList.getDeviceEventResponse() != null && deviceEventList.getStatus() == 200) {
            List<DeviceEventList.Events> eventResponse = deviceEventList.getDeviceEventResponse().getEventResponse();
            if (eventResponse != null && eventResponse.size() > 0) {
                DeviceEventList.Events events = eventResponse.get(0);
                // A runnable is posted per qualifying entry and each carries the whole group, e.g.
                // a group whose three entries all have images posts three additions of the same
                // group.
                for (DeviceEventList.EventData eventData : events.getEventDataList()) {
                    if ((eventData.getFilePath() != null && eventData.getFilePath().length() > 0) || (eventData.getImage() != null && eventData.getImage().length() > 0)) {
                        StringBuilder builder = new StringBuilder("motion event fetched..");
                        builder.append(events.getAlertMessage());
                        AppLogger.logger.log(builder.toString(), new Object[0]);
                        // getActivity returns null when the fragment is not attached, in which
                        // case the entry is logged but nothing is added.
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new AddEventRunnable(this, events));
                        }
                    }
                }
            }
        }
    }
}
