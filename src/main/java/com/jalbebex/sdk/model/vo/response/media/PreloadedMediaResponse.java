/*
 * Holds one flat JSON object that names a preloaded media item by name, title and type. All three
 * are kept as raw strings and stay null when their key is absent.
 */
package com.jalbebex.sdk.model.vo.response.media;

import com.google.gson.annotations.SerializedName;


public class PreloadedMediaResponse {
    
    @SerializedName("name")
    private String mName;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("type")
    private String mType;

    public String getName() {
        return mName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    /**
     * Prints name, type, then title, an order different from the fields.
     */
    @Override
    public String toString() {
        return "PreloadedMediaResponse{" +
                "mName='" + mName + '\'' +
                ", mType='" + mType + '\'' +
                ", mTitle='" + mTitle + '\'' +
                '}';
    }
}
