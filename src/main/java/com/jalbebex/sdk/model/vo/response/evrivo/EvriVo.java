/*
 * Holds one record that is read from JSON with Gson and also stored as a Room table row, keyed by
 * the zone id. Gson fills the fields using the JSON keys in the SerializedName annotations, and
 * Room stores the same fields as columns. The nested Coordinates box is flattened into the same
 * row. Both Integer lists go through a type converter so that each fits in a single column.
 */
package com.jalbebex.sdk.model.vo.response.evrivo;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.List;

import app.support2.IntegerListConverter;
import com.google.gson.annotations.SerializedName;


/**
 * Room names the key by its field name, so renaming mZoneId also means changing this primaryKeys
 * string.
 */
@Entity(primaryKeys = {"mZoneId"})
public class EvriVo implements Serializable {

    // Room needs a non-null primary key, but Gson leaves this field null when the JSON has no "id"
    // key.
    @SerializedName("id")
    @NonNull
    private String mZoneId;

    // Embedded stores xcord, ycord, width and height as columns of this entity's own table, not in
    // a separate table.
    @SerializedName("coordinate")
    @Embedded
    private Coordinates mCoordinate;

    @SerializedName("status")
    private int mStatus;

    @SerializedName("type")
    private int mType;

    @SerializedName("name")
    private String mName;

    // Room cannot store a List directly, so IntegerListConverter maps it to and from one column.
    @SerializedName("detectors")
    @TypeConverters(IntegerListConverter.class)
    private List<Integer> mDetectors;

    // The JSON key is plural, while the field and its accessors are singular.
    @SerializedName("notificationChannels")
    @TypeConverters(IntegerListConverter.class)
    private List<Integer> mNotificationChannel;

    @SerializedName("userId")
    private String mUserId;

    @SerializedName("registrationId")
    private String mRegistrationId;

    // The JSON key "originalResolution" feeds this field, which is read back through
    // getResolution.
    @SerializedName("originalResolution")
    private String mResolution;

    @SerializedName("plan")
    private String mPlan;

    public Coordinates getCoordinate() {
        return mCoordinate;
    }

    // Returns the stored list itself, so a caller that changes it also changes this entity.
    public List<Integer> getDetectors() {
        return mDetectors;
    }

    public String getName() {
        return mName;
    }

    public List<Integer> getNotificationChannel() {
        return mNotificationChannel;
    }

    public String getPlan() {
        return mPlan;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public String getResolution() {
        return mResolution;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getType() {
        return mType;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getZoneId() {
        return mZoneId;
    }

    public void setCoordinate(Coordinates coordinate) {
        mCoordinate = coordinate;
    }

    public void setDetectors(List<Integer> detectors) {
        mDetectors = detectors;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNotificationChannel(List<Integer> notificationChannel) {
        mNotificationChannel = notificationChannel;
    }

    public void setPlan(String plan) {
        mPlan = plan;
    }

    public void setRegistrationId(String registrationId) {
        mRegistrationId = registrationId;
    }

    public void setResolution(String resolution) {
        mResolution = resolution;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    // The id must stay non-null because it is this entity's primary key.
    public void setZoneId(String zoneId) {
        mZoneId = zoneId;
    }

    // Static, so Gson and Room can create it without an EvriVo instance. It is Serializable
    // because serializing EvriVo also writes this field.
    public static class Coordinates implements Serializable {

        @SerializedName("xCord")
        private int xcord;

        @SerializedName("yCord")
        private int ycord;

        @SerializedName("width")
        private int width;

        @SerializedName("height")
        private int height;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getXcord() {
            return xcord;
        }

        public int getYcord() {
            return ycord;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setXcord(int xcord) {
            this.xcord = xcord;
        }

        public void setYcord(int ycord) {
            this.ycord = ycord;
        }

        /**
         * A box at 10,20 of size 30 by 40 prints as Coordinates{xcord=10, ycord=20, width=30,
         * height=40}.
         */
        @Override
        public String toString() {
            return "Coordinates{" +
                    "xcord=" + xcord +
                    ", ycord=" + ycord +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }
}
