/*
 * Closes the clicked dialog, then asks the fragment's repository for the latest firmware of one
 * device and passes the result to an observer built from the fragment and the same registration
 * id.
 */
package app.pelrerex;

import android.content.DialogInterface;

import app.callbacks.LiveDataObserver;

import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;

public class PelrerexFirmwareDownloadListener implements DialogInterface.OnClickListener {

    public final PelrerexSettingsFragment fragment;
    public final String registrationId;

    public PelrerexFirmwareDownloadListener(PelrerexSettingsFragment fragment, String registrationId) {
        this.fragment = fragment;
        this.registrationId = registrationId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        // Bound to the view lifecycle owner, so LiveData stops delivering results once the
        // fragment's view is destroyed.
        fragment.sleepViewModel.pelrerexRepository.downloadLatestFirmware(registrationId)
                .observe(
                        fragment.getViewLifecycleOwner(),
                        new LiveDataObserver(fragment, registrationId));
    }
}
