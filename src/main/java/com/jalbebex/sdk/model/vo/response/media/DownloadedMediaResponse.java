/*
 * Holds the JSON reply that lists downloaded media. Gson maps it onto these fields through their
 * SerializedName keys: the top-level "data" array becomes an array of Data entries. Each entry
 * carries a file name, thumbnail, title, type and url as plain strings. Nothing here checks or
 * converts values; the setters replace fields outright and toString produces log text.
 */
package com.jalbebex.sdk.model.vo.response.media;

import java.util.Arrays;
import com.google.gson.annotations.SerializedName;


public class DownloadedMediaResponse {

    /**
     * Stays null if the reply has no "data" key; toString then prints "null" through
     * Arrays.toString instead of throwing.
     */
    @SerializedName("data")
    private Data[] mData;

    public Data[] getData() {
        return mData;
    }

    public void setData(Data[] mData) {
        this.mData = mData;
    }

    @Override
    public String toString() {
        return "DownloadedMediaResponse{" +
                "mData=" + Arrays.toString(mData) +
                '}';
    }

    /**
     * One media entry; a key missing from its JSON object leaves that field null.
     */
    public class Data {

        @SerializedName("filename")
        private String mFilename;
        @SerializedName("thumbnail")
        private String mThumbnail;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("type")
        private String mType;
        @SerializedName("url")
        private String mUrl;

        public String getFilename() {
            return mFilename;
        }

        public String getThumbnail() {
            return mThumbnail;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getType() {
            return mType;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setFilename(String mFilename) {
            this.mFilename = mFilename;
        }

        public void setThumbnail(String mThumbnail) {
            this.mThumbnail = mThumbnail;
        }

        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public void setType(String mType) {
            this.mType = mType;
        }

        public void setUrl(String mUrl) {
            this.mUrl = mUrl;
        }

        /**
         * Prints url first, then filename, thumbnail, type and title, which is not the field
         * order; null fields appear as the text null.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "mUrl='" + mUrl + '\'' +
                    ", mFilename='" + mFilename + '\'' +
                    ", mThumbnail='" + mThumbnail + '\'' +
                    ", mType='" + mType + '\'' +
                    ", mTitle='" + mTitle + '\'' +
                    '}';
        }
    }
}
