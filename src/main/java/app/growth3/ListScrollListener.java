/*
 * Loads the growth list in pages. As the user scrolls near the end of the current window, it
 * widens the fragment's pageSize over the adapter's items, collects stale image ids for the newly
 * exposed slice and asks the fragment to load data. Once the fragment's pendingRefresh flag is
 * set, this listener makes no further loads.
 */
package app.growth3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.growth.GrowthEntry;

import java.util.List;
import java.util.UUID;

public class ListScrollListener extends RecyclerView.OnScrollListener {
    public final GrowthTrackerFragment fragment;
    public final LinearLayoutManager layoutManager;

    public ListScrollListener(GrowthTrackerFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
        // Loading starts only once the last visible position reaches pageSize minus
        // loadMoreOffset. With pageSize 20 and an offset of 5, that is position 15.
        if (this.fragment.pendingRefresh || lastVisibleItemPosition < (fragment.pageSize - fragment.loadMoreOffset)) {
            return;
        }
        List<GrowthEntry> items = fragment.growthAdapter.items;
        // When every item already fits in the current window, nothing is loaded and the else
        // branch stops further loads.
        if (items.size() > fragment.pageSize) {
            // Pages grow by 100. With pageSize 20 and 250 items the end becomes 120; with 80 items
            // it becomes 80 and pendingRefresh stops further loads.
            int pageSize = fragment.pageSize + 100;
            if (items.size() < pageSize) {
                pageSize = items.size();
                fragment.pendingRefresh = true;
            }
            // The slice starts at the old pageSize, so this must run before pageSize is
            // reassigned. Otherwise the slice would be empty.
            List<UUID> removed = fragment.getStaleImageIds(items.subList(fragment.pageSize, pageSize));
            fragment.pageSize = pageSize;
            fragment.loadFeedingData(removed);
        } else
            fragment.pendingRefresh = true;
    }
}
