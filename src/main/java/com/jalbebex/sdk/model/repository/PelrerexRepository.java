/*
 * Wraps three server calls in NetworkBoundResource with no database behind them. The load side is
 * an in-memory value, and shouldFetch always returns true, so each call goes to the server. For
 * device registration, the value is a field of the resource instance that saveCallResult
 * overwrites and loadFromDb posts into a new LiveData. For the firmware calls, saveCallResult
 * posts the reply into the same LiveData that loadFromDb returns.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config2.AppConfig;
import app.core.AppExecutors;

import com.jalbebex.sdk.model.device.BleDeviceRegister;
import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.bleDeviceResponse.BleRegisterDetails;
import com.jalbebex.sdk.model.vo.response.ApiResponse;

import java.util.Map;

import javax.inject.Inject;

public class PelrerexRepository {
    /**
     * Fixed location of the version text file, passed whole to the service by
     * checkFirmwareVersion.
     */
    private final String FIRMWARE_VERSION_URL = "https://ota.firmware.example/ota/0089_patch/version.txt";
    /**
     * Format pattern with one %s that downloadLatestFirmware fills with the version; for example,
     * version 1.2.3 gives a file name of MBP89SN_1.2.3.des.
     */
    private final String FIRMWARE_DOWNLOAD_URL = "https://ota.firmware.example/ota/0089_patch/MBP89SN_%s.des";

    public HubbleService mHubbleService;
    public AppExecutors mAppExecutors;
    public Application application;

    @Inject
    public PelrerexRepository(HubbleService mHubbleService, Application application, AppExecutors mAppExecutors) {
        this.mHubbleService = mHubbleService;
        this.application = application;
        this.mAppExecutors = mAppExecutors;
    }

    public LiveData<Resource<BleRegisterDetails>> bleRegisterDetails(String token, BleDeviceRegister deviceRegister) {
        return new NetworkBoundResource<BleRegisterDetails, BleRegisterDetails>(mAppExecutors) {
            // Starts as a freshly constructed object so loadFromDb never posts null;
            // saveCallResult replaces it with the server reply.
            public BleRegisterDetails mResponseBody = new BleRegisterDetails();

            @Override
            public void saveCallResult(@NonNull BleRegisterDetails item) {
                // Kept only in this resource instance; nothing is persisted, so a new
                // bleRegisterDetails call starts from a fresh object again.
                mResponseBody = item;
            }

            @Override
            public boolean shouldFetch(@Nullable BleRegisterDetails data) {
                // Always true, so the server is called on every request whatever value is held in
                // memory.
                return true;
            }

            @NonNull
            @Override
            public LiveData<BleRegisterDetails> loadFromDb() {
                MutableLiveData<BleRegisterDetails> mMutableLiveData = new MutableLiveData<>();
                // Each call builds a new LiveData from the current field value; postValue delivers
                // it on the main thread later, so observers do not see it at return.
                mMutableLiveData.postValue(mResponseBody);
                return mMutableLiveData;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<BleRegisterDetails>> createCall() {
                Map<String, String> headerMap = AppConfig.buildHeaders(application);
                headerMap.put("X-Auth-Token", token);
                return mHubbleService.createBleRegister(EndPointV1.PELREREX_REGISTER_URI, headerMap, deviceRegister);
            }
        }.asLiveData();
    }


    public LiveData<Resource<String>> checkFirmwareVersion() {
        MutableLiveData<String> response = new MutableLiveData<>();
        // Seeds the LiveData with an empty string, delivered later by postValue, so the load side
        // starts non-null before any reply.
        response.postValue("");
        return new NetworkBoundResource<String, String>(mAppExecutors) {
            @Override
            public void saveCallResult(@NonNull String item) {
                // Posts the reply text into the same LiveData that loadFromDb returns, so its
                // observers see the version once the fetch is saved.
                response.postValue(item);
            }

            @Override
            public boolean shouldFetch(@Nullable String data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<String> loadFromDb() {
                return response;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<String>> createCall() {
                // No auth headers are built here; the request goes to the fixed URL only.
                return mHubbleService.checkFirmwareVersion(FIRMWARE_VERSION_URL);
            }
        }.asLiveData();
    }


    public LiveData<Resource<String>> downloadLatestFirmware(String fwVersion) {
        MutableLiveData<String> response = new MutableLiveData<>();
        // Starts with the requested version and is later replaced by whatever text the download
        // reply carries.
        response.postValue(fwVersion);
        return new NetworkBoundResource<String, String>(mAppExecutors) {
            @Override
            public void saveCallResult(@NonNull String item) {
                response.postValue(item);
            }

            @Override
            public boolean shouldFetch(@Nullable String data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<String> loadFromDb() {
                return response;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<String>> createCall() {
                // fwVersion fills the single %s; a null version would be formatted as the text
                // "null".
                String dynamicUrl = String.format(FIRMWARE_DOWNLOAD_URL, fwVersion);
                return mHubbleService.downloadLatestFirmware(dynamicUrl);
            }
        }.asLiveData();

    }
}
