/*
 * Turns a one-shot LiveData of stored media records into LullabyItems that are neither
 * downloadable nor downloaded, appends them to the fragment's uniqueItems and shows them through
 * loadMediaList with type "00". It then starts a second query for type "10" records, whose result
 * LullabyListObserver handles, so the two observers always run in that order.
 */
package lullaby;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.entity.MediaDetail;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public class LullabyDbObserver implements Observer {
    public final LullabyFragment fragment;
    public final LiveData liveData;

    public LullabyDbObserver(LullabyFragment fragment, LiveData liveData) {
        this.fragment = fragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object o) {
        List<MediaDetail> list = (List<MediaDetail>) o;
        // Detaches at once so later emissions of the same LiveData cannot append the items a
        // second time.
        liveData.removeObserver(this);
        if (list != null && list.size() > 0) {

            List<LullabyItem> downloadedItems = new ArrayList<>();
            LullabyItem item;
            for (MediaDetail detail : list) {
                item = new LullabyItem();
                item.file = detail.mediaFile;
                item.title = detail.mediaName;
                item.type = detail.mediaType;
                item.downloadable = false;
                item.downloaded = false;
                fragment.uniqueItems.add(item);
            }

            fragment.visibleItems.clear();
            fragment.visibleItems.addAll(fragment.uniqueItems);
            fragment.loadMediaList(fragment.visibleItems, "00");
        }
        int deleteIndex = LullabyFragment.deleteIndex;
        AppLogger.logger.log("fetch downloaded lullaby list from db");
        LullabyViewModel viewModel = fragment.viewModel;
        String registrationId = fragment.registrationId;
        // The second query runs even when the first list was empty, so type "10" records still
        // load.
        LiveData mediaList = fragment.mediaList = viewModel.mediaRepository.getMediaListByType("10", registrationId);
        fragment.mediaListObserver = new LullabyListObserver(fragment);
        mediaList.observe(fragment.getViewLifecycleOwner(), fragment.mediaListObserver);
    }
}
