/*
 * Sends and reads the user's measurement preference on the remote service, returning RxJava
 * Singles. Both methods build the same header map from AppConfig plus the caller's token and
 * target the same endpoint with the fixed argument "user". One sends a MeasurementRequest and the
 * other reads the stored preference back.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.request.norlera.MeasurementRequest;
import com.jalbebex.sdk.model.vo.response.norlera.MeasurementServerData;

import java.util.Map;

import javax.inject.Inject;

import app.config2.AppConfig;
import io.reactivex.Single;

public class MeasurementRepository {

    public HubbleService mHubbleService;
    public Application mApplication;

    @Inject
    public MeasurementRepository(HubbleService hubbleService, Application application) {
        this.mHubbleService = hubbleService;
        this.mApplication = application;
    }

    public Single<MeasurementServerData> addMeasurementUserPref(String hubbleToken, MeasurementRequest measurementRequest) {
        Map<String, String> headerMap = AppConfig.buildHeaders(mApplication);
        // buildHeaders must return a mutable map because the token is put into it here; the token
        // replaces any X-Auth-Token entry the map already held.
        headerMap.put("X-Auth-Token", hubbleToken);

        return mHubbleService.addMeasurementUserPref(EndPointV1.MEASUREMENT_USER_PREF_URI, headerMap, "user", measurementRequest);
    }

    public Single<MeasurementServerData> getMeasurementUserPref(String hubbleToken) {
        Map<String, String> headerMap = AppConfig.buildHeaders(mApplication);
        headerMap.put("X-Auth-Token", hubbleToken);

        return mHubbleService.getMeasurementUserPref(EndPointV1.MEASUREMENT_USER_PREF_URI, headerMap, "user");
    }
}
