/*
 * Holds one shared instance that exchanges an AppSync token for Cognito credentials and records in
 * the public authenticated flag whether that worked. authenticate returns a lazy Single. On each
 * subscription it builds a new identity provider and caching credentials provider, overwriting the
 * shared fields. It then resolves credentials on a new thread and emits the outcome from there.
 * openIdRepository and prefs are read when the Single is subscribed, so callers set them before
 * subscribing.
 */
package app.auth;

import android.content.Context;
import android.text.TextUtils;

import app.securestore.PlainPreferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.jalbebex.sdk.model.repository.CognitoOpenIdRepository;

import java.security.InvalidParameterException;
import java.util.HashMap;
import io.reactivex.Single;


public class CognitoAuthManager {
    public static CognitoAuthManager instance;
    public boolean authenticated = false;
    public CognitoIdentityProvider identityProvider;
    public CognitoCachingCredentialsProvider credentialsProvider;
    public CognitoOpenIdRepository openIdRepository;
    public PlainPreferences prefs;

    private CognitoAuthManager() {
    }

    /**
     * Synchronized so that two threads calling this for the first time cannot each create an
     * instance.
     */
    public static synchronized CognitoAuthManager getInstance() {
        if (instance == null) {
            instance = new CognitoAuthManager();
        }

        return instance;
    }

    public Single<Boolean> authenticate(String accountId, String appSyncToken, Context context) {
        return Single.<Boolean>create(subscriber -> {
            identityProvider = new CognitoIdentityProvider("YOUR_AWS_ACCOUNT_ID", "YOUR_IDENTITY_POOL_ID", CognitoConfig.defaultRegion, accountId, openIdRepository, prefs);
            credentialsProvider = new CognitoCachingCredentialsProvider(context, identityProvider, CognitoConfig.defaultRegion);

            // Credentials are resolved on a separate thread and the result is emitted from there
            new Thread(() -> {
                try {
                    // Cached credentials are cleared before the new logins are installed, so
                    // getCredentials fetches for this token instead of returning credentials
                    // cached from an earlier login.
                    credentialsProvider.clearCredentials();
                    HashMap<String, String> logins = new HashMap<String, String>();
                    logins.put("com.peltenix.appsync", appSyncToken);
                    credentialsProvider.setLogins(logins);
                    String credentialKey = credentialsProvider.getCredentials().getSessionToken();//validate credentials here
                    String identityKey = identityProvider.getIdentityId();
                    // TextUtils.isEmpty treats null and an empty string alike, so a missing
                    // session token or identity id yields false rather than an error.
                    if (TextUtils.isEmpty(credentialKey) || TextUtils.isEmpty(identityKey)) {
                        authenticated = false;
                    } else {
                        authenticated = true;
                    }
                    subscriber.onSuccess(authenticated);
                } catch (InvalidParameterException e) {
                    authenticated = false;
                    subscriber.onSuccess(false);
                } catch (RuntimeException e) {
                    authenticated = false;
                    if (!subscriber.isDisposed()) {
                        subscriber.onError(e);
                    }
                }
            }).start();
        });
    }
}
