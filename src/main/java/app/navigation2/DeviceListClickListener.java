/*
 * A click listener shared by several buttons on the device list screen, where the index passed at
 * construction picks the action. Index 0 closes the current dialog and opens Bluetooth settings.
 * Indexes 1 and 2 close it and ask for fine and coarse location. Any other index sends the host
 * activity back.
 */
package app.navigation2;

import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.setup.DeviceListFragment;

public final class DeviceListClickListener implements View.OnClickListener {
    public final DeviceListFragment fragment;
    public final int index;

    public DeviceListClickListener(DeviceListFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                DialogHelper.dismissCurrentDialog();
                DialogHelper.openBluetoothSettings(this.fragment.requireActivity());
                return;
            case 1:
                DialogHelper.dismissCurrentDialog();
                // The grant or denial comes back to the fragment's onRequestPermissionsResult with
                // code 4135, so that handler must check for this same number.
                this.fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"}, 4135);
                return;
            case 2:
                DialogHelper.dismissCurrentDialog();
                this.fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"}, 4135);
                return;
            default:
                // The default branch catches every index other than 0, 1 and 2, including negative
                // ones.
                this.fragment.requireActivity().onBackPressed();
                return;
        }
    }
}
