package app.camera.observer;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class FragmentAddedRunnable implements Runnable {
    public final CameraViewFragment fragment;

    public FragmentAddedRunnable(CameraViewFragment cvf) {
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
        // Calls updateStreamStatus only while the fragment is still added, so a run after removal
        // does nothing.
        if (fragment.isAdded())
            fragment.updateStreamStatus();
    }
}
