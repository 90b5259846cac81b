/*
 * Decides once which media list an activity loads, based on its stored media records. If the first
 * record's firmwareVersion equals the activity's firmwareVersion, downloaded media is loaded;
 * otherwise, or when there are no records, preloaded media is loaded, both for the activity's
 * registrationId.
 */
package lullaby;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.medialist.MediaListActivity;
import com.jalbebex.sdk.model.entity.MediaDetail;

import java.util.List;

public class MediaFirmwareObserver implements Observer {
    public final MediaListActivity activity;
    public final LiveData liveData;

    public MediaFirmwareObserver(MediaListActivity activity, LiveData liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object o) {
        List<MediaDetail> list = (List<MediaDetail>) o;
        // Detached before branching so only one load ever starts from this observer.
        liveData.removeObserver(this);
        if (list != null && list.size() > 0) {
            if ((list.get(0).firmwareVersion).equals(activity.firmwareVersion)) {
                activity.loadDownloadedMedia(activity.registrationId, null);
            } else {
                activity.loadPreloadedMedia(activity.registrationId, null);
            }
        } else {
            activity.loadPreloadedMedia(activity.registrationId, null);
        }
    }
}
