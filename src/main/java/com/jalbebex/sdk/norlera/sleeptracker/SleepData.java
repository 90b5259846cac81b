/*
 * Serializable record of one profile's data for one sleep date: a raw sleep byte array, a metadata
 * string, and heart-rate and breath-rate int arrays. SleepUtil matches records by comparing
 * getSleepDate with UTC-midnight epoch seconds. It then reads getSleepData, getHeartRate and
 * getBreathRate as per-minute arrays for that day. The metadata string is JSON of the kind
 * SleepUtil.getSleepMetaDataFromString turns into SleepMetaData objects. The rate arrays and the
 * metadata string are filled only through setters; no constructor sets them.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import java.io.Serializable;

public class SleepData implements Serializable {
    private static final long serialVersionUID = -7060110434600464481L;

    private String mProfileId;
    private int mSleepDate;
    private byte[] mSleepData;
    private String mSleepMetaDataList;
    private int mHeartRate[];
    private int mBreathRate[];

    public SleepData(String profileId, int sleepDate, String sleepData) {
        mProfileId = profileId;
        mSleepDate = sleepDate;
        // String.getBytes() encodes with the platform default charset.
        mSleepData = sleepData.getBytes();
    }

    public int[] getBreathRate() {
        return mBreathRate;
    }

    public int[] getHeartRate() {
        return mHeartRate;
    }

    public String getProfileId() {
        return mProfileId;
    }


    public byte[] getSleepData() {
        return mSleepData;
    }

    public int getSleepDate() {
        return mSleepDate;
    }

    public String getSleepMetaDataString() {
        return mSleepMetaDataList;
    }

    public void setBreatRate(int[] mBreathRate) {
        this.mBreathRate = mBreathRate;
    }

    public void setHeartRate(int[] mHeartRate) {
        this.mHeartRate = mHeartRate;
    }

    public void setProfileId(String profileId) {
        this.mProfileId = profileId;
    }

    public void setSleepData(byte[] sleepData) {
        this.mSleepData = sleepData;
    }

    public void setSleepDate(int sleepDate) {
        this.mSleepDate = sleepDate;
    }

    public void setSleepMetaDataString(String sleepMetaDataString) {
        mSleepMetaDataList = sleepMetaDataString;
    }

    public SleepData(String profileId, int sleepDate, byte[] sleepData) {
        mProfileId = profileId;
        mSleepDate = sleepDate;
        mSleepData = sleepData;
    }

    /**
     * Leaves the sleep byte array null until setSleepData is called.
     */
    public SleepData(String profileId, int sleepDate) {
        this.mProfileId = profileId;
        this.mSleepDate = sleepDate;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
