/*
 * Gson reads the url from the reply's data object. getData() is null when the reply has no data
 * key, and the url is returned as received.
 */
package com.jalbebex.sdk.model.vo.response.media;

import com.google.gson.annotations.SerializedName;

/**
 * Where to upload a media file.
 */
public class UploadUrlResponse {

    @SerializedName("data")
    private UploadUrl data;

    public UploadUrl getData() {
        return data;
    }

    public static class UploadUrl {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
