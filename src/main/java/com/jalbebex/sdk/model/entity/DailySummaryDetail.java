/*
 * Room stores each summary as one row keyed by deviceRegID and date together. One device can
 * therefore hold one row per date, and several devices can share a date. Private fields with plain
 * getters and setters are the only access, and Room reads and writes the columns through them.
 */
package com.jalbebex.sdk.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * The summary of one device for one day: its summary video and snapshot, motion and sound event
 * counts, lowest and highest temperature, and the error code the server gave.
 */
@Entity(primaryKeys = {"deviceRegID", "date"})
public class DailySummaryDetail implements java.io.Serializable {

    // This is half of the composite key. The @NonNull mark makes the column NOT NULL, but the
    // setter accepts any String, so it must be set before insert.
    @NonNull
    private String deviceRegID;

    // The date is kept as text, so summaries for the same day map to one key only if they use the
    // same string form.
    @NonNull
    private String date;

    // This path and the video path may be null; nothing here requires them.
    private String snapShotPath;

    private String summaryVideoUrlPath;

    private double tempMin;

    private double tempMax;

    private int totalMotionEvent;

    private int totalSoundEvent;

    // The error code is a long, while the two event counts are ints.
    private long errorCode;

    public String getDeviceRegID() {
        return deviceRegID;
    }

    public void setDeviceRegID(String deviceRegID) {
        this.deviceRegID = deviceRegID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSnapShotPath() {
        return snapShotPath;
    }

    public void setSnapShotPath(String snapShotPath) {
        this.snapShotPath = snapShotPath;
    }

    public String getSummaryVideoUrlPath() {
        return summaryVideoUrlPath;
    }

    public void setSummaryVideoUrlPath(String summaryVideoUrlPath) {
        this.summaryVideoUrlPath = summaryVideoUrlPath;
    }

    public double getTempMin() {
        return tempMin;
    }

    public void setTempMin(double tempMin) {
        this.tempMin = tempMin;
    }

    public double getTempMax() {
        return tempMax;
    }

    public void setTempMax(double tempMax) {
        this.tempMax = tempMax;
    }

    public int getTotalMotionEvent() {
        return totalMotionEvent;
    }

    public void setTotalMotionEvent(int totalMotionEvent) {
        this.totalMotionEvent = totalMotionEvent;
    }

    public int getTotalSoundEvent() {
        return totalSoundEvent;
    }

    public void setTotalSoundEvent(int totalSoundEvent) {
        this.totalSoundEvent = totalSoundEvent;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }
}
