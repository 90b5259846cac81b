/*
 * Saves the user's email, name and id from a user-details response into preferences. It also
 * copies the email and name into the shared subscription state and posts an event on the default
 * EventBus. A one-time flag in preferences is set the first time details arrive. Error statuses,
 * empty bodies and failures change nothing.
 */
package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.profile.UserDetails;

import analytics.EventTracker;

import app.constants.EventSender;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;

public class UserDetailsCallback implements Callback<UserDetails> {
    public final BackgroundJobIntentService service;
    public UserDetailsCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        UserDetails userDetails = response.body();
        if (userDetails != null) {
            // Each value is committed separately; RegisterProfileCallback reads prefs.name as its
            // fallback profile name.
            service.preferences.editor.rawEditor.putString("prefs.email", userDetails.getEmail());
            service.preferences.editor.commit();
            service.preferences.editor.rawEditor.putString("prefs.name", userDetails.getName());
            service.preferences.editor.commit();
            service.preferences.editor.rawEditor.putString("prefs.id", userDetails.getUUId());
            service.preferences.editor.commit();
            // Once prefs.crm_subscribed is true, this block is skipped for later responses.
            if (!service.preferences.preferences.getBoolean("prefs.crm_subscribed", false)) {
                EventTracker eventTracker = EventTracker.getInstance();
                userDetails.getEmail();
                Objects.requireNonNull(eventTracker);
                service.preferences.editor.rawEditor.putBoolean("prefs.crm_subscribed", true);
                service.preferences.editor.commit();
            }
            // The email goes into deviceModelId and the name into deviceId. The event is sent only
            // after both are set, so listeners read the new values.
            service.subscriptionState.deviceModelId = userDetails.getEmail();
            service.subscriptionState.deviceId  = userDetails.getName();
            EventSender.send(20483, 0, EventBus.getDefault());
        }
    }

    @Override
    public void onFailure(Call<UserDetails> call, Throwable t) {

    }
}
