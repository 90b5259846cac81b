/*
 * Dialog button handler that asks the system for the camera permission for the fragment, using
 * request code 4136, so the result returns to that fragment.
 */
package app.midenix;

import android.content.DialogInterface;

public class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    public final AddMideNixFragment fragment;

    public CameraPermissionClickListener(AddMideNixFragment addMideNixFragment) {
        this.fragment = addMideNixFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i2) {
        this.fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 4136);
    }
}
