/*
 * Wraps one MeasurementKeyValue under "data", giving JSON such as
 * {"data":{"Weight":"5","Volume":"2","Length":"10"}}.
 */
package com.jalbebex.sdk.model.vo.request.norlera;

import com.google.gson.annotations.SerializedName;


public class MeasurementRequest {

    @SerializedName("data")
    private MeasurementKeyValue value;

    public MeasurementRequest(MeasurementKeyValue value) {
        this.value = value;
    }
}
