package app.event;

import com.jalbebex.android.app.ui.account.AccountInfo;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

/**
 * Row actions of the event lists (event_list_item, generic_event_list_item), handed by
 * EventListAdapter to its rows; the row bindings hold them as their AccountInfo variable.
 */
public interface EventAdapterCallbacks extends AccountInfo {
    void onEventFullScreen(DeviceEventList.Events event);

    void onEventDelete(DeviceEventList.Events event, int position);

    void onEventDownload(DeviceEventList.Events event);

    void onEventShare(DeviceEventList.Events event);
}
