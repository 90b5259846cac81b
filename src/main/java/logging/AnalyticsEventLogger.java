package logging;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The base of the app's analytics helper (analytics.AnalyticsEvents): holds the Firebase
 * Analytics instance and logs named events with their parameters to it.
 */
public class AnalyticsEventLogger {

    /** The FirebaseAnalytics instance; null where Firebase is not set up. */
    public Object analyticsInstance;

    public AnalyticsEventLogger(Context context) {
        try {
            analyticsInstance = FirebaseAnalytics.getInstance(context);
        } catch (IllegalStateException e) {
            analyticsInstance = null;
        }
    }

    public void logEvent(String name, Bundle params) {
        FirebaseAnalytics analytics = (FirebaseAnalytics) analyticsInstance;
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }

    public void logEvent(String name) {
        logEvent(name, new Bundle());
    }
}
