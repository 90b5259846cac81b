package app.camera.observer;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class StreamStateRunnable implements Runnable {
    public final CameraViewFragment fragment;

    public final int state;

    public StreamStateRunnable(CameraViewFragment cvf, int stateIn) {
        fragment = cvf;
        state = stateIn;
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
        // A repeated state is ignored, so the reset runs once per change into -1, not on every
        // post.
        if (state != fragment.streamState) {
            fragment.streamState = state;
            // Keeps the view model's state in step with the fragment's.
            fragment.streamViewModel.state = fragment.streamState;
            // State -1 resets the stream and clears isStreaming.
            if (state == -1) {
                fragment.resetStream();
                fragment.isStreaming = false;
            }
        }
    }
}
