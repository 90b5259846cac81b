/*
 * Declares a Retrofit endpoint that POSTs a multipart form to a caller-given URL with caller-given
 * headers, and converts the reply body into an ImageServerResponse.
 */
package com.jalbebex.sdk.model.restapi;

import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;

import java.util.Map;


import okhttp3.MultipartBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import retrofit2.Call;

public interface ImageUploadService {

    @Multipart
    @POST
    Call<ImageServerResponse> uploadImage(
            @Url String url,
            @HeaderMap Map<String, String> header,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part detection,
            @Part MultipartBody.Part confidence
    );
}
