/*
 * Reacts to a new media list on the photo detail screen. A non-empty list replaces the pager
 * adapter's items and posts a ScrollToPositionTask to run 100 ms later, which restores the
 * selected page. A null or empty list sets the image index to -1 and leaves the screen through the
 * activity's back handling.
 */
package app.gallery;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.gallery.PhotosDetailFragment;

import app.ui.adapter.PhotosPagerAdapter;

import java.util.List;

public class MediaListObserver implements Observer {
    public final PhotosDetailFragment fragment;

    public MediaListObserver(PhotosDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Object value) {
        List mediaList = (List) value;
        if (mediaList != null && mediaList.size() > 0) {
            PhotosPagerAdapter photosAdapter = fragment.photosAdapter;
            // Clearing and then calling addAll keeps the adapter's own list instance, and
            // notifyDataSetChanged then rebinds every page.
            photosAdapter.items.clear();
            photosAdapter.items.addAll(mediaList);
            fragment.photosAdapter.notifyDataSetChanged();

            // Delay to update the position
            new Handler().postDelayed(new ScrollToPositionTask(this, mediaList), 100);

        } else {
            // Reset index and navigate back
            fragment.photosViewModel.setImageIndex(-1);
            fragment.requireActivity().onBackPressed();
        }
    }
}
