package app.navigation2;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.setup.PrenatalDeviceListFragment;

import java.util.Objects;

/**
 * Dialog button handler. Mode 0 opens app settings, mode 1 opens location settings, and any other
 * mode asks for fine location.
 */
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
                PrenatalDeviceListFragment prenatalDeviceListFragment = this.fragment;
                int defaultValue = PrenatalDeviceListFragment.DEFAULT_VALUE;
                DialogHelper.openAppSettings(prenatalDeviceListFragment.requireActivity());
                return;
            case 1:
                PrenatalDeviceListFragment prenatalDeviceListFragment2 = this.fragment;
                int defaultValue2 = PrenatalDeviceListFragment.DEFAULT_VALUE;
                Objects.requireNonNull(prenatalDeviceListFragment2);
                dialogInterface.dismiss();
                // This is started from the activity, not the fragment, so the result with request
                // code 11 goes to the activity's onActivityResult.
                prenatalDeviceListFragment2.requireActivity().startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 11);
                return;
            default:
                PrenatalDeviceListFragment prenatalDeviceListFragment3 = this.fragment;
                int defaultValue3 = PrenatalDeviceListFragment.DEFAULT_VALUE;
                // Requested through the fragment, so the result for 4135 reaches the fragment's
                // onRequestPermissionsResult.
                prenatalDeviceListFragment3.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4135);
                return;
        }
    }
}
