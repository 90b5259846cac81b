/*
 * Declares a Retrofit endpoint that issues a GET to a caller-given URL with caller-given headers
 * and parses the reply into a HubblePinSetResponse.
 */
package com.jalbebex.sdk.model.restapi;

import com.jalbebex.sdk.model.vo.HubblePinSetResponse;

import java.util.Map;


import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;
import retrofit2.Call;

public interface PinService {

    @GET
    Call<HubblePinSetResponse> getPinSet(
            @Url String url,
            @HeaderMap Map<String, String> header
    );
}
