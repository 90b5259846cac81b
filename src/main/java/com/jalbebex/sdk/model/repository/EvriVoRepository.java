/*
 * Builds authenticated requests for smart zone records, keyed by a device registration id or a
 * zone id, and hands each reply to a callback class that updates both the returned LiveData and
 * evriVoDao. Every request starts from AppConfig.buildHeaders and adds the user token as
 * X-Auth-Token. The fetch path keeps a per-device sync time in PlainPreferences. That time decides
 * when to refetch and is updated after each non-empty download.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config2.AppConfig;
import app.core.AppExecutors;
import app.securestore.PlainPreferences;

import com.jalbebex.sdk.model.db.DeviceCapabilityDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.EvriVoDao;
import com.jalbebex.sdk.model.restapi.EndPointV2;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.evrivo.EvriVoRequest;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import logging.AppLogger;

/**
 * Create, update and delete call the server and return LiveData that the Retrofit callbacks fill
 * in. The local copy is changed only after the server reports success. getEvriVo reads from
 * EvriVoDao and refetches at most once per interval for each device.
 */
public class EvriVoRepository {
    /**
     * Suffix of the preference key; the full key is the registration id, an underscore and this
     * text, so each device keeps its own sync time.
     */
    private static final String PREFS_SZ_SYNC_TIME = "smart_zone_sync_time";
    /**
     * 120000 ms. For a device last synced 90 s ago the elapsed time is 90000, which is not
     * greater, so the cached rows are used; at 121 s it fetches.
     */
    private static final long ZONE_INTERVAL_SYNC_TIME = 2 * 60 * 1000; // 2minutes
    public HubbleService mHubbleService;
    public AppExecutors mAppExecutors;
    public HubbleDb hubbleDb;
    public Application application;
    public EvriVoDao evriVoDao;

    public PlainPreferences sharedPrefUtil;
    public DeviceCapabilityDao deviceCapabilityDao;

    @Inject
    public EvriVoRepository(HubbleService mHubbleService, AppExecutors mAppExecutors, HubbleDb hubbleDb, Application application, EvriVoDao evriVoDao, DeviceCapabilityDao deviceCapabilityDao,PlainPreferences sharedPrefUtil) {
        this.mHubbleService = mHubbleService;
        this.mAppExecutors = mAppExecutors;
        this.hubbleDb = hubbleDb;
        this.application = application;
        this.evriVoDao = evriVoDao;
        this.deviceCapabilityDao = deviceCapabilityDao;
        this.sharedPrefUtil = sharedPrefUtil;

    }

    /**
     * Returns at once with an empty LiveData that EvriVoCreateCallback later sets to the created
     * zone or to null. The registration id fills the CREATE_SMART_ZONE path, and Locale.ENGLISH
     * keeps that formatting independent of the device locale.
     */
    public LiveData<EvriVo> createEvriVo(final String userToken, final String registrationId, EvriVoRequest evriVoRequest) {
        final MutableLiveData<EvriVo> evriVoMutableLiveData = new MutableLiveData<>();
        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", userToken);

        mHubbleService.createEvriVo(String.format(Locale.ENGLISH,EndPointV2.CREATE_SMART_ZONE, registrationId),headerMap , evriVoRequest).enqueue(new EvriVoCreateCallback(this, evriVoMutableLiveData));

        return evriVoMutableLiveData;
    }

    /**
     * Clears every stored zone on the single-thread executor without contacting the server,
     * keeping the database call off the caller's thread.
     */
    public void deleteAll() {
        mAppExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                evriVoDao.deleteAll();
            }
        });
    }

    /**
     * Targets the EDIT_SMART_ZONE path with the zone id; the LiveData becomes true or false once
     * EvriVoDeleteCallback sees the reply, and the local row is removed only on true.
     */
    public LiveData<Boolean> deleteEvriVo(String userToken, final String zoneId) {
        final MutableLiveData<Boolean> deleteStatus = new MutableLiveData<>();
        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", userToken);

        AppLogger.logger.log("Sending request:delete zone  for zone id:" + zoneId);
        mHubbleService.deleteEvriVo(String.format(Locale.ENGLISH,EndPointV2.EDIT_SMART_ZONE, zoneId),headerMap).enqueue(new EvriVoDeleteCallback(this, deleteStatus, zoneId));
        return deleteStatus;
    }

    public LiveData<Resource<List<EvriVo>>> getEvriVo(final String userToken, String registrationId) {
        return new NetworkBoundResource<List<EvriVo>, EvriVo[]>(mAppExecutors) {

            @Override
            public boolean shouldFetch(@Nullable List<EvriVo> data) {
                // A missing key yields 0, so the first call for a device fetches, since the
                // elapsed time is then far above the interval.
                long lastSyncTime = sharedPrefUtil.getLong(registrationId + "_" +PREFS_SZ_SYNC_TIME, 0L);
                boolean shouldFetch = (System.currentTimeMillis() - lastSyncTime) > ZONE_INTERVAL_SYNC_TIME;
                AppLogger.logger.log("fetching smart zone :" + shouldFetch);
                return shouldFetch;

            }

            @NonNull
            @Override
            public LiveData<List<EvriVo>> loadFromDb() {
                // Observes only the rows for this registration id, the same rows that
                // saveCallResult replaces.
                return evriVoDao.getEvriVoForDevice(registrationId);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<EvriVo[]>> createCall() {
                Map<String, String> headerMap = AppConfig.buildHeaders(application);
                headerMap.put("X-Auth-Token", userToken);


                HashMap<String, String> queryParams = new HashMap<>();
                // Unlike create, which puts the registration id in the path, the list call passes
                // it as the registration_id query parameter.
                queryParams.put("registration_id", registrationId);


                return mHubbleService.getEvriVo(EndPointV2.SMART_ZONE, headerMap, queryParams);
            }

            @Override
            public void saveCallResult(@NonNull EvriVo[] responseBody) {
                // The device's rows are cleared first, so zones the server no longer returns
                // disappear locally. Null or empty responses leave the sync time untouched, so the
                // next call fetches again. The length check also guards rowIds[0] and
                // responseBody[0] below.
                evriVoDao.deleteEvriVoForDevice(registrationId);
                if (responseBody != null && responseBody.length > 0) {
                    // The sync time is stamped before the insert, so if the insert throws, the
                    // next fetch is still held back for the interval.
                    sharedPrefUtil.putLong(registrationId + "_" +PREFS_SZ_SYNC_TIME, System.currentTimeMillis());
                    long rowIds[] = evriVoDao.insert(Arrays.asList(responseBody));
                    AppLogger.logger.log("smart zone:" + responseBody[0].getRegistrationId() + " rows inserted:" + rowIds[0]);
                }
            }

        }.asLiveData();
    }

    /**
     * Uses the same EDIT_SMART_ZONE path as delete, and also hands the zone id to
     * EvriVoUpdateCallback so it can replace the stored row after success.
     */
    public LiveData<EvriVo> updateEvriVo(String userToken, final String zoneId, EvriVoRequest evriVoRequest) {
        final MutableLiveData<EvriVo> evriVoMutableLiveData = new MutableLiveData<>();
        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", userToken);
        mHubbleService.updateEvriVo(String.format(Locale.ENGLISH,EndPointV2.EDIT_SMART_ZONE, zoneId),headerMap, evriVoRequest).enqueue(new EvriVoUpdateCallback(this, evriVoMutableLiveData, zoneId));

        return evriVoMutableLiveData;
    }
}
