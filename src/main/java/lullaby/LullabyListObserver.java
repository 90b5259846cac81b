/*
 * Turns the device's list of downloaded media into LullabyItem rows for LullabyFragment. A
 * non-empty list becomes items marked downloaded and not downloadable. These are added to
 * uniqueItems, copied into visibleItems and passed to loadMediaList with type "10". A null or
 * empty list instead ends paging, and the empty state is shown when nothing is visible.
 */
package lullaby;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.entity.MediaDetail;

import java.util.ArrayList;
import java.util.List;

public class LullabyListObserver implements Observer {
    public final LullabyFragment fragment;

    public LullabyListObserver(LullabyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List<MediaDetail> list = (List<MediaDetail>) o;
        // Detaching first makes each registration handle a single emission.
        fragment.mediaList.removeObserver(fragment.mediaListObserver);
        fragment.isLoading.setValue(false);
        if (list != null && list.size() > 0) {

            List<LullabyItem> downloadedItems = new ArrayList<>();
            LullabyItem item;
            for (MediaDetail detail : list) {
                item = new LullabyItem();
                item.file = detail.mediaFile;
                item.title = detail.mediaName;
                item.type = detail.mediaType;
                item.downloadable = false;
                item.downloaded = true;
                // Rows build up in uniqueItems across calls, and visibleItems is rebuilt from it
                // each time.
                fragment.uniqueItems.add(item);
            }

            fragment.visibleItems.clear();
            fragment.visibleItems.addAll(fragment.uniqueItems);
            fragment.loadMediaList(fragment.visibleItems, "10");
        } else {
            // end reached
            fragment.adapter.endReached = true;
            fragment.swipeRefresh.setEnabled(true);
            fragment.swipeRefresh.setRefreshing(false);
            fragment.hasMorePages = false;

            if (fragment.visibleItems.size() == 0) {
                fragment.isEmpty.setValue(true);
            }
        }
    }
}
