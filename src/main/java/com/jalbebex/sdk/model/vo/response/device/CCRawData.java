/*
 * Wraps one bed sensor reply: Gson reads its "data" member into a SleepData, and that same class
 * is a Room entity, so one parsed object serves both as the network reply and as a table row. The
 * wrapper adds nothing beyond this single holder and its getter and setter.
 */
package com.jalbebex.sdk.model.vo.response.device;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;

/**
 * The bed sensor's raw data as the server returns it.
 */
public class CCRawData {

    /**
     * Null when the reply carries no "data" member, so callers must check it before reading any of
     * the sleep arrays.
     */
    @SerializedName("data")
    private SleepData data;

    public SleepData getData() {
        return data;
    }

    public void setData(SleepData data) {
        this.data = data;
    }

    /**
     * The last day of readings of the bed sensor: heart rate, breath rate and status, one entry a
     * minute (stored as JSON text); sleepDate and lastUpdatedAt in epoch seconds.
     */
    @Entity
    public static class SleepData {

        /**
         * With autoGenerate, Room treats an id of 0 as unset and assigns the next key when the row
         * is inserted.
         */
        @PrimaryKey(autoGenerate = true)
        private int id;

        @SerializedName("sleep_date")
        private long sleepDate;

        @SerializedName("heart_rate")
        private int[] heartRate;

        @SerializedName("breath_rate")
        private int[] breathRate;

        @SerializedName("status")
        private int[] status;

        @SerializedName("status_value")
        private int[] statusValue;

        @SerializedName("last_updated_at")
        private long lastUpdatedAt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getSleepDate() {
            return sleepDate;
        }

        public void setSleepDate(long sleepDate) {
            this.sleepDate = sleepDate;
        }

        /**
         * The stored array itself is returned, not a copy, so changing its entries changes this
         * object, and the same holds for the other array getters.
         */
        public int[] getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int[] heartRate) {
            this.heartRate = heartRate;
        }

        public int[] getBreathRate() {
            return breathRate;
        }

        public void setBreathRate(int[] breathRate) {
            this.breathRate = breathRate;
        }

        public int[] getStatus() {
            return status;
        }

        public void setStatus(int[] status) {
            this.status = status;
        }

        public int[] getStatusValue() {
            return statusValue;
        }

        public void setStatusValue(int[] statusValue) {
            this.statusValue = statusValue;
        }

        public long getLastUpdatedAt() {
            return lastUpdatedAt;
        }

        public void setLastUpdatedAt(long lastUpdatedAt) {
            this.lastUpdatedAt = lastUpdatedAt;
        }
    }
}
