/*
 * Per-feature consent record that Gson parses from JSON and Room stores in a table keyed by the
 * feature name. Inserting a second row with the same feature name therefore conflicts with the
 * first.
 */
package com.jalbebex.sdk.model.vo.request.account;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;


@Entity(primaryKeys = "feature")
public class Features implements Serializable {

    /**
     * Primary key column, annotated non-null as Room expects of primary keys, so every stored row
     * needs a feature name.
     */
    @NonNull
    @SerializedName("feature")
    @ColumnInfo(name = "feature")
    private String mFeature;

    @SerializedName("consent")
    @ColumnInfo(name = "consent")
    private Boolean mConsent;

    /**
     * Timestamps are kept as primitive longs, so a missing createdAt or updatedAt key leaves 0.
     */
    @SerializedName("createdAt")
    @ColumnInfo(name = "createdAt")
    private long mCreatedAt;

    @SerializedName("updatedAt")
    @ColumnInfo(name = "updatedAt")
    private long mUpdatedAt;


    public long getCreatedAt() {
        return mCreatedAt;
    }

    public String getFeature() {
        return mFeature;
    }

    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    /**
     * Boxed, so it returns null when the data gave no consent value, and unboxing that null
     * throws.
     */
    public Boolean isConsent() {
        return mConsent;
    }

    public void setConsent(Boolean consent) {
        this.mConsent = consent;
    }

    public void setCreatedAt(long createdAt) {
        mCreatedAt = createdAt;
    }

    public void setFeature(String feature) {
        mFeature = feature;
    }

    public void setUpdatedAt(long updatedAt) {
        mUpdatedAt = updatedAt;
    }
}
