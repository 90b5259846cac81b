package com.jalbebex.sdk.model.restapi;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

import java.util.Map;


import retrofit2.http.HeaderMap;

/**
 * Interface for BootStrap service end points.
 */
public interface BootStrapService {

    /**
     * Get BootStrapURL details as LiveData
     */
    @retrofit2.http.GET
    LiveData<ApiResponse<BootStrapURLResponse>> getBootStrapDetail(@retrofit2.http.Url String url, @HeaderMap Map<String, String> query);

/**
 * Get BootStrapURL details through sync call
 */
    @retrofit2.http.GET
    retrofit2.Call<BootStrapURLResponse> getBootStrapDetailSync(@retrofit2.http.Url String url, @HeaderMap Map<String, String> query);

}
