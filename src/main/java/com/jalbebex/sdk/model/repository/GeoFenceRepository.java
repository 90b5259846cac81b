/*
 * Sends a device's geofence notification setting to the REST service. The registration id is
 * filled into the V7 URI template and the auth token is added to the headers AppConfig builds. The
 * call is enqueued and its outcome is discarded.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import androidx.annotation.Nullable;

import app.config2.AppConfig;
import app.core.AppExecutors;
import com.jalbebex.sdk.model.restapi.EndPointV7;
import com.jalbebex.sdk.model.restapi.HubbleService;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoFenceRepository {

    public HubbleService mHubbleService;
    public Application application;
    public AppExecutors mAppExecutors;

    @Inject
    public GeoFenceRepository(
            HubbleService hubbleService,
            Application application,
            AppExecutors appExecutors) {
        this.mHubbleService = hubbleService;
        this.application = application;
        this.mAppExecutors = appExecutors;
    }

    /**
     * isNotificationEnabled may be null and is passed to the service unchanged. Nothing is
     * returned, so callers cannot tell whether the setting was applied.
     */
    public void setGeoFenceNotification(String registraionId, @Nullable Boolean isNotificationEnabled, String authToken) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        mHubbleService.setGeoFenceNotification(String.format(Locale.ENGLISH, EndPointV7.GEO_FENCE_NOTIFICATION, registraionId),
                headers, isNotificationEnabled).enqueue(new Callback<ResponseBody>() {
            // Both callbacks are empty: a success, an HTTP error and a transport failure all end
            // the same way.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
