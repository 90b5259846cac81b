/*
 * Scales a bump photo through TrackerImageHelper.saveScaledImage. Only when that reports success
 * does it post an UploadImageTask with the same week, path, label and event week to the fragment's
 * UI thread.
 */
package prenatal.tracker;

import android.app.Activity;

import app.image.TrackerImageHelper;

import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;

public final class BumpImageCheckTask implements Runnable {
    public final BumpTrackerFragment fragment;
    public final String imagePath;
    public final String outputPath;
    public final int week;
    public final String imageLabel;
    public final int eventWeek;

    public BumpImageCheckTask(BumpTrackerFragment fragment, String imagePath, String outputPath, int week, String imageLabel, int eventWeek) {
        this.fragment = fragment;
        this.imagePath = imagePath;
        this.outputPath = outputPath;
        this.week = week;
        this.imageLabel = imageLabel;
        this.eventWeek = eventWeek;
    }

    @Override
    public final void run() {
        // The fragment's own imagePath is passed first, ahead of this task's imagePath and
        // outputPath; a false result ends the task with no upload and no callback.
        if (TrackerImageHelper.saveScaledImage(this.fragment.imagePath, this.imagePath, this.outputPath)) {
            // Nothing is uploaded if the fragment is no longer attached when scaling ends.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new UploadImageTask(this.fragment, this.week, this.imagePath, this.imageLabel, this.eventWeek));
            }
        }
    }
}
