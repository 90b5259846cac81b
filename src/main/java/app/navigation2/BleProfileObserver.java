/*
 * Handles two kinds of LiveData emissions for a BleProfileSetupFragment, chosen by mode. Mode 0
 * rebuilds the fragment's profileHelpers list from a Resource holding a list of profile
 * registrations, updates the binding and refreshes profileAdapter. Any other mode reads the
 * Resource status and then navigates, binds the resource or shows an error. Both paths work on
 * state owned by the fragment: profileHelpers, selectedProfileIds, deviceWrapper and binding.
 */
package app.navigation2;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.setup.BleProfileSetupFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;
import java.util.Objects;

public final class BleProfileObserver implements Observer {
    /**
     * 0 selects the profile-list branch of onChanged; every other value selects the status branch.
     */
    public final int mode;
    public final BleProfileSetupFragment fragment;

    public BleProfileObserver(BleProfileSetupFragment bleProfileSetupFragment, int mode) {
        this.mode = mode;
        this.fragment = bleProfileSetupFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                Resource resource = (Resource) obj;
                // The list is cleared before the null check, so an emission with null data leaves
                // it empty without notifying the adapter.
                fragment.profileHelpers.clear();
                if (resource.data != null) {
                    int profilesCount = 0;
                    for (int i = 0; i < ((List) resource.data).size(); i++) {
                        ProfileRegistrationResponse profileRegistrationResponse = (ProfileRegistrationResponse) ((List) resource.data).get(i);
                        // A profile passes when the device accepts ALL profile types, or when it
                        // accepts BABY_PROFILE and the IS_BABY_PROFILE setting starts with "1" or
                        // "true" in any case, so "TRUE" and "1" pass but "yes" and a missing key
                        // fail.
                        if (fragment.deviceWrapper.getProfileType() == BleDeviceWrapper.ProfileType.ALL || (fragment.deviceWrapper.getProfileType() == BleDeviceWrapper.ProfileType.BABY_PROFILE && profileRegistrationResponse.getProfileSettings().containsKey("IS_BABY_PROFILE") && profileRegistrationResponse.getProfileSettings().get("IS_BABY_PROFILE") != null && profileRegistrationResponse.getProfileSettings().get("IS_BABY_PROFILE").matches("^(?i)(1|true).*$"))) {
                            // Profiles with no DOB or a DOB that is not in the future go on to the
                            // account check; a future DOB goes to the else branch.
                            if (profileRegistrationResponse.getDOB() == null || (profileRegistrationResponse.getDOB() != null && !NorleRaUtils.isFutureDate(profileRegistrationResponse.getDOB()))) {
                                // Any profile that has an IS_ACCOUNT_PROFILE key, whatever its
                                // value, is neither counted nor listed.
                                if (!profileRegistrationResponse.getProfileSettings().containsKey("IS_ACCOUNT_PROFILE")) {
                                    profilesCount++;
                                    // The helper starts selected when the profile's ID is already
                                    // in the fragment's selectedProfileIds.
                                    fragment.profileHelpers.add(new MultipleProfileHelper(fragment.selectedProfileIds.contains(profileRegistrationResponse.getID()), profileRegistrationResponse, null));
                                }
                            } else {
                                // Future-DOB profiles are counted but not listed, so profilesCount
                                // can be larger than profileHelpers.size().
                                profilesCount++;
                            }
                        }
                    }
                    // Example: three passing profiles, one of them with a future DOB, give a count
                    // of 3 and two helpers.
                    fragment.binding.value.setSelectedIndex(profilesCount);
                    fragment.profileAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                Resource resource2 = (Resource) obj;
                Objects.requireNonNull(fragment);
                Status status = resource2.status;
                // On SUCCESS the fragment navigates before the resource is bound. LOADING only
                // binds, and statuses other than SUCCESS, ERROR and LOADING are ignored.
                if (status == Status.SUCCESS) {
                    fragment.navigateNext();
                    fragment.binding.value.setResource(resource2);
                    return;
                } else if (status == Status.ERROR) {
                    fragment.binding.value.setResource(resource2);
                    fragment.showError();
                    return;
                } else if (status != Status.LOADING) {
                    return;
                } else {
                    fragment.binding.value.setResource(resource2);
                    return;
                }
        }
    }
}
