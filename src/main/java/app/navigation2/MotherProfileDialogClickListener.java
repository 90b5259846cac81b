/*
 * Handles the positive button of the mother-profile dialogs, with the constructor index choosing
 * between deleting the profile (0) and updating it (any other value). Both paths first show a
 * progress dialog with a matching message. The fragment's work then either unlinks a device,
 * deletes the profile or updates the profile.
 */
package app.navigation2;

import android.content.DialogInterface;
import android.util.Log;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.List;

public final class MotherProfileDialogClickListener implements DialogInterface.OnClickListener {

    public final MotherProfileCreationFragment fragment;
    public final int index;

    public MotherProfileDialogClickListener(MotherProfileCreationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                Log.i(MotherProfileCreationFragment.TAG, "Is mother profile has linked Devices : " + fragment.hasLinkedDevice);
                PrenatalUtils.showProgressDialog(fragment.requireContext(), fragment.getString(R.string.delete_profile));
                if (fragment.hasLinkedDevice) {
                    // linked devices are removed one at a time before the profile itself
                    List<DeviceList.DeviceData> linkedDevices = fragment.devicesWithProfile;
                    // If hasLinkedDevice is true but the list is null or empty, no call follows
                    // and the progress dialog is left showing.
                    if (linkedDevices != null && linkedDevices.size() > 0) {
                        DeviceList.DeviceData deviceData = fragment.devicesWithProfile.get(0);
                        // The device is taken off the list before bindDevice runs, so the next
                        // pass gets the following device. For example, [A, B] binds A and leaves
                        // [B].
                        fragment.devicesWithProfile.remove(deviceData);
                        fragment.bindDevice(deviceData);
                    }
                } else {
                    fragment.deleteProfile();
                }
                return;
            default:
                PrenatalUtils.showProgressDialog(fragment.requireContext(), fragment.getString(R.string.updating_profile));
                // Bump images are cleared from the local database before updateProfile is called.
                fragment.bumpViewModel.repository.deleteAllBumpImageFromDB();
                fragment.updateProfile();
                return;
        }
    }
}
