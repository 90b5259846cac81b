package app.camera.observer;

import android.view.MotionEvent;
import android.view.View;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import logging.AppLogger;

public class CameraTouchListener implements View.OnTouchListener {
    public final CameraViewFragment fragment;

    public CameraTouchListener(CameraViewFragment cvf) {
        fragment = cvf;
    }

    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppLogger.logger.log("on Touch.." + event.getPointerCount() + event.getX() + " " + event.getRawX());
        // Raw screen coordinates go into the state and flags fields on every event, before
        // dispatch.
        fragment.streamViewModel.streamParams.state = Math.round(event.getRawX());
        fragment.streamViewModel.streamParams.flags = Math.round(event.getRawY());
        // Two or more pointers go to the scale detector and a single pointer to the gesture
        // detector, never both.
        if (event.getPointerCount() > 1) {
            AppLogger.logger.log("scale detector touch");
            fragment.scaleDetector.onTouchEvent(event);
        } else {
            AppLogger.logger.log("gesture touch");
            fragment.gestureDetector.onTouchEvent(event);
        }

        // Always consumes the event, so the view's own touch handling never sees it.
        return true;
    }
}
