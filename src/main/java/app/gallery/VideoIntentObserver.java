/*
 * A single LiveData observer class for a video list fragment, with its behavior picked by a type
 * code. Type 0 receives the video list, updates the fragment's empty-state flag and refills the
 * grid adapter. Types 1 to 4 receive one IntentSender or a list of them from delete requests. Only
 * while the fragment's static isDeleting flag is TRUE, they launch each sender for a result so the
 * user can grant the delete. Video senders use request code 101 and thumbnail senders 111, which
 * the fragment's onActivityResult tells apart.
 */
package app.gallery;

import android.content.IntentSender;

import androidx.lifecycle.Observer;

import app.ui.adapter.PhotosGridAdapter;

import com.jalbebex.android.app.ui.common.SnackbarUtils;

import java.util.List;

import logging.AppLogger;

public final class VideoIntentObserver implements Observer {
    /**
     * 0 is the video list, 1 a single video sender, 2 a video sender list, 3 a single thumbnail
     * sender, and any other value a thumbnail sender list; the fragment builds these with codes 0
     * to 4.
     */
    public final int type;

    public final VideoListFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                VideoListFragment listFragment = this.fragment;
                List videos = (List) obj;
                // An empty list turns the empty state on: 0 videos gives TRUE, while 5 videos
                // gives FALSE.
                if (videos.size() <= 0) {
                    listFragment.emptyState.setValue(Boolean.TRUE);
                } else {
                    listFragment.emptyState.setValue(Boolean.FALSE);
                }
                PhotosGridAdapter size = listFragment.adapter;
                // The adapter's items are replaced wholesale rather than merged, and a full
                // data-set change is signalled because any position may differ.
                size.items.clear();
                size.items.addAll(videos);
                listFragment.adapter.notifyDataSetChanged();
                return;
            case 1:
                VideoListFragment singleVideoFragment = this.fragment;
                IntentSender videoSender = (IntentSender) obj;
                AppLogger.LOG.debug("singleVideoIntentObserverChanged called +" + videoSender + VideoListFragment.isDeleting, new Object[0]);
                if (VideoListFragment.isDeleting.booleanValue()) {
                    // A null sender is treated as a finished delete and only shows the success
                    // message.
                    if (videoSender != null) {
                        try {
                            singleVideoFragment.startIntentSenderForResult(videoSender, 101, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e4) {
                            AppLogger.LOG.debug("exception in asking permission to delete video %s", e4.getLocalizedMessage());
                        }
                    } else {
                        SnackbarUtils.showSnackbarText(singleVideoFragment.requireContext(), "Video deleted successfully", -1);
                    }
                }
                return;
            case 2:
                VideoListFragment multiVideoFragment = this.fragment;
                List<IntentSender> videoSenders = (List) obj;
                AppLogger.LOG.debug("multiVideoIntentObserverChanged called +" + videoSenders + VideoListFragment.isDeleting, new Object[0]);
                if (VideoListFragment.isDeleting.booleanValue()) {
                    // Each non-null sender launches its own request for a result, so a list of
                    // three senders can open three prompts; every null entry shows its own success
                    // message.
                    for (IntentSender sender : videoSenders) {
                        if (sender != null) {
                            try {
                                multiVideoFragment.startIntentSenderForResult(sender, 101, null, 0, 0, 0, null);
                            } catch (IntentSender.SendIntentException e3) {
                                AppLogger.LOG.debug("exception in asking permission to delete video %s", e3.getLocalizedMessage());
                            }
                        } else {
                            AppLogger.LOG.debug("Video deleted successfully", new Object[0]);
                            SnackbarUtils.showSnackbarText(multiVideoFragment.requireContext(), "Video deleted successfully", -1);
                        }
                    }
                }
                return;
            case 3:
                VideoListFragment singleThumbnailFragment = this.fragment;
                IntentSender thumbnailSender = (IntentSender) obj;
                AppLogger.Logger appLogger = AppLogger.LOG;
                appLogger.debug("singleThumbnailIntentObserverChanged called +" + thumbnailSender + VideoListFragment.isDeleting, new Object[0]);
                if (VideoListFragment.isDeleting.booleanValue()) {
                    // For thumbnails, a null sender only logs and no message is shown to the user.
                    if (thumbnailSender == null) {
                        appLogger.debug("Thumbnail deleted successfully");
                        return;
                    }
                    try {
                        singleThumbnailFragment.startIntentSenderForResult(thumbnailSender, 111, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException e2) {
                        AppLogger.LOG.debug("exception in asking permission to delete thumbnail %s", e2.getLocalizedMessage());
                    }
                }
                return;
            default:
                VideoListFragment multiThumbnailFragment = this.fragment;
                List<IntentSender> thumbnailSenders = (List) obj;
                AppLogger.LOG.debug("multiThumbnailIntentObserverChanged called +" + thumbnailSenders + VideoListFragment.isDeleting, new Object[0]);
                if (VideoListFragment.isDeleting.booleanValue()) {
                    for (IntentSender sender : thumbnailSenders) {
                        if (sender != null) {
                            try {
                                multiThumbnailFragment.startIntentSenderForResult(sender, 111, null, 0, 0, 0, null);
                            } catch (Exception e5) {
                                AppLogger.LOG.debug("exception in asking permission to delete thumbnail %s", e5.getLocalizedMessage());
                            }
                        } else {
                            AppLogger.LOG.debug("Thumbnail deleted successfully", new Object[0]);
                        }
                    }
                }
                return;
        }
    }

    public VideoIntentObserver(VideoListFragment videoListFragment, int i2) {
        this.type = i2;
        this.fragment = videoListFragment;
    }
}
