/*
 * Reads the first stored media entry once, turns it into the fragment's remoteItem, and rebuilds
 * the item list as the remote item followed by the local one if present. The list is refreshed
 * through updateLullabyList in every case.
 */
package lullaby;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.entity.MediaDetail;

import java.util.List;

public class MediaDetailObserver implements Observer {
    public final LullabyRecordingFragment fragment;
    public final LiveData liveData;

    public MediaDetailObserver(LullabyRecordingFragment lullabyRecordingFragment, LiveData liveData) {
        this.fragment = lullabyRecordingFragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object o) {
        List<MediaDetail> data = (List<MediaDetail>)o;
        // Removed on the first value, so later emissions from the same source are ignored.
        liveData.removeObserver(this);
        if (data != null && data.size() > 0) {
            // Only the first entry is used; any further entries are dropped.
            MediaDetail item = data.get(0);
            fragment.remoteItem = new LullabyItem();
            fragment.remoteItem.file = item.mediaFile;
            fragment.remoteItem.title = item.mediaName;
            fragment.remoteItem.type = item.mediaType;
            fragment.remoteItem.downloaded = true;
            fragment.items.clear();
            fragment.items.add(fragment.remoteItem);
            if (fragment.localItem != null) {
              fragment.items.add(fragment.localItem);
            }

        }
        // Runs for null or empty data too, so the list is redrawn from whatever items already
        // hold.
        fragment.updateLullabyList();

    }
}
