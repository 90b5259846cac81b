/*
 * Starts the bump photo upload through the fragment's repository, using the fragment's session
 * user id and doctor name, and hands the result to an UploadImageObserver for eventWeek.
 */
package prenatal.tracker;

import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;

public final class UploadImageTask implements Runnable {
    public final BumpTrackerFragment fragment;
    public final int week;
    public final String imagePath;
    public final String imageLabel;
    public final int eventWeek;

    public UploadImageTask(BumpTrackerFragment fragment, int week, String imagePath, String imageLabel, int eventWeek) {
        this.fragment = fragment;
        this.week = week;
        this.imagePath = imagePath;
        this.imageLabel = imageLabel;
        this.eventWeek = eventWeek;
    }

    @Override
    public final void run() {
        // Observing with the view lifecycle owner ties the observer to the fragment's view, so
        // results stop arriving once that view is destroyed.
        this.fragment.bumpViewModel.repository.uploadBumpImage(this.fragment.trackerSession.userId, this.fragment.trackerInfo.doctorName, this.week, this.imagePath, this.imageLabel).observe(this.fragment.getViewLifecycleOwner(), new UploadImageObserver(this.fragment, this.eventWeek));
    }
}
