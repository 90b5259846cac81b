/*
 * Applies one fetched page of events to EventListFragment, removing itself from the LiveData on
 * the first value. A null or non-200 response is handled as a failure. Otherwise the page is
 * stored, the page bounds and empty flag are updated, the page is added to loadedEvents, and it is
 * passed to the adapter with the current page index. Both paths turn off the loading, load-more
 * and pull-to-refresh indicators, and both finish by copying endOfList into the adapter's
 * hasFilterResults.
 */
package app.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.List;

import logging.AppLogger;

public class EventResponseObserver implements Observer {

    public final LiveData liveData;
    public final EventListFragment fragment;

    public EventResponseObserver(EventListFragment eventListFragment, LiveData liveData) {
        this.fragment = eventListFragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object obj) {
        DeviceEventList deviceEventList = (DeviceEventList) obj;
        this.liveData.removeObserver(this);
        if (deviceEventList == null || deviceEventList.getStatus() != 200) {
            Object[] args = new Object[0];
            AppLogger.logger.log("error in fetching events:response empty", args);
            // After a failure the empty state is shown only if the adapter is empty, so an error
            // while loading a later page keeps the events already shown.
            if (this.fragment.eventAdapter.getItemCount() == 0) {
                this.fragment.isEmptyState.setValue(Boolean.TRUE);
            }
            this.fragment.isLoading.setValue(Boolean.FALSE);
            this.fragment.isLoadingMore.setValue(Boolean.FALSE);
            this.fragment.swipeRefreshLayout.setEnabled(true);
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        } else {
            Object[] args = new Object[0];
            StringBuilder builder = new StringBuilder("event resp:");
            builder.append(deviceEventList.getDeviceEventResponse());
            AppLogger.logger.log(builder.toString(), args);
            this.fragment.isLoading.setValue(Boolean.FALSE);
            this.fragment.isLoadingMore.setValue(Boolean.FALSE);
            this.fragment.swipeRefreshLayout.setEnabled(true);
            this.fragment.swipeRefreshLayout.setRefreshing(false);
            // eventList is replaced by this page rather than appended to; pages accumulate in
            // loadedEvents below.
            this.fragment.eventList = deviceEventList.getDeviceEventResponse().getEventResponse();
            EventListFragment eventListFragment = this.fragment;
            List<DeviceEventList.Events> list = eventListFragment.eventList;
            if (list != null) {
                eventListFragment.maxPageCount = deviceEventList.getDeviceEventResponse().getTotalPages();
                EventListFragment eventListFragment2 = this.fragment;
                // pageIndex counts from zero against a total page count: with maxPageCount 3,
                // pageIndex 2 or more sets endOfList.
                if (eventListFragment2.pageIndex >= eventListFragment2.maxPageCount - 1) {
                    eventListFragment2.endOfList = true;
                }
                // An empty page counts as empty state only if the adapter also holds nothing, e.g.
                // an empty third page after two full ones leaves isEmptyState false.
                if (list.size() == 0 && this.fragment.eventAdapter.getItemCount() == 0) {
                    this.fragment.isEmptyState.setValue(Boolean.TRUE);
                } else {
                    this.fragment.isEmptyState.setValue(Boolean.FALSE);
                }
                this.fragment.loadedEvents.addAll(this.fragment.eventList);
            }
            EventListFragment eventListFragment3 = this.fragment;
            // setEvents is called even when the page list is null, and receives that null together
            // with the current pageIndex.
            eventListFragment3.eventAdapter.setEvents(eventListFragment3.eventList, eventListFragment3.pageIndex);
        }
        EventListFragment eventListFragment4 = this.fragment;
        // Runs after both paths, so after a failure the adapter gets whatever endOfList value was
        // already set.
        eventListFragment4.eventAdapter.hasFilterResults = eventListFragment4.endOfList;
    }
}
