/*
 * Sends the user to the system location settings from the device list screen. On click it sets the
 * fragment's permissionRequested flag, closes the current dialog and starts the location source
 * settings screen from the host activity.
 */
package app.navigation2;

import android.content.Intent;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.setup.DeviceListFragment;

public class LocationSettingsClickListener implements View.OnClickListener {

    public final DeviceListFragment fragment;

    public LocationSettingsClickListener(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.permissionRequested = true;
        DialogHelper.dismissCurrentDialog();
        Intent callGPSSettingIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.requireActivity().startActivity(callGPSSettingIntent);
    }
}
