/*
 * Fills in thumbnail URLs after the type "12" load, using one response. contents[i] is matched to
 * thumbnailList.get(i), which relies on the file order built in onMediaLoaded; each matching
 * mediaList row gets the URL, is moved within mediaSet, and the list is redrawn once at the end. A
 * null response or a count mismatch changes nothing and is only logged.
 */
package lullaby;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import logging.AppLogger;

import com.jalbebex.sdk.model.vo.response.media.MediaThumbnailResponse;

import java.util.List;

public class ThumbnailObserver implements Observer {
    public final AudioBookFragment fragment;
    public final LiveData liveData;
    public final List thumbnailList;

    public ThumbnailObserver(AudioBookFragment fragment, LiveData liveData, List thumbnailList) {
        this.fragment = fragment;
        this.liveData = liveData;
        this.thumbnailList = thumbnailList;
    }

    @Override
    public void onChanged(Object o) {
        MediaThumbnailResponse response = (MediaThumbnailResponse) o;
        // One response per request; later emissions are ignored.
        liveData.removeObserver(this);
        AppLogger.logger.d("success in fetching thumbnail url");
        if (response != null) {

            MediaThumbnailResponse.Content[] contents = response.getContents();
            // Counts must match for the index pairing to hold: five requested files and four
            // returned contents skip every update.
            if (contents != null && contents.length > 0
                && contents.length == thumbnailList.size())
            {
                for (int i=0; i<contents.length; i++) {
                    LullabyItem item = (LullabyItem) thumbnailList.get(i);
                    // The for-each gives no index, so itemIndex counts along mediaList; only the
                    // first equal row is updated, and rows no longer present are skipped.
                    int itemIndex = 0;
                    for (LullabyItem lullabyItem : fragment.mediaList) {
                        if (lullabyItem.equals(item)) {

                            fragment.mediaList.get(itemIndex).thumbnailUrl = contents[i].getUrl();
                            // LinkedHashSet.add keeps an existing equal element, so the row is
                            // removed first; the re-add also moves it to the end of the set's
                            // insertion order.
                            fragment.mediaSet.remove(fragment.mediaList.get(itemIndex));
                            fragment.mediaSet.add(fragment.mediaList.get(itemIndex));
                            break;
                        }
                        itemIndex++;
                    }
                }
                fragment.adapter.notifyDataSetChanged();
            } else {
                AppLogger.logger.d("contents empty");
            }
        } else {
            AppLogger.logger.d("Error in fetching thumbnails");
        }
    }

}
