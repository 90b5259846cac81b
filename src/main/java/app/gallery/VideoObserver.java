/*
 * Observer for VideoFullScreenFragment, chosen by type. Type 0 copies a non-empty media list into
 * a new ArrayList on the fragment and shows the current item. Type 1 handles the IntentSender for
 * deleting the video, and every other type handles the one for its thumbnail. Each deletion branch
 * runs only while its static flag (deleteRequested or thumbnailDeleteRequested) is TRUE and sets
 * it back to FALSE first, so it acts once per request and ignores later values until the flag is
 * set again. A non-null sender starts the confirmation with request code 100 for the video or 110
 * for the thumbnail.
 */
package app.gallery;

import android.content.IntentSender;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

public final class VideoObserver implements Observer {
    public final int type;

    public final VideoFullScreenFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                VideoFullScreenFragment mediaFragment = this.fragment;
                List list = (List) obj;
                // A null or empty list leaves the previous mediaList in place and does not call
                // showCurrentMedia.
                if (list != null && list.size() > 0) {
                    // The fragment gets a new list on every update rather than having its old list
                    // edited.
                    ArrayList mediaList = new ArrayList<>();
                    mediaFragment.mediaList = mediaList;
                    mediaList.addAll(list);
                    mediaFragment.showCurrentMedia();
                }
                return;
            case 1:
                VideoFullScreenFragment videoFullScreenFragment = this.fragment;
                IntentSender intentSender = (IntentSender) obj;
                if (VideoFullScreenFragment.deleteRequested.booleanValue()) {
                    // The flag is cleared before the launch, so it stays FALSE even if starting
                    // the sender throws.
                    VideoFullScreenFragment.deleteRequested = Boolean.FALSE;
                    try {
                        if (intentSender != null) {
                            videoFullScreenFragment.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, null);
                        } else {
                            // A null sender means no confirmation is needed, so success is shown
                            // and the screen closes.
                            SnackbarUtils.showSnackbarText(videoFullScreenFragment.requireContext(), videoFullScreenFragment.getResources().getString(R.string.video_deleted_success), -1);
                            videoFullScreenFragment.requireActivity().onBackPressed();
                        }
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            default:
                VideoFullScreenFragment thumbnailFragment = this.fragment;
                IntentSender thumbnailSender = (IntentSender) obj;
                if (VideoFullScreenFragment.thumbnailDeleteRequested.booleanValue()) {
                    // As with the video, the flag is cleared first; a null thumbnail sender then
                    // does nothing else.
                    VideoFullScreenFragment.thumbnailDeleteRequested = Boolean.FALSE;
                    try {
                        if (thumbnailSender != null) {
                            thumbnailFragment.startIntentSenderForResult(thumbnailSender, 110, null, 0, 0, 0, null);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                return;
        }
    }

    public VideoObserver(VideoFullScreenFragment videoFullScreenFragment, int i2) {
        this.type = i2;
        this.fragment = videoFullScreenFragment;
    }
}
