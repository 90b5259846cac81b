/*
 * Starts a device delete when a dialog button in DeviceSettingsFragment is clicked, with kind
 * choosing the path. Kind 0 removes a shared device. It turns on the loading state, copies the
 * registration id and account id into the share view model, builds an UpdateSessionSharedToken and
 * queues deleteSharedDevice, with DeviceDeleteCallback handling the reply. Every other kind stores
 * the registration id in the device view model and observes deleteDevice() with the fragment's
 * deleteStatusObserver. Both paths dismiss the dialog.
 */
package app.devicesettings;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.settings.DeviceSettingsFragment;
import com.jalbebex.sdk.model.device.SharedDevices;
import com.jalbebex.sdk.model.device.UpdateSessionSharedToken;
import com.jalbebex.sdk.model.device.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeviceSettingsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DeviceSettingsFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        List<User> list;
        switch (kind) {
            case 0:
                DeviceSettingsFragment fragment = this.fragment;
                fragment.loadingState.setValue(Boolean.TRUE);
                ShareViewModel accountViewModel = fragment.userViewModel;
                accountViewModel.registrationId.setValue(fragment.device.getDeviceData().getRegistrationId());
                // The device view model's account id is passed as the auth token of the delete
                // call.
                fragment.userViewModel.authToken = fragment.deviceViewModel.accountId;
                UpdateSessionSharedToken updateSessionSharedToken = new UpdateSessionSharedToken();
                // With an empty registration id no request is queued and the dialog is just
                // dismissed, while loadingState keeps the true value set above.
                if (!TextUtils.isEmpty(fragment.userViewModel.registrationId.getValue())) {
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    arrayList2.add(fragment.userViewModel.registrationId.getValue());
                    List<SharedDevices> permissions = fragment.device.getDeviceData().getPermissions();
                    String str = null;
                    // The shared device id comes from the first permission entry's user list. If
                    // permissions or users are null or empty, the id stays null and is sent as
                    // null.
                    if (permissions != null && permissions.size() > 0 && (list = permissions.get(0).getUsers()) != null && list.size() > 0) {
                        // Owners, and any user when the list holds exactly one entry, take the
                        // first user's device id.
                        if (!fragment.settingsRepository.isOwner && list.size() != 1) {
                            // a guest takes the device id of the entry matching its own e-mail
                            Iterator<User> it = list.iterator();
                            while (it.hasNext()) {
                                User next = it.next();
                                // Users with an empty guest e-mail are skipped and the comparison
                                // ignores case; with no match the id stays null.
                                if (!TextUtils.isEmpty(next.getGuestEmail()) && fragment.settingsRepository.userEmail.equalsIgnoreCase(next.getGuestEmail())) {
                                    str = next.getDeviceId();
                                    break;
                                }
                            }
                        } else {
                            str = list.get(0).getDeviceId();
                        }
                    }
                    updateSessionSharedToken.setSharedDeviceId(str);
                    updateSessionSharedToken.setRegistrationId(arrayList2);
                    ShareViewModel accountViewModel2 = fragment.userViewModel;
                    String str2 = accountViewModel2.authToken;
                    // DeviceDeleteCallback clears loadingState on every outcome and removes local
                    // data only on a 200 reply.
                    accountViewModel2.deviceRepository.deleteSharedDevice(str2, updateSessionSharedToken).enqueue(new DeviceDeleteCallback(fragment));
                }
                dialogInterface.dismiss();
                return;
            default:
                DeviceSettingsFragment fragment2 = this.fragment;
                fragment2.loadingState.setValue(Boolean.TRUE);
                // The registration id is stored before deleteDevice() runs; DeviceDeleteCallback
                // also reads this field to delete events and summaries.
                fragment2.deviceViewModel.deviceRegistrationId = fragment2.device.getDeviceData().getRegistrationId();
                // Bound to the view lifecycle, so status updates stop once the fragment's view is
                // destroyed.
                fragment2.deviceViewModel.deleteDevice().observe(fragment2.getViewLifecycleOwner(), fragment2.deleteStatusObserver);
                dialogInterface.dismiss();
                return;
        }
    }

    public DeviceSettingsClickListener(DeviceSettingsFragment deviceSettingsFragment, int i) {
        this.kind = i;
        this.fragment = deviceSettingsFragment;
    }
}
