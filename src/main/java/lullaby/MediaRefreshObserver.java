/*
 * Second step of AudioBookFragment's load chain. A non-empty batch stops observation, turns each
 * entry into an item marked downloaded and not downloadable, merges it into mediaSet and passes it
 * to onMediaLoaded as type "12". An empty or null batch keeps the observer attached, marks the
 * list fully loaded, re-enables pull-to-refresh and shows the empty state if no rows exist.
 */
package lullaby;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.entity.MediaDetail;

import java.util.ArrayList;
import java.util.List;

public class MediaRefreshObserver implements Observer {
    public final AudioBookFragment fragment;

    public MediaRefreshObserver(AudioBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List<MediaDetail> mediaDetails = (List<MediaDetail>)o;
        if (mediaDetails != null && mediaDetails.size() > 0) {
            // Removal goes through the fragment's stored references, so those fields must still
            // point at this observer's source.
            fragment.mediaListLiveData.removeObserver(fragment.mediaListObserver);
            fragment.loadingState.setValue(false);
            ArrayList<LullabyItem> mediaList = new ArrayList<>();
            for (MediaDetail mediaDetail : mediaDetails) {
                LullabyItem item = new LullabyItem();
                item.file = mediaDetail.mediaFile;
                item.title = mediaDetail.mediaName;
                item.type = mediaDetail.mediaType;
                item.downloadable = false;
                item.downloaded = true;
                // An item equal to one already in the set from the "02" load is not added, so the
                // earlier instance and its flags stay.
                fragment.mediaSet.add(item);
            }
            fragment.mediaList.clear();
            fragment.mediaList.addAll(fragment.mediaSet);
            fragment.onMediaLoaded(fragment.mediaList, "12");
        } else {
            // The refresh spinner is stopped here as well, since onMediaLoaded is not called on
            // this branch.
            fragment.adapter.endReached = true;
            fragment.swipeRefresh.setEnabled(true);
            fragment.swipeRefresh.setRefreshing(false);
            fragment.loadedAll = true;
            if (fragment.mediaList.size() == 0) {
                fragment.emptyState.setValue(true);//empty state
            }

        }
    }
}
