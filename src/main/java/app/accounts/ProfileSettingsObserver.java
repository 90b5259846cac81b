/*
 * Applies the account profile to AccountSettingsFragment when profile registration data arrives.
 * From the response's profile array, it takes the entry whose settings contain IS_ACCOUNT_PROFILE
 * and publishes it to the account view model. It then copies the temperature, background
 * monitoring, contact name and contact number settings into the fragment's user profile and view
 * model; values equal to "1", ignoring case, count as on. Finally it decodes the profile image
 * file named by the profile ID at the fragment's icon size and shows it in the account image view.
 */
package app.accounts;

import androidx.lifecycle.Observer;

import app.config.ImageFiles;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.util.HashMap;

public class ProfileSettingsObserver implements Observer {
    public final AccountSettingsFragment fragment;

    public ProfileSettingsObserver(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Resource<RegisterProfileResponse> profileResponseResource = (Resource<RegisterProfileResponse>) o;
        if (profileResponseResource != null && profileResponseResource.data != null) {
            HashMap<String, String> profileSettings;
            ProfileRegistrationResponse profileRegistrationResponse = null;
            ProfileRegistrationResponse[] profileResponseArray = profileResponseResource.data.getProfileRegistrationResponseArray();
            if (profileResponseArray != null && profileResponseArray.length > 0) {
                // The loop does not stop at a match, so when several entries carry the marker key,
                // the last one in the array wins.
                for (ProfileRegistrationResponse temp: profileResponseArray) {
                    if (temp != null && temp.getProfileSettings() != null && temp.getProfileSettings().containsKey("IS_ACCOUNT_PROFILE")) {
                        profileRegistrationResponse = temp;
                    }
                }
            }
            if (profileRegistrationResponse != null) {
                profileSettings = profileRegistrationResponse.getProfileSettings();
                fragment.accountViewModel.profileResponse.setValue(profileRegistrationResponse);
                if (profileSettings != null) {
                    // refreshUI starts true and is cleared when the temperature setting exists. It
                    // is set again if background monitoring is missing. For example, temperature
                    // present with monitoring absent gives true, and both present gives false.
                    boolean showBg = false;
                    boolean refreshUI = true;
                    if (profileSettings.containsKey("account_settings_temperature")) {
                        // Any value other than "1", such as "0" or "true", turns schedule mode
                        // off.
                        showBg = profileSettings.get("account_settings_temperature").equalsIgnoreCase("1");
                        fragment.userProfile.setScheduleMode(showBg, false);
                        fragment.accountViewModel.setConsentAccepted(fragment.userProfile.isScheduleEnabled);
                        refreshUI = false;
                    } else {
                        // A missing temperature setting defaults schedule mode to on.
                        fragment.userProfile.setScheduleMode(true, false);
                        fragment.accountViewModel.setConsentAccepted(fragment.userProfile.isScheduleEnabled);
                    }

                    if (profileSettings.containsKey("account_settings_bg_monitoring")) {
                        showBg = profileSettings.get("account_settings_bg_monitoring").equalsIgnoreCase("1");
                        fragment.accountViewModel.setNotificationsEnabled(showBg);
                        fragment.userProfile.isDirty = (showBg);
                    } else {
                        fragment.accountViewModel.setNotificationsEnabled(false);
                        fragment.userProfile.isDirty = false;
                        refreshUI = true;
                    }

                    // When the name or number key is absent, the view model's current value is
                    // left as it is.
                    if (profileSettings.containsKey("account_settings_contact_name")) {
                        fragment.accountViewModel
                                .setName(profileSettings.get("account_settings_contact_name"));
                    }

                    if (profileSettings.containsKey("account_settings_contact_number")) {
                        fragment.accountViewModel.setPhone(
                                profileSettings.get("account_settings_contact_number"));
                    }

                    // some settings were missing and were given default values
                    if (refreshUI) fragment.accountViewModel.setProcessing(true);
                    String profileImageFileName = ImageFiles.getProfileImagePath(fragment.getContext(), profileRegistrationResponse.getID());
                    fragment.profileBitmap = ImageFiles.decodeSampledBitmap(profileImageFileName, fragment.profileIconSize);

                    // When decoding yields null, the image view keeps its current image.
                    if (fragment.profileBitmap != null) {
                        fragment.binding.accountImage.setImageBitmap(fragment.profileBitmap);
                    }
                }
            }

        }
    }
}
