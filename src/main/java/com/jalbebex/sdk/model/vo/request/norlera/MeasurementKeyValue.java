package com.jalbebex.sdk.model.vo.request.norlera;

import x8.b_2;

/**
 * Fields are public and can be changed after construction, bypassing the constructor.
 */
public class MeasurementKeyValue {
    @b_2("Weight")
    public String mWeight;
    @b_2("Volume")
    public String mVolume;
    @b_2("Length")
    public String mLength;

    /**
     * Argument order is weight, volume, length. All are Strings, so a swapped call still compiles.
     */
    public MeasurementKeyValue(String mWeight, String mVolume, String mLength) {
        this.mWeight = mWeight;
        this.mVolume = mVolume;
        this.mLength = mLength;
    }
}
