/*
 * Runs one account-settings action on its fragment when a dialog button is clicked, choosing it by
 * the action code fixed at construction. Action 0 logs out, 1 and 4 ask for camera or contacts
 * permission, 2 and 3 open the app's system settings, and every other code clears the emergency
 * contact. It works directly on the fragment's logoutStatus, binding and accountViewModel fields.
 */
package app.accounts;

import android.content.DialogInterface;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public final class AccountSettingsClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AccountSettingsFragment fragment;

    public AccountSettingsClickListener(AccountSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                // Log out when a network connection is available
                dialog.dismiss();
                // requireContext throws when the fragment is not attached, so a click on a
                // detached fragment does nothing apart from closing the dialog.
                if (fragment.isAdded()) {
                    if (NetworkMonitor.isNetworkConnected(fragment.requireContext())) {
                        // LOADING is set and bound before the request so the screen shows
                        // progress; the result then reaches logoutObserver, which is tied to the
                        // view lifecycle and stops when the view is destroyed.
                        fragment.logoutStatus.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
                        fragment.binding.setResourceStatus(fragment.logoutStatus);
                        ProfileSettingsViewModel accountViewModel = fragment.accountViewModel;
                        accountViewModel.accountRepository.logout(accountViewModel.userId).observe(fragment.getViewLifecycleOwner(), fragment.logoutObserver);
                    } else {
                        SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.no_network_msg, 0);
                    }
                }
                return;
            case 1:
                // The result comes back to the fragment's onRequestPermissionsResult under request
                // code 4136.
                fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 4136);
                return;
            case 2:
                DialogHelper.openAppSettings(fragment.requireActivity());
                return;
            case 3:
                DialogHelper.openAppSettings(fragment.requireActivity());
                return;
            case 4:
                fragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 4145);
                return;
            default:
                // Clear the emergency contact
                fragment.accountViewModel.setName(" ");
                fragment.accountViewModel.setPhone(" ");
                fragment.saveEmergencyContact(" ", " ");
                return;
        }
    }
}
