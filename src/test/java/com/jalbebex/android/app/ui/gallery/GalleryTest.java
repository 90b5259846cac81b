package com.jalbebex.android.app.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.PermissionUtils;
import app.gallery.PhotosFragment;
import app.gallery.VideoListFragment;
import app.testing.Cameras;
import app.testing.MediaStoreStandIn;

/**
 * The gallery of the app's snapshots and recordings in the device's media store: its photo and
 * video tabs, each item opened from its tab, shared and deleted there.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Installed anew before each test, so the four seeded rows are the only media the gallery
     * finds.
     */
    private MediaStoreStandIn store;
    private MainActivity activity;
    private GalleryFragment gallery;

    @Before
    public void open() {
        store = MediaStoreStandIn.install();
        // Images and videos go into their own collections under their own relative paths. Each
        // kind gets two rows, so index 1 is always a second, distinct item.
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Care/Videos/", "Cam_1@20261219051200.jpg", "image/jpeg");
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Care/Videos/", "Cam_1@20261219061500.jpg", "image/jpeg");
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/Care/Videos/", "Cam_1@20261219051200.mp4", "video/mp4");
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/Care/Videos/", "Cam_1@20261219061500.mp4", "video/mp4");
        // Granted before the activity starts, ahead of the gallery's first query of the store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.getStoragePermissions());
        activity = Cameras.start(Cameras.data("010644AABBCC01", "Cam 1", true));
        Cameras.monitor(activity).navigate(R.id.galleryFragment);
        gallery = Cameras.shown(activity);
    }

    @After
    public void close() {
        Cameras.close();
    }

    private <T extends Fragment> T tab(Class<T> type) {
        // Polls until a child fragment of the class is attached, then returns the first match. If
        // idleUntil gave up first, get() throws NoSuchElementException.
        Cameras.idleUntil(() -> gallery.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return gallery.getChildFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    @Test
    public void aTappedVideoOpensAndIsShared() {
        VideoListFragment videos = tab(VideoListFragment.class);
        // The adapter can still be null when the tab first appears, so null is checked before
        // counting.
        Cameras.idleUntil(() -> videos.adapter != null && videos.adapter.getItemCount() == 2);
        assertEquals(2, videos.adapter.getItemCount());

        // The click handler is called directly with a null parent and view and position 1, the
        // second video.
        videos.onItemClick(null, null, 1);
        VideoFullScreenFragment video = Cameras.shown(activity);
        Uri second = video.viewModel.getVideos().get(1).getUri();
        // The selected video's URI must equal the second entry of the view model's list, which
        // proves the tapped position carried over.
        assertEquals(second, video.viewModel.getSelectedVideo().getUri());

        video.binding.value.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share intent is ACTION_SEND with the selected video's URI as EXTRA_STREAM.
        assertEquals(second, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aTappedPhotoOpens() {
        PhotosFragment photos = tab(PhotosFragment.class);
        Cameras.idleUntil(() -> photos.adapter.items.size() == 2);

        photos.onItemClick(null, null, 1);
        PhotosDetailFragment photo = Cameras.shown(activity);
        assertTrue(photo.isAdded());
        // The view model's image index holds the tapped position, 1.
        assertEquals(Integer.valueOf(1), photo.photosViewModel.imageIndex.getValue());
    }

    @Test
    public void aPhotoIsSharedAndDeletedFromItsView() {
        PhotosFragment photos = tab(PhotosFragment.class);
        Cameras.idleUntil(() -> photos.adapter.items.size() == 2);
        photos.onItemClick(null, null, 1);
        PhotosDetailFragment photo = Cameras.shown(activity);
        // The pager scrolls to the tapped photo 100 ms after opening.
        Cameras.idle(Duration.ofMillis(200));
        // Read after the scroll so that it names the tapped photo rather than the first one.
        Uri second = photo.photosViewModel.getSelectedImage().getUri();

        photo.bindingHolder.value.actionButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(second, share.getParcelableExtra(Intent.EXTRA_STREAM));

        photo.bindingHolder.value.backButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion completes later, so the test waits until one of the two image rows remains.
        Cameras.idleUntil(() -> images() == 1);
        assertEquals(1, images());
    }

    private static int images() {
        // Counts the rows the content resolver returns for the image collection.
        // Try-with-resources closes the cursor.
        try (android.database.Cursor rows = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return rows.getCount();
        }
    }
}
