/*
 * Handles the response of a profile-registration request and syncs the returned profiles into
 * local storage. A successful response with a body is processed on a background thread, which
 * replaces the stored user profiles with the returned ones. While doing so it copies the settings
 * map of the profile flagged as the account profile into the service's shared subscription state
 * and queues a download of its picture. When no returned profile carries that flag, it builds a
 * default account profile from the stored session and sends a new registration request, whose
 * result goes to ProfileRegistrationInsertCallback.
 */
package app.sync;

import android.content.Intent;
import android.text.TextUtils;

import app.config.BackgroundRunner;
import app.config.SubscriptionState;
import app.config2.AppConfig;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.restapi.EndPointV3;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterProfileCallback implements Callback<RegisterProfileResponse> {
    /**
     * The owning background service; it supplies the DAOs, subscription state, preferences and API
     * client that every step below reads or writes.
     */
    public final BackgroundJobIntentService service;

    public RegisterProfileCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<RegisterProfileResponse> call, Response<RegisterProfileResponse> response) {
        // Unsuccessful HTTP responses are ignored, and so are failures; neither changes local
        // state nor triggers a new registration.
        if (!response.isSuccessful()) return;
        if (response.body() != null) {
            // Database writes and the follow-up request run off the callback thread; the response
            // is read again inside the runnable.
            BackgroundRunner.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // Becomes true once an account profile is seen; it decides at the end whether
                    // a default account profile must be registered.
                    boolean notFound = false;
                    RegisterProfileResponse registerProfileResponse = response.body();
                    ProfileRegistrationResponse[] responseArray = registerProfileResponse.getProfileRegistrationResponseArray();
                    int len = 0;
                    // A null array skips the delete, so stored profiles stay, but the flag stays
                    // false and registration still runs; an empty array deletes all stored
                    // profiles and inserts none.
                    if (responseArray != null) {
                        len = responseArray.length;
                        // Clearing first makes the local table match the response exactly instead
                        // of accumulating stale profiles.
                        service.userProfileDao.deleteUserProfile();
                        for (int i = 0;
                             i < len;
                             i++) {
                            ProfileRegistrationResponse response1 = responseArray[i];
                            if (response1 == null) continue;
                            HashMap<String, String> profileSettings = response1.getProfileSettings();
                            // Only a value equal to "1" ignoring case marks the account profile,
                            // so "0", "01" or a missing key do not; if several profiles match, the
                            // last one's settings win.
                            if (profileSettings != null &&
                                    profileSettings.get("IS_ACCOUNT_PROFILE") != null &&
                                    (profileSettings.get("IS_ACCOUNT_PROFILE")).compareToIgnoreCase("1") == 0) {
                                notFound = true;
                                // The account profile's ID is kept in the shared state for later
                                // requests.
                                service.subscriptionState.timeZoneId = response1.getID();
                                if (response1.getPicturePath() != null) {
                                    Intent intent = new Intent(service.getApplicationContext(),
                                            BackgroundJobIntentService.class);
                                    intent.setAction("BackgroundJobIntentService.job_download_profile");
                                    intent.putExtra("BackgroundJobIntentService.extra_profile_link",
                                            response1.getPicturePath());
                                    intent.putExtra("BackgroundJobIntentService.extra_profile_settings_id", response1.getID());
                                    // The picture is fetched by a separate job on the same
                                    // service, carrying the link and the profile ID as extras.
                                    BackgroundJobIntentService.enqueue(service.getApplicationContext(), intent);
                                }
                                HashMap<String, String> settingsInfo = response1.getProfileSettings();
                                if (settingsInfo != null) {
                                    if (settingsInfo.containsKey("account_settings_temperature")) {
                                        // A value of "1" in any case gives true and any other
                                        // string gives false; a missing key falls back to a
                                        // default, true here.
                                        service.subscriptionState.setScheduleMode(settingsInfo.get("account_settings_temperature")
                                                .equalsIgnoreCase("1") ? true : false, false);
                                    } else {
                                        service.subscriptionState.setScheduleMode(true, false);
                                    }
                                    // Unlike the other flags read here, this one defaults to false
                                    // when the key is absent.
                                    if (settingsInfo.containsKey("account_settings_bg_monitoring"))
                                        service.subscriptionState.isDirty = settingsInfo.get("account_settings_bg_monitoring")
                                                .equalsIgnoreCase("1");
                                    else
                                        service.subscriptionState.isDirty = false;
                                    if (settingsInfo.containsKey("account_settings_pip_mode"))
                                        service.subscriptionState.isVisible = settingsInfo.get("account_settings_pip_mode")
                                                .equalsIgnoreCase("1");
                                    else
                                        service.subscriptionState.isVisible = true;
                                    if (settingsInfo.containsKey("account_settings_shutter_sound"))
                                        service.subscriptionState.isRefreshing = settingsInfo.get("account_settings_shutter_sound")
                                                .equalsIgnoreCase("1");
                                    else
                                        service.subscriptionState.isRefreshing = true;
                                    if (settingsInfo.containsKey("account_settings_event_time_format"))
                                        service.subscriptionState.isEnabled = settingsInfo.get("account_settings_event_time_format")
                                                .equalsIgnoreCase("1");
                                    else
                                        service.subscriptionState.isEnabled = true;
                                    // Contact settings are read but not stored
                                    if (settingsInfo.containsKey("account_settings_contact_name")) {
                                        SubscriptionState state = service.subscriptionState;
                                        settingsInfo.get("account_settings_contact_name");
                                        Objects.requireNonNull(state);
                                    }
                                    if (settingsInfo.containsKey("account_settings_contact_number")) {
                                        SubscriptionState state = service.subscriptionState;
                                        settingsInfo.get("account_settings_contact_number");
                                        Objects.requireNonNull(state);
                                    }
                                    // The ordering string is stored as given; the second argument
                                    // false is passed here as in the setScheduleMode calls above.
                                    if (settingsInfo.containsKey("account_monitor_devices_order")) {
                                        service.subscriptionState.setRegion(settingsInfo.get("account_monitor_devices_order"), false);
                                    }
                                }

                            }
                            // Dates are normalized before insertion so every stored profile holds
                            // the format that normalizeDate produces.
                            if (response1.getDOB() != null) {
                                response1.setDOB(service.normalizeDate(response1.getDOB()));
                            }
                            // Every non-null profile is stored, whether or not it is the account
                            // profile.
                            service.userProfileDao.insert(response1);
                        }
                    }
                    // Reached only when no account profile was returned, so the account gets a
                    // default one.
                    if (!notFound) {
                        UserSessionInfo userSessionInfo = service.accountDao.getUserSessionInfo();
                        // Without a stored session there is no auth token, so registration is
                        // skipped silently.
                        if (userSessionInfo == null || userSessionInfo.getUserSessionInfo() == null)
                            return;
                        String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                        // The shared request headers are extended with the session token for
                        // authentication.
                        Map<String, String> stringHashMap = AppConfig.buildHeaders(service.getApplication());
                        stringHashMap.put("X-Auth-Token", authToken);
                        RegisterProfile body = new RegisterProfile();
                        // Prefers the session's name and falls back to the saved preference, or an
                        // empty string when neither is set.
                        if (!TextUtils.isEmpty(userSessionInfo.getName())) {
                            body.setName(userSessionInfo.getName());
                        } else {
                            body.setName(service.preferences.preferences.getString("prefs.name", ""));
                        }
                        body.setGender("male");
                        body.setDOB("1990-04-16");
                        // Default settings: the account-profile marker plus the temperature,
                        // picture-in-picture and shutter-sound flags on and background monitoring
                        // off.
                        HashMap<String, String> profileSettings = new HashMap<>();
                        profileSettings.put("IS_ACCOUNT_PROFILE", "1");
                        profileSettings.put("account_settings_temperature", "1");
                        profileSettings.put("account_settings_bg_monitoring", "0");
                        profileSettings.put("account_settings_pip_mode", "1");
                        profileSettings.put("account_settings_shutter_sound", "1");
                        body.setProfileSettings(profileSettings);
                        // The new profile is posted to the register-profile endpoint; storing its
                        // result is left to ProfileRegistrationInsertCallback.
                        service.hubbleService
                                .registerHubbleUserProfile(
                                        EndPointV3.REGISTER_PROFILE,
                                        stringHashMap,
                                        body).enqueue(new ProfileRegistrationInsertCallback(service));
                    }

                }
            });
        }
    }

    /**
     * A failed request leaves stored profiles and subscription state unchanged.
     */
    @Override
    public void onFailure(Call<RegisterProfileResponse> call, Throwable t) {

    }
}
