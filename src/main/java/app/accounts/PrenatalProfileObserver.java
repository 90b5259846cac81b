/*
 * Handles the result of a prenatal profile update and first closes the progress dialog. On a
 * non-null response it navigates, copies the response into the fragment's pregnancy profile and
 * logs an analytics event. When the response is null it shows a failure snackbar instead.
 */
package app.accounts;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

public class PrenatalProfileObserver implements Observer<ProfileRegistrationResponse> {
    public final BaseDeviceListFragment profileFragment;
    public final boolean showNavigation;

    public PrenatalProfileObserver(BaseDeviceListFragment profileFragment, boolean showNavigation) {
        this.profileFragment = profileFragment;
        this.showNavigation = showNavigation;
    }

    @Override
    public void onChanged(ProfileRegistrationResponse profileData) {
        // Closing the dialog before the null check covers success and failure alike.
        PrenatalUtils.dismissProgressDialog();
        if (profileData != null) {
            if (showNavigation) {
                profileFragment.openNorleRaAddProfile();
            } else {

                // When the fragment is not added, no navigation happens, yet the profile is still
                // updated and the event logged.
                if (profileFragment.isAdded()) {
                    NavHostFragment.findNavController(profileFragment).navigate(R.id.prenatal_navigation_graph);
                }
            }

            // The analytics event name reads hasBabyArrived (the drinks field) after this update.
            PrenatalUtils.applyRegistrationResponse(profileFragment.pregnancyProfile, profileData);
            profileFragment.hubbleAnalyticsManager.logEvent(!profileFragment.pregnancyProfile.drinks ? "prenatal_baby_on_board" : "prenatal_baby_off_board");

        } else {
            SnackbarUtils.showSnackbar(profileFragment.requireContext(), R.string.profile_update_fail, 0);
        }

    }
};
