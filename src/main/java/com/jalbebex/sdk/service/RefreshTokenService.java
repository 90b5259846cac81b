/*
 * Renews the auth session with the stored refresh token, at most once every 48 hours, as a
 * JobService. When due, a background thread sends the "refresh_token" preference to the renew
 * endpoint. On a response body it stores the new tokens and expiry times through the account DAO
 * and saves the new refresh token encrypted. On an empty body it cancels every job the app has
 * scheduled. The "refresh_token_time" stamp is written whether or not the renewal worked, and
 * jobFinished ends each run.
 */
package com.jalbebex.sdk.service;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.restapi.EndPointV7;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import app.config2.AppConfig;

import app.tls.KeyStoreCrypto;


import java.util.Map;

import javax.inject.Inject;


import app.securestore.SecureSharedPreferences;
import retrofit2.Response;
import timber.log.Timber;
import dagger.android.AndroidInjection;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RefreshTokenService extends JobService {
    @Inject
    public SecureSharedPreferences preferences;
    @Inject
    public HubbleService hubbleService;
    @Inject
    public AccountDao accountDao;

    @Override
    public void onCreate() {
        // Fields are injected before super.onCreate so they exist by the time onStartJob runs.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        long currentTime = System.currentTimeMillis();
        // A missing time reads as -1, which puts the first check well past due, so a fresh install
        // renews on its first run.
        long lastUpdateTime = preferences.getLong("refresh_token_time", -1L);
        // the token is renewed at most once every two days
        if (lastUpdateTime + 172800000L <= currentTime) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Without a stored refresh token there is nothing to renew, and the else
                    // branch only stamps the time.
                    String refreshToken = preferences.getString("refresh_token", null);
                    if (refreshToken != null) {
                        Map<String, String> headers = AppConfig.buildHeaders(getApplication());
                        headers.put("X-Refresh-Token", refreshToken);
                        try {
                            // The blocking execute() is why this work runs on its own thread.
                            Response response = hubbleService.renewAuthTokenApi(EndPointV7.RENEW_TOKEN, headers).execute();
                            UserSessionInfo userSessionInfo = (UserSessionInfo) response.body();
                            if (userSessionInfo != null) {
                                // The four new values from the response go in first, with the
                                // refresh token that was just sent passed last.
                                accountDao.updateUserSession(userSessionInfo.getUserSessionInfo().getAuthToken(), userSessionInfo.getUserSessionInfo().getAuthTokenExpiresAt(), userSessionInfo.getUserSessionInfo().getRefreshToken(), userSessionInfo.getUserSessionInfo().getRefreshTokenExpiresAt(), refreshToken);
                                // the new refresh token is stored encrypted
                                String encryptedToken = KeyStoreCrypto.encrypt(preferences.encryptionKey, userSessionInfo.getUserSessionInfo().getRefreshToken());
                                preferences.editor.editor.putString("refresh_token", encryptedToken);
                                preferences.editor.commit();
                            } else {
                                // Retrofit gives a null body for non-2xx responses, so a 401 from
                                // the renew endpoint lands here and cancels all of the app's
                                // scheduled jobs.
                                JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                jobScheduler.cancelAll();
                            }
                        } catch (Exception e) {
                            // Errors are logged only, and the finally block still stamps the time
                            // and finishes the job.
                            Timber.e(Log.getStackTraceString(e));
                        } finally {
                            // The time is stamped even after a failure, so a failed renewal waits
                            // another 48 hours before retrying.
                            preferences.editor.putLong("refresh_token_time", System.currentTimeMillis());
                            preferences.editor.commit();
                            jobFinished(params, false);
                        }

                    } else {
                        // Stamping here as well stops a device without a token from checking again
                        // on every scheduled run.
                        preferences.editor.putLong("refresh_token_time", System.currentTimeMillis());
                        preferences.editor.commit();
                        jobFinished(params, false);
                    }
                }
            }).start();
            // True keeps the job alive until the thread calls jobFinished.
            return true;
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False means a job stopped by the system is not rescheduled.
        return false;
    }
}
