/*
 * Posted work for the video detail screen. It moves the pager to the view model's position, shows
 * that item's path as the title, and reloads the video adapter with only that one item.
 */
package app.gallery;

import com.jalbebex.android.app.ui.gallery.VideoDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoPositionTask implements Runnable {
    public final VideoDetailFragment fragment;
    public final List items;

    public VideoPositionTask(VideoDetailFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        // The view model's position must already hold a value that is a valid index into items.
        // The same index is read for the pager, the title and the single adapter item.
        fragment.bindingHolder.value.pager.setCurrentItem(fragment.videoViewModel.getPosition().getValue(), true);
        String videoName = ((MediaItem) items.get(fragment.videoViewModel.getPosition().getValue())).path;
        fragment.bindingHolder.value.titleText.setText(videoName);
        // The adapter gets a new one-element list, so it shows only the selected video. Clearing
        // and then calling addAll keeps the adapter's own list instance.
        List<MediaItem> items1 = new ArrayList<>();
        items1.add((MediaItem) items.get((int) fragment.videoViewModel.getPosition().getValue()));
        fragment.videoAdapter.items.clear();
        fragment.videoAdapter.items.addAll(items1);
        fragment.videoAdapter.notifyDataSetChanged();
    }
}
