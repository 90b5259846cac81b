/*
 * Developer-authenticated Cognito identity provider that gets an OpenID token and identity id from
 * the app's backend and caches the pair in preferences for twelve hours. getIdentityId and refresh
 * both obtain the pair through fetchOpenIdToken, which serves the cache while it is fresh and
 * otherwise calls openIdRepository and stores the reply. update records the pair, and
 * identityChanged notifies listeners only when the id really changes. getIdentityId asks
 * CognitoAuthManager's credentials provider for a cached id first, so that provider is created
 * before this one is used.
 */
package app.auth;

import android.text.TextUtils;
import android.util.Log;

import app.securestore.PlainPreferences;

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider;
import com.amazonaws.auth.IdentityChangedListener;
import com.amazonaws.regions.Regions;
import com.jalbebex.sdk.model.repository.CognitoOpenIdRepository;
import com.jalbebex.sdk.model.vo.response.OpenIdTokenResponse;

import java.util.Calendar;
import retrofit2.Response;
import timber.log.Timber;


public class CognitoIdentityProvider extends AWSAbstractCognitoDeveloperIdentityProvider {

    public CognitoOpenIdRepository openIdRepository;
    public String accountId;
    public PlainPreferences prefs;

    /**
     * The first argument goes to the superclass; the accountId field holds accountEmail, which
     * fetchOpenIdToken sends to the repository.
     */
    public CognitoIdentityProvider(String accountId, String identityPoolId, Regions region, String accountEmail, CognitoOpenIdRepository openIdRepository, PlainPreferences prefs) {
        super(accountId, identityPoolId, region);
        this.accountId = accountEmail;
        this.prefs = prefs;
        this.openIdRepository = openIdRepository;
    }

    @Override
    public void identityChanged(String identityID) {
        // An unchanged id returns without notifying, so listeners hear each change once.
        if (identityId != null && identityId.equals(identityID)) {
            return;
        }

        String oldIdentityId = identityId;
        identityId = identityID;
        // Each listener gets the previous id, null if none was set, and the new one.
        if (null != listeners) {
            for (IdentityChangedListener listener : listeners) {
                listener.identityChanged(oldIdentityId, identityId);
            }
        } else {
            Log.i("aws identityChanged", "listeners is null");
        }
    }

    /**
     * Get the identity id, fetching it when it is not cached
     * *
     */
    @Override
    public String getIdentityId() {
        Log.d("c", "getIdentityId");
        // Overwrites the field with the credentials provider's cached id, so a null there discards
        // any id held here.
        String identityId = CognitoAuthManager.getInstance().credentialsProvider.getCachedIdentityId();
        this.identityId = identityId;

        if (this.identityId == null) {
            // IdentityId is not cached. Have provider to fetch token / identityId
            OpenIdTokenResponse response = fetchOpenIdToken();

            if (!TextUtils.isEmpty(response.getToken()) && !TextUtils.isEmpty(response.getIdentityID())) {
                // Assigns the local variable, not the field; the field is set through update,
                // which calls identityChanged because the field is null here.
                identityId = response.getIdentityID();
                update(identityId, response.getToken());
                return identityId;
            }
        }
        return identityId;
    }

    /**
     * Update both the token and identityId.
     */
    @Override
    public void update(String identityId, String token) {
        // A null field counts as changed, so the first update always notifies listeners.
        if (this.identityId == null || !this.identityId.equals(identityId)) {
            identityChanged(identityId);
        }

        if (this.token == null || !this.token.equals(token)) {
            this.token = token;
        }
    }

    /**
     * Refreshes the token; returns it when the developer login is set.
     */
    @Override
    public String refresh() {
        Timber.d("c", "Refresh in auth provider");
        // Cleared first, so every path that does not reach the return below ends with no token
        // held. The getIdentityId() branch always returns null.
        token = null;

        // Without the provider-name key in loginsMap, only the identity id is looked up and no
        // token is returned.
        if (loginsMap == null || loginsMap.isEmpty() ||
                !loginsMap.containsKey("com.peltenix.appsync")) {
            // No developer login is set, only use identityId.
            getIdentityId();
        } else {
            // Developer login is set. Use developer backend to get token / identityId
            OpenIdTokenResponse response = fetchOpenIdToken();
            if (!TextUtils.isEmpty(response.getToken()) && !TextUtils.isEmpty(response.getIdentityID())) {
                update(response.getIdentityID(), response.getToken());
                return response.getToken();
            }

        }
        return null;
    }

    /**
     * The developer provider name: the key of the appsync login in the logins map.
     */
    @Override
    public String getProviderName() {
        return "com.peltenix.appsync";
    }

    public final OpenIdTokenResponse fetchOpenIdToken() {
        // Defaults used when prefs is null or holds nothing; a time of 0 forces a server fetch.
        long cachedTime = 0;
        String token = null;
        String identityId = null;
        if (prefs != null) {
            cachedTime = prefs.preferences.getLong("appsync_cognito_init_time", 0);
            token = prefs.preferences.getString("appsync_cognito_token", null);
            identityId = prefs.preferences.getString("appsync_cognito_identity_id", null);
        }

        OpenIdTokenResponse response = new OpenIdTokenResponse();

        response.setToken(token);
        response.setIdentityID(identityId);
        Timber.d("c", "get OpenIdTokenResponse %s", cachedTime);


        // The cache is used only when under 12 hours old (43,200,000 ms) with both token and id
        // non-empty. Example: stored 3 hours ago with both set, the cached pair returns with no
        // request; a stored time of 0 makes the age the whole current epoch time, so the server is
        // asked.
        if (!((Calendar.getInstance().getTimeInMillis() - cachedTime) < (1000 * 60 * 60 * 12) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(identityId))) {
            Timber.d("c", "get OpenIdTokenResponse fetch from server ");
            Response apiResponse = openIdRepository.getAWSOpenIdToken(
                    accountId);
            // On success the body replaces the cached pair, and time, token and id are stored for
            // the next call.
            if (apiResponse != null && apiResponse.isSuccessful()) {
                response = (OpenIdTokenResponse) apiResponse.body();
                cachedTime = Calendar.getInstance().getTimeInMillis();
                prefs.editor.putLong("appsync_cognito_init_time", cachedTime);
                prefs.editor.apply();
                token = response.getToken();
                prefs.editor.putString("appsync_cognito_token", token);
                prefs.editor.apply();
                identityId = response.getIdentityID();
                prefs.editor.putString("appsync_cognito_identity_id", identityId);
                prefs.editor.apply();
            } else {
                Timber.e("c", "get OpenIdTokenResponse error while fetching from server");
                // A time of 0 sends the next call to the server again; this call still returns the
                // pair read from preferences.
                prefs.editor.putLong("appsync_cognito_init_time", 0);
                prefs.editor.apply();
            }
        } else {
            Timber.d("c", "get OpenIdTokenResponse fetch from cache and return ");
        }

        return response;
    }
}
