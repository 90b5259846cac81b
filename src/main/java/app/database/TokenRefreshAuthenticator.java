/*
 * Renews the session token when a response carries a renewal code, then retries the request. The
 * X-okhttp3.Response-Code header is checked, and the stored refresh token is sent to the renewal
 * endpoint through the shared service. The new tokens go to the account store and to preferences,
 * and the request is rebuilt with the new auth token. A null return tells OkHttp to give up.
 */
package app.database;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import app.config2.AppConfig;
import app.securestore.SecureSharedPreferences;
import app.support2.AnalyticsEvent;
import app.tls.KeyStoreCrypto;

import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.restapi.EndPointV7;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;


import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;






public class TokenRefreshAuthenticator implements okhttp3.Authenticator {

    public final SessionHolder sessionHolder;
    public Application application;
    public AccountDao accountDao;
    public SecureSharedPreferences preferences;

    public TokenRefreshAuthenticator(SessionHolder sessionHolder, Application application, SecureSharedPreferences preferences, AccountDao accountDao) {
        this.sessionHolder = sessionHolder;
        this.application = application;
        this.accountDao = accountDao;
        this.preferences = preferences;
    }

    /**
     * Synchronized on this instance, so concurrent authentications run one at a time, though each
     * may still renew.
     */
    @Override
    public synchronized okhttp3.Request authenticate(@Nullable okhttp3.Route route, okhttp3.Response response) {
        HubbleService service = sessionHolder.service;
        // Without a service nothing can be renewed, so null is returned without posting the event.
        if (service == null) {
            return null;
        }
        AnalyticsEvent runningEvent = new AnalyticsEvent(4096, 20480);
        // A response without the X-okhttp3.Response-Code header keeps "0", which never matches the renewal
        // codes.
        String errorCode = "0";
        if (response.headers() != null && response.headers().names().contains("X-okhttp3.Response-Code")) {
            errorCode = response.headers().get("X-okhttp3.Response-Code");
        }

        // Only these response codes trigger a token renewal.
        if (!errorCode.equalsIgnoreCase("001028") && !errorCode.equalsIgnoreCase("001001")) {
            return null;
        }

        String refreshToken = preferences.getString("refresh_token", null);
        if (refreshToken == null) {
            // With no stored refresh token the session cannot be renewed, so the event is posted
            // and the retry ends.
            org.greenrobot.eventbus.EventBus.getDefault().post(runningEvent);
            return null;
        }

        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Refresh-Token", refreshToken);
        try {
            // This is a blocking call on the authenticator's thread. A null body, or an exception
            // from the call or from reading the session fields, ends in null plus the event.
            UserSessionInfo data = service.renewAuthTokenApi(EndPointV7.RENEW_TOKEN, headers).execute().body();
            if (data == null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(runningEvent);
                return null;
            }
            // The refresh token that was sent is passed last, after the four new values.
            accountDao.updateUserSession(
                    data.getUserSessionInfo().getAuthToken(),
                    data.getUserSessionInfo().getAuthTokenExpiresAt(),
                    data.getUserSessionInfo().getRefreshToken(),
                    data.getUserSessionInfo().getRefreshTokenExpiresAt(),
                    refreshToken);

            okhttp3.Headers.Builder headerBuilder = new okhttp3.Headers.Builder();
            headerBuilder.add("X-Auth-Token", data.getUserSessionInfo().getAuthToken());
            // The new refresh token is stored encrypted.
            SecureSharedPreferences.Editor editor = preferences.editor;
            String newRefreshToken = data.getUserSessionInfo().getRefreshToken();
            String encryptedToken = KeyStoreCrypto.encrypt(preferences.keys, newRefreshToken);
            editor.delegate.putString("refresh_token", encryptedToken);
            editor.commit();
            // The config headers, including the X-Refresh-Token added above, follow the new auth
            // token.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                headerBuilder.add(header.getKey(), header.getValue());
            }
            // headers() replaces every header of the original request, so the retry carries only
            // the headers built here.
            return response.request().newBuilder().headers(headerBuilder.build()).build();

        } catch (Exception e) {
            // Failures are logged and fall through to the event post below.
            timber.log.Timber.e(Log.getStackTraceString(e));
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(runningEvent);
        return null;
    }
}
