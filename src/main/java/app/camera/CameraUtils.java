package app.camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * {@link android.hardware.Camera} specific utilities.
 */
public final class CameraUtils {

    /**
     * Private constructor: the class only holds static helpers.
     */
    private CameraUtils() {
    }

    /**
     * Returns the camera id to open. A non-negative {@code cameraId} is returned as is when it is a
     * valid camera index. A negative {@code cameraId} selects the first back facing camera, or
     * camera 0 if there is none.
     *
     * @param cameraId the requested camera index, or any negative number for the default camera.
     * @return the camera id, or -1 if no camera exists or the requested index is out of range.
     */
    public static int findCameraId(int cameraId) {
        // Zero cameras returns -1 before any index is checked, even for a negative request.
        int numberOfCameras = Camera.getNumberOfCameras();

        if (numberOfCameras == 0) {
            Log.w("j9.a", "No cameras!");
            return -1;
        }

        boolean cameraRequested = cameraId >= 0;
        if (!cameraRequested) {
            // Find the first rear facing camera.
            for (cameraId = 0; cameraId < numberOfCameras; cameraId++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
            }
        }

        if (cameraId < numberOfCameras) {
            // Requested index is valid or a rear facing camera was found.
            return cameraId;
        } else if (cameraRequested) {
            // Requested index is out of range.
            return -1;
        } else {
            // No rear facing camera, return the first camera.
            return 0;
        }
    }
}
