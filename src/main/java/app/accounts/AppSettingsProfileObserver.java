/*
 * Consumes a profile registration result and picks the entry whose settings map holds
 * IS_ACCOUNT_PROFILE. It publishes that entry on the fragment's view model, then copies five
 * on/off settings from its map into the fragment's account settings and view model. A setting is
 * on when its stored string equals "1", ignoring case. A missing key turns the setting on and,
 * once all five are handled, sets processing to true. A null resource or null data changes
 * nothing.
 */
package app.accounts;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.util.HashMap;

public class AppSettingsProfileObserver implements Observer<Resource<RegisterProfileResponse>> {
    /**
     * Fragment whose viewModel and accountSettings this observer writes; it is fixed at
     * construction and read on every change.
     */
    public final AppSettingsFragment fragment;

    public AppSettingsProfileObserver(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<RegisterProfileResponse> response) {
        if (response == null || response.data == null) {
            return;
        }
        ProfileRegistrationResponse profileRegistrationResponse = null;
        RegisterProfileResponse registerProfileResponse = response.data;
        ProfileRegistrationResponse[] profileRegistrationResponseArray = registerProfileResponse.getProfileRegistrationResponseArray();
        if (profileRegistrationResponseArray != null && profileRegistrationResponseArray.length > 0) {
            // The loop never breaks, so when several entries carry IS_ACCOUNT_PROFILE the last one
            // wins: for entries A (marked), B (unmarked), C (marked) the result is C. Null entries
            // and entries without settings are skipped.
            for (ProfileRegistrationResponse profileResponse : profileRegistrationResponseArray) {
                if (profileResponse != null
                        && profileResponse.getProfileSettings() != null && profileResponse.getProfileSettings().containsKey("IS_ACCOUNT_PROFILE")) {
                    profileRegistrationResponse = profileResponse;
                }
            }
        }
        // With no marked entry the view model's profileResponse keeps its previous value.
        if (profileRegistrationResponse != null) {
            HashMap<String, String> profileSettings = profileRegistrationResponse.getProfileSettings();
            // The profile is published before any flag is applied, even if the settings map turns
            // out to be null.
            fragment.viewModel.profileResponse.setValue(profileRegistrationResponse);
            if (profileSettings != null) {
                // Missing keys fall back to enabled and mark the settings for an update.
                boolean updateAll = false;

                if (profileSettings.containsKey("account_settings_temperature")) {
                    // A present key must map to a non-null string, since equalsIgnoreCase is
                    // called on the value; "0", "true" or any other text reads as off.
                    String temperatureUnitMode = profileSettings.get("account_settings_temperature");
                    boolean isUnitCelsius = temperatureUnitMode.equalsIgnoreCase("1");
                    fragment.accountSettings.setScheduleMode(isUnitCelsius, false);
                    // Consent copies isScheduleEnabled after setScheduleMode has run, so the two
                    // calls must stay in this order.
                    fragment.viewModel.setConsentAccepted(fragment.accountSettings.isScheduleEnabled);
                } else {
                    fragment.accountSettings.setScheduleMode(true, false);
                    fragment.viewModel.setConsentAccepted(fragment.accountSettings.isScheduleEnabled);
                    updateAll = true;
                }

                // Each remaining key feeds a differently named view-model flag: bg_monitoring to
                // notifications, pip_mode to sound, shutter_sound to vibrate and event_time_format
                // to push.
                if (profileSettings.containsKey("account_settings_bg_monitoring")) {
                    String bgMonitoringEnabled = profileSettings.get("account_settings_bg_monitoring");
                    fragment.viewModel.setNotificationsEnabled(bgMonitoringEnabled.equalsIgnoreCase("1"));
                } else {
                    fragment.viewModel.setNotificationsEnabled(true);
                    updateAll = true;
                }

                if (profileSettings.containsKey("account_settings_pip_mode")) {
                    String pipModeEnabled = profileSettings.get("account_settings_pip_mode");
                    fragment.viewModel.setSoundEnabled(pipModeEnabled.equalsIgnoreCase("1"));
                } else {
                    fragment.viewModel.setSoundEnabled(true);
                    updateAll = true;
                }

                if (profileSettings.containsKey("account_settings_shutter_sound")) {
                    String shutterSoundEnabled = profileSettings.get("account_settings_shutter_sound");
                    fragment.viewModel.setVibrateEnabled(shutterSoundEnabled.equalsIgnoreCase("1"));

                } else {
                    fragment.viewModel.setVibrateEnabled(true);
                    updateAll = true;
                }

                if (profileSettings.containsKey("account_settings_event_time_format")) {
                    String eventTimeFormat = profileSettings.get("account_settings_event_time_format");
                    fragment.viewModel.setPushEnabled(eventTimeFormat.equalsIgnoreCase("1"));
                } else {
                    fragment.viewModel.setPushEnabled(true);
                    updateAll = true;
                }

                // Processing is only ever switched on here: when all five keys are present it is
                // left as it was, not set to false.
                if (updateAll) {
                    fragment.viewModel.setProcessing(true);
                }

            }


        }
    }
}
