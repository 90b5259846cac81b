/*
 * Fetches an OpenID token for AWS by calling the backend synchronously with the signed-in user's
 * auth token. getAWSOpenIdToken reads the stored session from AccountDao and adds its token as the
 * X-Auth-Token header to the app's standard headers. It then executes the call on the current
 * thread. It returns null when no session or token is stored, or when the request throws an
 * IOException; otherwise it returns the Retrofit Response whatever its HTTP status.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.response.OpenIdTokenResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import app.config2.AppConfig;

import retrofit2.Call;
import retrofit2.Response;

public class CognitoOpenIdRepository {
    private Application application;
    private AccountDao mAccountDao;
    private HubbleService hubbleService;

    @Inject
    public CognitoOpenIdRepository(Application application, HubbleService hubbleService,
                                   AccountDao accountDao) {
        this.hubbleService = hubbleService;
        this.application = application;
        this.mAccountDao = accountDao;
    }


    public Response<OpenIdTokenResponse> getAWSOpenIdToken(String appsyncUri) {

        Map<String, String> headers = AppConfig.buildHeaders(application);
        String xAuthToken = null;
        UserSessionInfo userSessionInfo = mAccountDao.getUserSessionInfo();
        if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
            xAuthToken = userSessionInfo.getUserSessionInfo().getAuthToken();
        }
        if (xAuthToken != null) {
            headers.put("X-Auth-Token", xAuthToken);

            Call<OpenIdTokenResponse> openIdTokenResponseCall = hubbleService.getAwsOpenIdToken(
                    EndPointV1.AMAZON_STS_APP_SYNC_URI, headers);
            try {
                // execute blocks until the reply arrives, so this method must run off the Android
                // main thread.
                return openIdTokenResponseCall.execute();
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }
}
