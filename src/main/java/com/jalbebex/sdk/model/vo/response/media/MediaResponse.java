/*
 * Describes one page of media content from a JSON reply. Gson fills the "contents" array with
 * Content items and reads the page count from "total_pages". Each Content pairs a file name and a
 * thumbnail name with their URLs, along with a title, length, size and MD5 checksum.
 */
package com.jalbebex.sdk.model.vo.response.media;

import com.google.gson.annotations.SerializedName;


public class MediaResponse {

    @SerializedName("contents")
    private Content[] mContents;
    /**
     * An absent "total_pages" key leaves this at 0, so a zero here cannot be told apart from a
     * missing value.
     */
    @SerializedName("total_pages")
    private int mTotalPages;

    public Content[] getContents() {
        return mContents;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public void setContents(Content[] mContents) {
        this.mContents = mContents;
    }

    public void setTotalPages(int mTotalPages) {
        this.mTotalPages = mTotalPages;
    }

    public class Content {

        @SerializedName("file")
        private String mFile;
        @SerializedName("file_url")
        private String mFileUrl;
        /**
         * Length arrives as a string and is kept unparsed, unlike size, which must be a JSON
         * number for Gson to read it into a double.
         */
        @SerializedName("length")
        private String mLength;
        /**
         * Stored as received; this class neither computes nor compares the checksum.
         */
        @SerializedName("md5_checksum")
        private String mMD5Checksum;
        /**
         * Defaults to 0.0 when the key is missing.
         */
        @SerializedName("size")
        private double mSize;
        @SerializedName("thumbnail")
        private String mThumbnail;
        @SerializedName("thumbnail_url")
        private String mThumbnailUrl;
        @SerializedName("title")
        private String mTitle;

        public String getFile() {
            return mFile;
        }

        public String getFileUrl() {
            return mFileUrl;
        }

        public String getLength() {
            return mLength;
        }

        public String getMD5Checksum() {
            return mMD5Checksum;
        }

        public double getSize() {
            return mSize;
        }

        public String getThumbnail() {
            return mThumbnail;
        }

        public String getThumbnailUrl() {
            return mThumbnailUrl;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setFile(String mFile) {
            this.mFile = mFile;
        }

        public void setFileUrl(String mFileUrl) {
            this.mFileUrl = mFileUrl;
        }

        public void setLength(String mLength) {
            this.mLength = mLength;
        }

        public void setMD5Checksum(String mMD5Checksum) {
            this.mMD5Checksum = mMD5Checksum;
        }

        public void setSize(double mSize) {
            this.mSize = mSize;
        }

        public void setThumbnail(String mThumbnail) {
            this.mThumbnail = mThumbnail;
        }

        public void setThumbnailUrl(String mThumbnailUrl) {
            this.mThumbnailUrl = mThumbnailUrl;
        }

        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }
    }
}
