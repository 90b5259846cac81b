/*
 * Holds weight, volume and length as strings under the capitalized JSON keys "Weight", "Volume"
 * and "Length"; the fields are public and filled by the constructor in that order.
 */
package com.jalbebex.sdk.model.vo.request.norlera;

import com.google.gson.annotations.SerializedName;


public class MeasurementKeyValue {
    @SerializedName("Weight")
    public String mWeight;
    @SerializedName("Volume")
    public String mVolume;
    @SerializedName("Length")
    public String mLength;

    public MeasurementKeyValue(String mWeight, String mVolume, String mLength) {
        this.mWeight = mWeight;
        this.mVolume = mVolume;
        this.mLength = mLength;
    }
}
