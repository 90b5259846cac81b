/*
 * Gson response carrying an algorithm name and a list of pin strings. The fields are public, and
 * getPinSet returns the stored list itself, so edits through either route change this object.
 */
package com.jalbebex.sdk.model.vo.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PinSetResponse {
    @SerializedName("algorithm")
    public String mAlgorithm;

    @SerializedName("pinset")
    public ArrayList<String> mPinSet;

    public String getAlgorithm() {
        return mAlgorithm;
    }

    public ArrayList<String> getPinSet() {
        return mPinSet;
    }

    public void setAlgorithm(String algorithm) {
        this.mAlgorithm = algorithm;
    }

    public void setPinSet(ArrayList<String> pinSet) {
        this.mPinSet = pinSet;
    }
}
