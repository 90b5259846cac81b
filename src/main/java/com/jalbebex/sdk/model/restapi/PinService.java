package com.jalbebex.sdk.model.restapi;

import com.jalbebex.sdk.model.vo.HubblePinSetResponse;

import java.util.Map;


import pm.f_2;
import pm.j_2;
import pm.y_2;
import retrofit2.Call;

public interface PinService {

    /**
     * The caller supplies both the full URL and the header map on each call, so nothing about the
     * endpoint is fixed here.
     */
    @f_2
    Call<HubblePinSetResponse> getPinSet(
            @y_2 String url,
            @j_2 Map<String, String> header
    );
}
