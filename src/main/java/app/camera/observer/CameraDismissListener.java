/*
 * Resets camera-screen state when a dialog closes, chosen by the kind code given at construction:
 * kind 0 clears the fragment's dndDialogShowing flag, and any other kind deselects the quality
 * selector.
 */
package app.camera.observer;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public final class CameraDismissListener implements DialogInterface.OnDismissListener {


    public final int kind;
    public final CameraViewFragment fragment;

    public CameraDismissListener(CameraViewFragment fragment, int action) {
        this.kind = action;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                this.fragment.dndDialogShowing = false;
                return;
            default:
                this.fragment.qualitySelector.setSelected(false);
        }
    }
}
