/*
 * Dialog button listener that takes no action; the fragment passed to the constructor is not kept.
 */
package app.camera.observer;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(CameraViewFragment cvf) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
