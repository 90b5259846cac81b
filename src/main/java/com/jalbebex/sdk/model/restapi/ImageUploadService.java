package com.jalbebex.sdk.model.restapi;

import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;

import java.util.Map;


import mi.w_2;

import pm.j_2;
import pm.l_2;
import pm.o_2;
import pm.q_2;
import pm.y_2;
import retrofit2.Call;

public interface ImageUploadService {

    /**
     * The target URL and headers come from the caller on every call, and the image, detection and
     * confidence values go as three separate arguments.
     */
    @l_2
    @o_2
    Call<ImageServerResponse> uploadImage(
            @y_2 String url,
            @j_2 Map<String, String> header,
            @q_2 w_2.c_2 file,
            @q_2 w_2.c_2 detection,
            @q_2 w_2.c_2 confidence
    );
}
