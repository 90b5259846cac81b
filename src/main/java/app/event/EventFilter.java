/*
 * Narrows the adapter's loaded events to those whose alert type matches a typed constraint, then
 * moves the matches into the adapter's shown list. performFiltering reads allItems, rebuilds
 * filteredItems and returns a copy of it. The Android Filter framework runs performFiltering on a
 * worker thread and publishResults afterwards on the UI thread. publishResults puts that copy into
 * items, refreshes the list and reports an empty result. The filter keeps no state of its own:
 * every list it touches belongs to the adapter passed in.
 */
package app.event;

import android.text.TextUtils;
import android.widget.Filter;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList.Events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventFilter extends Filter {
    /**
     * Owner of allItems, filteredItems and items; the filter reads and writes these lists
     * directly.
     */
    private final EventListAdapter adapter;


    public EventFilter(EventListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    // "41" selects alert type 4 events with a recorded file, "42" those without one
    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        String textSearch = constraint.toString();
        // An empty constraint restores every loaded event, so clearing the search shows the full
        // list again.
        if (textSearch.isEmpty()) {


            adapter.filteredItems.clear();
            adapter.filteredItems.addAll(adapter.allItems);
        } else {
            adapter.filteredItems.clear();
            String[] filterAlert;
            ArrayList<String> filterArr = new ArrayList<>();
            // Comma-separated tokens are each checked against every event, so "1,41" keeps type 1
            // events plus type 4 events with a file. Tokens are compared verbatim, so " 2" with a
            // leading space matches nothing. Each matching token adds the event again, so "4,41"
            // lists a type 4 event that has a file twice.
            if (textSearch.contains(",")) {
                filterAlert = textSearch.split(",");
                List<String> list = new ArrayList<>(Arrays.asList(filterAlert));
                filterArr.clear();
                filterArr = new ArrayList<>(list);
                for (Events event : adapter.allItems) {
                    for (String FilterType : filterArr) {
                        if (FilterType.equals(String.valueOf(event.getAlertType()))) {
                            adapter.filteredItems.add(event);
                        } else if (FilterType.equals(String.valueOf("41")) && event.getAlertType() == 4 && event.getEventDataList() != null && !TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {

                            adapter.filteredItems.add(event);
                        } else if (FilterType.equals(String.valueOf("42")) && event.getAlertType() == 4 && event.getEventDataList() != null && TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {
                            adapter.filteredItems.add(event);
                        }
                    }
                }

            } else {
                // A single token goes through one else-if chain, so each event is added at most
                // once.
                for (Events event : adapter.allItems) {
                    if (textSearch.equals(String.valueOf(event.getAlertType()))) {
                        adapter.filteredItems.add(event);
                    } else if (textSearch.equals(String.valueOf("41")) && event.getAlertType() == 4 && event.getEventDataList() != null && !TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {
                        adapter.filteredItems.add(event);

                    } else if (textSearch.equals(String.valueOf("42")) && event.getAlertType() == 4 && event.getEventDataList() != null && TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {
                        adapter.filteredItems.add(event);
                    }
                }
            }
        }
        FilterResults results = new FilterResults();
        // The result is a copy of filteredItems.
        results.values = new ArrayList<>(adapter.filteredItems);
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // A null result or null values leaves the shown rows empty.
        if (results != null && results.values != null) {
            ArrayList<Events> filteredList = (ArrayList<DeviceEventList.Events>) results.values;
            adapter.items.clear();
            adapter.items.addAll(filteredList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
        // Records that a filter has run; the load-more footer receives this flag when it is bound.
        adapter.hasFilterResults = true;
        if (adapter.items.size() == 0 && adapter.listener != null) {
            adapter.listener.showEmptyState();
        }
    }
}
