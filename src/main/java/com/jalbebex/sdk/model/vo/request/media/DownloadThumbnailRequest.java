/*
 * Names a batch of files whose thumbnails are wanted, with one content type and one file type
 * applying to all of them, serialized under "content_type", "file_type" and a "files" array.
 * Fields are null until set, and the array is stored by reference.
 */
package com.jalbebex.sdk.model.vo.request.media;

import com.google.gson.annotations.SerializedName;


public class DownloadThumbnailRequest {
    @SerializedName("content_type")
    private String mContentType;

    @SerializedName("file_type")
    private String mFileType;

    @SerializedName("files")
    private String[] mFiles;

    public String getContentType() {
        return mContentType;
    }

    public String getFileType() {
        return mFileType;
    }

    public String[] getFiles() {
        return mFiles;
    }

    public void setContentType(String contentType) {
        this.mContentType = contentType;
    }

    public void setFileType(String fileType) {
        this.mFileType = fileType;
    }

    public void setFiles(String[] files) {
        this.mFiles = files;
    }
}
