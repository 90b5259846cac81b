package com.jalbebex.android.app.ui.account;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

/**
 * Row actions of the event lists (event_list_item, generic_event_list_item): the bindings call
 * these on the screen that shows the list.
 */
public interface AccountInfo {
    void onEventFullScreen(DeviceEventList.Events event);

    void onEventDelete(DeviceEventList.Events event, int position);

    void onEventDownload(DeviceEventList.Events event);

    void onEventShare(DeviceEventList.Events event);
}
