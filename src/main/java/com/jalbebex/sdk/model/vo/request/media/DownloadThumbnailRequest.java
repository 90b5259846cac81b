package com.jalbebex.sdk.model.vo.request.media;

import x8.b_2;

/**
 * Holds the file list array by reference; the getter returns that same array.
 */
public class DownloadThumbnailRequest {
    @b_2("content_type")
    private String mContentType;

    @b_2("file_type")
    private String mFileType;

    @b_2("files")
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
