/*
 * Loads the next slice of items, 100 at a time, when scrolling nears the end of the current
 * window. It then asks the fragment to refetch images whose links are expired. The fragment's
 * hasLoaded and maxPageSize fields carry the state between scroll events.
 */
package app.dalnolix;

import androidx.recyclerview.widget.RecyclerView;

import app.tracker.sytalio.SytalioEntity;

import java.util.List;
import java.util.UUID;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final SytalioTrackerFragment fragment;

    public PaginationScrollListener(SytalioTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final int lastPosition = fragment.layoutManager.findLastVisibleItemPosition();

        // The check fires once the last visible position is within defaultPageSize of the window
        // end. Example: with maxPageSize 100 and defaultPageSize 20, it fires at position 80. When
        // hasLoaded is set, every later scroll skips it.
        if (!fragment.hasLoaded && lastPosition >= fragment.maxPageSize - fragment.defaultPageSize) {

            final List<SytalioEntity> items = fragment.adapter.items;
            // When no items lie beyond the window, the else branch sets hasLoaded, so no further
            // slices are requested.
            if (items.size() > fragment.maxPageSize) {
                // Pages advance 100 items at a time. Example: with 350 items and maxPageSize 100,
                // the window is 100..200, then 200..300, then 300..350, which also sets hasLoaded.
                int endIndex = fragment.maxPageSize + 100;
                if (items.size() < endIndex) {
                    endIndex = items.size();
                    fragment.hasLoaded = true;
                }
                final List<SytalioEntity> subList = items.subList(fragment.maxPageSize, endIndex);
                final List<UUID> expiredIds = fragment.filterExpiredImageIds(subList);
                // The window end moves before the fetch, so a following onScrolled call sees the
                // new bound and does not request the same slice again.
                fragment.maxPageSize = endIndex;

                fragment.fetchFeedingImages(expiredIds);
            } else {
                fragment.hasLoaded = true;
            }
        }
    }
}
