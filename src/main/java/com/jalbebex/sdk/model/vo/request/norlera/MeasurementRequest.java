package com.jalbebex.sdk.model.vo.request.norlera;

import x8.b_2;

/**
 * Has no getter or setter; the wrapped value is fixed at construction and may be null.
 */
public class MeasurementRequest {

    @b_2("data")
    private MeasurementKeyValue value;

    public MeasurementRequest(MeasurementKeyValue value) {
        this.value = value;
    }
}
