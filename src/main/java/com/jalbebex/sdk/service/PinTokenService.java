/*
 * Refreshes the stored certificate pin set from the server, at most once every 48 hours, as a
 * JobService. onStartJob checks the "pin_set_time" timestamp and, if it is due, starts a
 * background thread. That thread reads the auth token from the account DAO, calls the pin endpoint
 * synchronously and writes the returned pins and a new timestamp to secure preferences. The thread
 * then calls jobFinished.
 */
package com.jalbebex.sdk.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.PinService;
import com.jalbebex.sdk.model.vo.HubblePinSetResponse;
import com.jalbebex.sdk.model.vo.response.PinSetResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import app.config2.AppConfig;


import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;


import app.securestore.SecureSharedPreferences;
import retrofit2.Response;
import timber.log.Timber;
import dagger.android.AndroidInjection;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PinTokenService extends JobService {
    @Inject
    public SecureSharedPreferences preferences;
    @Inject
    public PinService pinService;
    @Inject
    public AccountDao accountDao;

    @Override
    public void onCreate() {
        // Injection has to run before super.onCreate so the three fields are set before the system
        // can call onStartJob.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        long currentTime = System.currentTimeMillis();
        // The default of -1 means a device with no stored time fetches on its first run, because
        // -1 + 172800000 is below any current clock value.
        long lastUpdateTime = preferences.getLong("pin_set_time", -1L);
        // the pin set is fetched at most once every two days
        if (lastUpdateTime + 172800000L <= currentTime) {
            // Retrofit's execute() blocks, so the network call runs on this new thread instead of
            // the main thread onStartJob is called on.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
                    if (userSessionInfo.getUserSessionInfo() != null) {
                        String token = userSessionInfo.getUserSessionInfo().getAuthToken();
                        if (token != null) {
                            // The auth token is added to the common app headers so the pin
                            // endpoint sees the logged-in session.
                            Map<String, String> headers = AppConfig.buildHeaders(getApplication());
                            headers.put("X-Auth-Token", token);
                            try {
                                Response response = pinService.getPinSet(EndPointV1.CERTIFICATE_PIN_API, headers).execute();
                                if (response != null) {
                                    if (response.code() == 200) {
                                        // Update the new PIN Set
                                        HubblePinSetResponse hubblePinSetResponse = (HubblePinSetResponse) response.body();
                                        if (hubblePinSetResponse != null) {
                                            PinSetResponse pinSetResponse = hubblePinSetResponse.getPinSetResponse();
                                            if (pinSetResponse != null) {
                                                // Copying into a HashSet drops duplicate pins, and
                                                // their order is not kept.
                                                Set<String> stringSet = new HashSet<>();
                                                for (String pin : pinSetResponse.getPinSet()) {
                                                    stringSet.add(pin);
                                                }
                                                // The set is committed before the timestamp. A
                                                // failed or non-200 fetch never reaches this point,
                                                // so the old time stays and the next run tries
                                                // again.
                                                preferences.editor.delegate.putStringSet("pinset", stringSet);
                                                preferences.editor.commit();
                                                preferences.editor.putLong("pin_set_time", System.currentTimeMillis());
                                                preferences.editor.commit();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from the call or parsing is logged and swallowed,
                                // so control still reaches jobFinished.
                                Timber.e(Log.getStackTraceString(e));
                            }
                        }
                    }
                    // Every path past the session lookup ends here, and false tells the system not
                    // to reschedule this run.
                    jobFinished(params, false);
                }
            }).start();
            // True means work is still running on the thread, and it ends with the jobFinished
            // call above.
            return true;
        }
        // Not due yet, so the job reports it has nothing left to do.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is not retried.
        return false;
    }
}
