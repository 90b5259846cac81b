/*
 * Applies the result of the splash screen's profile lookup to the SplashFragment. It picks the
 * first profile registration whose settings contain the key IS_ACCOUNT_PROFILE and publishes it to
 * the account settings view model. It also stores that registration's ID in
 * subscriptionState.timeZoneId and, when present, hands its account_monitor_devices_order setting
 * to setRegion.
 */
package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.util.HashMap;

public class ProfileObserver implements Observer {
    public final SplashFragment fragment;

    public ProfileObserver(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        ProfileRegistrationResponse profileRegistrationResponse = null;
        // Resources without data, such as a loading state or an error, are ignored and change
        // nothing.
        if (resource == null || resource.data == null) {
            return;
        }
        ProfileRegistrationResponse[] profileRegistrationResponseArray = ((RegisterProfileResponse) resource.data).getProfileRegistrationResponseArray();
        if (profileRegistrationResponseArray != null && profileRegistrationResponseArray.length > 0) {
            int length = profileRegistrationResponseArray.length;
            int i2 = 0;
            // Null entries and entries with no settings are skipped. The loop stops at the first
            // match, so with two account profiles only the earlier one is used; with no match, or
            // an empty array, nothing is updated.
            while (i2 < length) {
                ProfileRegistrationResponse profileRegistrationResponse2 = profileRegistrationResponseArray[i2];
                if (profileRegistrationResponse2 == null || profileRegistrationResponse2.getProfileSettings() == null || !profileRegistrationResponse2.getProfileSettings().containsKey("IS_ACCOUNT_PROFILE")) {
                    i2++;
                } else {
                    profileRegistrationResponse = profileRegistrationResponse2;
                    break;
                }
            }
        }
        if (profileRegistrationResponse != null) {
            HashMap<String, String> profileSettings = profileRegistrationResponse.getProfileSettings();
            this.fragment.accountSettingsViewModel.profileResponse.setValue(profileRegistrationResponse);
            this.fragment.subscriptionState.timeZoneId = profileRegistrationResponse.getID();
            if (profileSettings != null && profileSettings.containsKey("account_monitor_devices_order")) {
                this.fragment.subscriptionState.setRegion(profileSettings.get("account_monitor_devices_order"), false);
            }
        }
    }
}
