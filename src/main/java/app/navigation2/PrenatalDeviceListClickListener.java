/*
 * Dialog-button handler for a PrenatalDeviceListFragment whose mode picks the action. Mode 0 opens
 * the app's settings. Mode 1 dismisses the dialog and opens the system location settings for a
 * result with code 11. Any other mode requests the fine-location permission.
 */
package app.navigation2;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.setup.PrenatalDeviceListFragment;

import java.util.Objects;

public final class PrenatalDeviceListClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PrenatalDeviceListFragment fragment;

    public PrenatalDeviceListClickListener(PrenatalDeviceListFragment prenatalDeviceListFragment, int mode) {
        this.mode = mode;
        this.fragment = prenatalDeviceListFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                // Unlike mode 1, this branch does not call dismiss on the dialog itself.
                DialogHelper.openAppSettings(fragment.requireActivity());
                return;
            case 1:
                Objects.requireNonNull(fragment);
                dialogInterface.dismiss();
                // Started on the activity rather than the fragment, so the result with code 11
                // arrives in the activity's onActivityResult.
                fragment.requireActivity().startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 11);
                return;
            default:
                // Requested through the fragment, so the result for 4135 reaches the fragment's
                // onRequestPermissionsResult.
                fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4135);
                return;
        }
    }
}
