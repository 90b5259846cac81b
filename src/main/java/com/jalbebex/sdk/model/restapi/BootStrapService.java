package com.jalbebex.sdk.model.restapi;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

import java.util.Map;

import lm.Call;

import pm.GET;
import pm.Url;
import pm.j_2;

/**
 * Interface for BootStrap service end points.
 */
public interface BootStrapService {

    /**
     * Get BootStrapURL details as LiveData
     */
    @GET
    LiveData<ApiResponse<BootStrapURLResponse>> getBootStrapDetail(@Url String url, @j_2 Map<String, String> query);

/**
 * Get BootStrapURL details through sync call
 */
    @GET
    Call<BootStrapURLResponse> getBootStrapDetailSync(@Url String url, @j_2 Map<String, String> query);

}
