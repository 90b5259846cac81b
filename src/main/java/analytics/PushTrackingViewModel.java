/*
 * Reports that a push notification was opened: trackPushOpen parses the payload, adds the user's
 * email, and hands the JSON, a fixed header set and the endpoint URL to the injected
 * CRMRepository. An unparsable payload is logged and nothing is sent.
 */
package analytics;

import androidx.lifecycle.ViewModel;

import logging.AppLogger;

import com.jalbebex.sdk.model.repository.CRMRepository;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTrackingViewModel extends ViewModel {

    public CRMRepository repository;

    @Inject
    public PushTrackingViewModel(CRMRepository repository) {
        this.repository = repository;
    }

    public void trackPushOpen(String payload, String userEmail) {
        // Stays null when parsing or the email put fails, which skips the send below.
        JSONObject postData = null;
        try {
            postData = new JSONObject(payload);
            postData.put("email", userEmail);
        } catch (JSONException e) {
            postData = null;
            AppLogger.log(e);
        }

        if (postData != null) {
            HashMap<String, String> headers = new HashMap<>();
            // The key comes from EventTracker's static crmKey, resolved once when that class
            // loads.
            headers.put("Api-Key", EventTracker.getInstance().crmKey);
            headers.put("SDK-Platform", "Android");
            headers.put("SDK-Version", "3.2.8");
            headers.put("Content-Type", "application/json");
            String url = "https://api.iterable.com/api/events/trackPushOpen";
            repository.trackPushNotification(headers, url, postData);
        }
    }
}
