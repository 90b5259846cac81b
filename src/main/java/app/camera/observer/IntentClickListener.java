/*
 * On a dialog button press, marks the fragment as awaiting a result, then starts the stored
 * intent's activity with request code 4118.
 */
package app.camera.observer;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class IntentClickListener implements DialogInterface.OnClickListener {

    public final CameraViewFragment fragment;
    public final Intent data;

    public IntentClickListener(CameraViewFragment cvf, Intent intent) {
        fragment = cvf;
        data = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.awaitingResult = true;
        fragment.startActivityForResult(data, 4118);
    }
}
