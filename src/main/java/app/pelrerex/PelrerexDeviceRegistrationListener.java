/*
 * Handles a dialog button click by asking the settings fragment's device view model to delete the
 * loaded device, then observing the result.
 */
package app.pelrerex;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;

public class PelrerexDeviceRegistrationListener implements DialogInterface.OnClickListener {

    public final PelrerexSettingsFragment fragment;

    public PelrerexDeviceRegistrationListener(PelrerexSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no device data loaded the click does nothing, and the button index is ignored.
        if (fragment.deviceData != null) {
            // Both IDs are written into view model fields before deleteDevice() is called.
            fragment.deviceViewModel.deviceRegistrationId = fragment.deviceData.getRegistrationId();
            fragment.deviceViewModel.accountId = fragment.mUserProperty.accountId;
            // The observer is bound to the fragment's view lifecycle.
            fragment.deviceViewModel.deleteDevice().observe(fragment.getViewLifecycleOwner(), new PelrerexSettingsObserver(fragment, 4));
        }
    }
}
