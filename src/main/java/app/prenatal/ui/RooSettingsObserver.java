/*
 * Handles a profile registration result for the settings fragment. It always closes the shared
 * progress dialog first, and only for a non-null response applies that response to the fragment's
 * device info. A null emission still dismisses the dialog.
 */
package app.prenatal.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

public class RooSettingsObserver implements Observer<ProfileRegistrationResponse> {
    public final RooSettingsFragment fragment;

    public RooSettingsObserver(RooSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable ProfileRegistrationResponse registrationResponse) {
        PrenatalUtils.dismissProgressDialog();
        if (registrationResponse != null) {
            PrenatalUtils.applyRegistrationResponse(fragment.deviceInfo, registrationResponse);
        }
    }
}
