/*
 * Identifies one media file to delete by name and content type, written as "file" and
 * "contentType". The constructor fills both fields, file name first, and the setters can replace
 * either afterwards.
 */
package com.jalbebex.sdk.model.vo.request.media;

import com.google.gson.annotations.SerializedName;


public class MediaDeleteRequest {

    @SerializedName("contentType")
    private String mContentType;

    @SerializedName("file")
    private String mFileName;

    public MediaDeleteRequest(String fileName, String contentType) {
        this.mFileName = fileName;
        this.mContentType = contentType;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setContentType(String contentType) {
        this.mContentType = contentType;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }
}
