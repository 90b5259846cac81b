/*
 * Loads profile images for the sleep list in pages while the user scrolls: once the last visible
 * row comes within pageLimit of pageSize, images for the next slice of adapter items are requested
 * and pageSize moves forward. The fragment's imagesLoaded flag stops further checks once no items
 * remain past pageSize.
 */
package app.norlera.sleep;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

import java.util.List;
import java.util.UUID;

public class SleepListScrollListener extends RecyclerView.OnScrollListener {
    public final SleepTrackerDashboardFragment fragment;
    public final LinearLayoutManager layoutManager;

    public SleepListScrollListener(SleepTrackerDashboardFragment sleepTrackerDashboardFragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = sleepTrackerDashboardFragment;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int n, int n2) {
        super.onScrolled(recyclerView, n, n2);
        int lastVisiblePosition = this.layoutManager.findLastVisibleItemPosition();
        SleepTrackerDashboardFragment fragment = this.fragment;
        // Example: pageSize 100 and pageLimit 10 trigger once row 90 becomes visible.
        if (!fragment.imagesLoaded && lastVisiblePosition >= fragment.pageSize - fragment.pageLimit) {
            List<SleepMetaData> items = fragment.sleepAdapter.items;
            int size = items.size();
            int endIndex = fragment.pageSize;
            // Example: pageSize 100 with 130 items gives endIndex 200, which is clamped to 130.
            // Images for items 100..129 load, and imagesLoaded stops further batches.
            if (size > endIndex) {
                // Load images for the next page of up to 100 items
                endIndex += 100;
                if (items.size() < endIndex) {
                    endIndex = items.size();
                    fragment.imagesLoaded = true;
                }
                // The slice starts at the old pageSize, so the UUIDs must be collected before
                // pageSize is advanced.
                List<UUID> pendingImages = fragment.collectPendingImageUuids(items.subList(fragment.pageSize, endIndex));
                fragment.pageSize = endIndex;
                fragment.loadPendingImages(pendingImages);
            } else {
                fragment.imagesLoaded = true;
            }
        }
    }
}
