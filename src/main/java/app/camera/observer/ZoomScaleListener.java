package app.camera.observer;

import android.view.ScaleGestureDetector;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import logging.AppLogger;

/**
 * Pinch zoom for the video view. scaleX holds the accumulated zoom level.
 */
public class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final CameraViewFragment fragment;

    public ZoomScaleListener(CameraViewFragment cvf) {
        fragment = cvf;
    }

    /**
     * Responds to scaling events for a gesture in progress.
     * Reported by pointer motion.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     * @return Whether or not the detector should consider this event
     * as handled. If an event was not handled, the detector
     * will continue to accumulate movement until an event is
     * handled. This can be useful if an application, for example,
     * only wants to update scaling factors if the change is
     * greater than 0.01.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        AppLogger.logger.log("scale factor:" + factor);
        // Factors multiply across events, so two 1.5x steps give 2.25x before clamping.
        fragment.streamViewModel.streamParams.scaleX *= factor;
        // Clamped to the range 1 to 3, so zoom never drops below the unzoomed size or exceeds
        // three times it. For example, 2.5 × 1.5 = 3.75 is stored as 3.
        fragment.streamViewModel.streamParams.scaleX = Math.max(1, Math.min(fragment.streamViewModel.streamParams.scaleX, 3));
        fragment.streamViewModel.resizeView(fragment.streamViewModel.streamParams.scaleX, false);
        // Relayout and redraw are both needed for the new size to appear.
        fragment.movieFrame.requestLayout();
        fragment.movieFrame.invalidate();
        return true;
    }

    /**
     * Responds to the beginning of a scaling gesture. Reported by
     * new pointers going down.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     * @return Whether or not the detector should continue recognizing
     * this gesture. For example, if a gesture is beginning
     * with a focal point outside of a region where it makes
     * sense, onScaleBegin() may return false to ignore the
     * rest of the gesture.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true accepts every pinch, wherever it begins.
        return true;
    }

    /**
     * Responds to the end of a scale gesture. Reported by existing
     * pointers going up.
     * <p>
     * Once a scale has ended, {@link ScaleGestureDetector#getFocusX()}
     * and {@link ScaleGestureDetector#getFocusY()} will return focal point
     * of the pointers remaining on the screen.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Tracked once per finished pinch, not once per scale step.
        fragment.hubbleAnalyticsManager.logSimpleEvent("vf_zoom_click");
    }
}
