package com.jalbebex.sdk.model.vo.response.media;

import x8.b_2;

public class MediaThumbnailResponse {

    /**
     * The key is "content", singular, unlike "contents" in MediaResponse. The field is also
     * public, so it can be changed without the setter.
     */
    @b_2("content")
    public Content[] mContents;

    public Content[] getContents() {
        return mContents;
    }

    public void setContents(Content[] mContents) {
        this.mContents = mContents;
    }

    public class Content {

        @b_2("filename")
        private String mFilename;
        @b_2("url")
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
