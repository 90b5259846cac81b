/*
 * Retrofit call that GETs the URL passed at call time and returns the raw response body.
 */
package com.jalbebex.sdk.model.restapi;




public interface GeneralService {

    @retrofit2.http.GET
    retrofit2.Call<okhttp3.ResponseBody> downloadFile(@retrofit2.http.Url String fileUrl);
}
