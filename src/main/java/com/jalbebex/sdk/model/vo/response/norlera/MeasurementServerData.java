package com.jalbebex.sdk.model.vo.response.norlera;

import com.google.gson.annotations.SerializedName;

/**
 * The measurement preferences that the server holds for the user.
 */
public class MeasurementServerData {

    @SerializedName("data")
    private java.util.List<MeasurementValue> measurementValues;

    public java.util.List<MeasurementValue> getMeasurementValues() {
        return measurementValues;
    }
}
