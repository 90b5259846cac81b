package app.camera.observer;

import app.livestream.SnapshotUpdater;
import app.livestream.StreamViewModel;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class StreamStartRunnable implements Runnable {
    public final CameraViewFragment fragment;

    public StreamStartRunnable(CameraViewFragment cvf) {
        fragment = cvf;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used
     * to create a thread, starting the thread causes the object's
     * <code>run</code> method to be called in that separately executing
     * thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may
     * take any action whatsoever.
     *
     */
    @Override
    public void run() {
        // Does nothing once the fragment is detached. The snapshot update runs on a new thread of
        // its own, so it never blocks the thread running this runnable.
        if (fragment.isAdded()) {
            StreamViewModel streamViewModel = fragment.streamViewModel;
            new Thread(new SnapshotUpdater(streamViewModel)).start();
        }
    }
}
