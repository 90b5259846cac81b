// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. It keeps the user identity in the "itbl_" preferences that the app reads,
// writes tracked events and profile updates to the log and never receives in-app messages.
package com.iterable.iterableapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

/**
 * Unlike Iterable's SDK, which sends to its servers, this stub makes no network calls: track and
 * updateUser only log, and only after initialize has set an API key and an email or user id is
 * known. Setting an email clears the user id and the reverse, and the pair is saved under
 * "itbl_email" and "itbl_userid".
 */
public class IterableApi {
    private static final String TAG = "IterableApi";
    static final String PREFERENCES = "com.iterable.iterableapi";

    public static final IterableApi sharedInstance = new IterableApi();

    private Context context;
    private String apiKey;
    private IterableConfig config;
    private String email;
    private String userId;
    private final IterableInAppManager inAppManager = new IterableInAppManager();

    public static IterableApi getInstance() {
        return sharedInstance;
    }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        sharedInstance.context = context.getApplicationContext();
        sharedInstance.apiKey = apiKey;
        sharedInstance.config = config != null ? config : new IterableConfig.Builder().build();
        SharedPreferences preferences = sharedInstance.preferences();
        sharedInstance.email = preferences.getString("itbl_email", null);
        sharedInstance.userId = preferences.getString("itbl_userid", null);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        this.userId = null;
        storeIdentity();
    }

    public void setUserId(String userId) {
        this.userId = userId;
        this.email = null;
        storeIdentity();
    }

    public void track(String eventName, JSONObject dataFields) {
        if (isSignedIn()) {
            Log.d(TAG, "track " + eventName + " " + dataFields);
        }
    }

    public void updateUser(JSONObject dataFields) {
        if (isSignedIn()) {
            Log.d(TAG, "updateUser " + dataFields);
        }
    }

    public IterableInAppManager getInAppManager() {
        return inAppManager;
    }

    public void registerForPush() {
        Log.d(TAG, "registerForPush for " + identity());
    }

    public void disablePush() {
        Log.d(TAG, "disablePush for " + identity());
    }

    private boolean isSignedIn() {
        return apiKey != null && (email != null || userId != null);
    }

    private String identity() {
        return email != null ? email : userId;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private void storeIdentity() {
        if (context != null) {
            preferences().edit().putString("itbl_email", email).putString("itbl_userid", userId).apply();
        }
    }
}
