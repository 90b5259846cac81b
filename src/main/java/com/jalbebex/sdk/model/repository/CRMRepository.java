/*
 * Sends push-notification tracking data to the backend as a fire-and-forget call.
 * trackPushNotification turns the given JSONObject into an application/json body and asks
 * HubbleService for a call keyed by entityId with the caller's headers. It then enqueues that call
 * asynchronously. The callbacks only log the response body or the failure's cause, so nothing is
 * returned to the caller.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.restapi.HubbleService;

import java.util.Map;

import javax.inject.Inject;

import app.core.AppExecutors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import logging.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CRMRepository {


    public HubbleService mHubbleService;
    public AppExecutors mAppExecutors;
    public Application application;

    @Inject
    public CRMRepository(HubbleService mHubbleService, Application application, AppExecutors mAppExecutors) {
        this.mHubbleService = mHubbleService;
        this.application = application;
        this.mAppExecutors = mAppExecutors;
    }

    public void trackPushNotification(Map<String, String> headers, String entityId, JSONObject jsonObject) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());

        Call<JSONObject> trackPushNotification = mHubbleService.trackPushNotification(entityId, headers, requestBody);
        // enqueue returns at once. Retrofit calls onResponse for any HTTP reply, including error
        // statuses, so an error status shows up only as a logged body.
        trackPushNotification.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                AppLogger.DEFAULT.d("printing response : : " + response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                AppLogger.DEFAULT.d("printing Error : : " + t.getCause());
            }
        });

    }
}
