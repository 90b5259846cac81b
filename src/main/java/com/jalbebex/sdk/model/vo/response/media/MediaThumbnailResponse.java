/*
 * Maps a JSON reply whose "content" array lists thumbnails, each with a file name and url, into
 * Content objects.
 */
package com.jalbebex.sdk.model.vo.response.media;

import com.google.gson.annotations.SerializedName;


public class MediaThumbnailResponse {

    /**
     * The JSON key is the singular "content" although the field and accessors are plural; the
     * field is public, so callers can also reach it without the accessors.
     */
    @SerializedName("content")
    public Content[] mContents;

    public Content[] getContents() {
        return mContents;
    }

    public void setContents(Content[] mContents) {
        this.mContents = mContents;
    }

    public class Content {

        @SerializedName("filename")
        private String mFilename;
        @SerializedName("url")
        private String mUrl;

        public String getFilename() {
            return mFilename;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setFilename(String mFilename) {
            this.mFilename = mFilename;
        }

        public void setUrl(String mUrl) {
            this.mUrl = mUrl;
        }
    }

}
