/*
 * Runnable that moves the photo pager to the current photo and shows its date. The position is
 * taken from the view model's imageIndex when that is set. Otherwise the fragment's
 * selectedPosition is pushed into the view model, and with neither available it falls back to 0.
 * It then scrolls the ViewPager, sets the title from the media file name and registers the page
 * change callback last.
 */
package app.gallery;

import com.jalbebex.android.app.model.Media;

import java.util.List;

public class ScrollToPositionTask implements Runnable {
    public final List mediaList;
    public final MediaListObserver owner;

    public ScrollToPositionTask(MediaListObserver owner, List mediaList) {
        this.owner = owner;
        this.mediaList = mediaList;
    }

    @Override
    public void run() {
        // Ensure the viewmodel holds current position, starting value
        if (this.owner.fragment.photosViewModel.imageIndex != null && this.owner.fragment.photosViewModel.imageIndex.getValue() != null) {
            owner.fragment.selectedPosition = this.owner.fragment.photosViewModel.imageIndex.getValue();
        } else if (this.owner.fragment.selectedPosition != -1) {
            this.owner.fragment.photosViewModel.setImageIndex(owner.fragment.selectedPosition);
        } else {
            this.owner.fragment.selectedPosition = 0;
        }

        owner.fragment.bindingHolder.value.viewPager.setCurrentItem(this.owner.fragment.selectedPosition, true);

        // mediaList.get uses the chosen position directly, so the position must lie inside the
        // list.
        Media currentMedia = (Media) mediaList.get(this.owner.fragment.selectedPosition);
        String date = GalleryUtils.parseDateFromFilename(currentMedia.getName());
        this.owner.fragment.bindingHolder.value.title.setText(date);

        this.owner.fragment.bindingHolder.value.viewPager.registerOnPageChangeCallback(this.owner.fragment.pageChangeCallback);
    }
}
