package com.jalbebex.sdk.model.vo.response.norlera;

import com.google.gson.annotations.SerializedName;

/**
 * One measurement preference (Weight, Volume, Length or unit_pref) and its unit.
 */
public class MeasurementValue {
    @SerializedName("key")
    public String mKey;
    @SerializedName("value")
    public String mValue;
}
