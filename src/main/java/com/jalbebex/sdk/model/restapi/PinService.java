package com.jalbebex.sdk.model.restapi;

import com.jalbebex.sdk.model.vo.HubblePinSetResponse;

import java.util.Map;

import lm.b_2;

import pm.f_2;
import pm.j_2;
import pm.y_2;

public interface PinService {

    /**
     * The caller supplies both the full URL and the header map on each call, so nothing about the
     * endpoint is fixed here.
     */
    @f_2
    b_2<HubblePinSetResponse> getPinSet(
            @y_2 String url,
            @j_2 Map<String, String> header
    );
}
