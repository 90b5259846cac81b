/*
 * First step of AudioBookFragment's load chain, used for one value only. Type "02" entries become
 * items marked not downloaded, are merged into the fragment's mediaSet, and are passed on through
 * onMediaLoaded. It then always starts the type "12" query with a MediaRefreshObserver and stores
 * both on the fragment so onDetach can remove the observer.
 */
package lullaby;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.entity.MediaDetail;

import java.util.ArrayList;
import java.util.List;

public class MediaListLoadObserver implements Observer {

    public final AudioBookFragment parentFragment;
    public final LiveData liveData;

    public MediaListLoadObserver(AudioBookFragment parentFragment, LiveData liveData) {
        this.parentFragment = parentFragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object o) {
        List<MediaDetail> mediaDetails = (List<MediaDetail>)o;
        // Removed on the first value, so the chain runs once per view.
        liveData.removeObserver(this);
        if (mediaDetails != null && mediaDetails.size() > 0) {
            ArrayList<LullabyItem> mediaList = new ArrayList<>();
            for (MediaDetail mediaDetail : mediaDetails) {
                LullabyItem item = new LullabyItem();
                item.file = mediaDetail.mediaFile;
                item.title = mediaDetail.mediaName;
                item.type = mediaDetail.mediaType;
                item.downloaded = false;
                parentFragment.mediaSet.add(item);
            }
            parentFragment.mediaList.clear();
            parentFragment.mediaList.addAll(parentFragment.mediaSet);
            // mediaList itself is passed; onMediaLoaded adds it to the set before clearing the
            // list, so the rows survive.
            parentFragment.onMediaLoaded(parentFragment.mediaList, "02");

        }
        // Reached even when the first query is empty, so the type "12" load always follows.
        parentFragment.mediaListLiveData =
                parentFragment.viewModel.mediaRepository.getMediaListByType("12", parentFragment.registrationId);
        parentFragment.mediaListObserver = new MediaRefreshObserver(parentFragment);
        parentFragment.mediaListLiveData.observe(parentFragment.getViewLifecycleOwner(), parentFragment.mediaListObserver);

    }
}
