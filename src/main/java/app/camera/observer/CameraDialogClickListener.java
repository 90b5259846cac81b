/*
 * Handles button clicks on the camera screen's dialogs, picking the response from the action code
 * given at construction: 0 deletes the current zone and watches the result, 1 logs out, 2 opens
 * account settings, and any other code pops the bottom navigation back stack. Every branch
 * dismisses the dialog before acting.
 */
package app.camera.observer;

import android.content.DialogInterface;

import androidx.navigation.Navigation;

import app.config.LoadingDialog;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.care.R;
import evrivo.EvriVoViewModel;

public final class CameraDialogClickListener implements DialogInterface.OnClickListener {


    public final int action;
    public final CameraViewFragment fragment;

    public CameraDialogClickListener(CameraViewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (action) {
            case 0: {
                // Delete the current smart zone
                dialog.dismiss();
                // The loading dialog stays up until DeleteEvriVoObserver dismisses it when the
                // delete result arrives.
                LoadingDialog.show(fragment.requireContext(), fragment.getString(R.string.zone_progress), true);
                EvriVoViewModel evriVoViewModel = fragment.evriVoViewModel;
                String zoneId = fragment.evriVo.getZoneId();
                // The delete uses the executor's plan name and the fragment's current zone id, and
                // the observer is bound to the view lifecycle so results stop arriving once the
                // fragment's view is destroyed.
                evriVoViewModel.repository.deleteEvriVo(evriVoViewModel.executor.planName, zoneId)
                        .observe(fragment.getViewLifecycleOwner(), new DeleteEvriVoObserver(fragment));
                return;
            }
            case 1:
                dialog.dismiss();
                fragment.logOut(true);
                return;
            case 2: {
                dialog.dismiss();
                fragment.accountSettingsOpened = true;
                // The marker argument is ignored and no isShow is stored, so the navigation
                // arguments carry isShow as true.
                ShowAccountSettingsDirections directions = new ShowAccountSettingsDirections(null);
                Navigation.findNavController(fragment.requireActivity(), R.id.monitorBottomNavFragment).navigate(directions);
                return;
            }
            default:
                dialog.dismiss();
                // Any code other than 0, 1 or 2 leaves this screen.
                Navigation.findNavController(fragment.requireActivity(), R.id.monitorBottomNavFragment).popBackStack();
        }
    }
}
