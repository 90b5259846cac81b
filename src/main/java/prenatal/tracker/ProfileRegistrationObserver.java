/*
 * Handles the result of the mother profile update. It dismisses the progress dialog, then applies
 * a non-null response to the fragment's pregnancy info through PrenatalUtils. A null response
 * shows a profile update failure snackbar, but only while the fragment is attached.
 */
package prenatal.tracker;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

public class ProfileRegistrationObserver implements Observer {
    public final NorleRaIntroFragment fragment;

    public ProfileRegistrationObserver(NorleRaIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ProfileRegistrationResponse response = (ProfileRegistrationResponse) o;
        PrenatalUtils.dismissProgressDialog();
        if (response != null) {
            PrenatalUtils.applyRegistrationResponse(fragment.pregnancyInfo, response);
        } else {
            if (fragment.isAdded()) {
                SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.profile_update_fail, 0);
            }
        }
    }
}
