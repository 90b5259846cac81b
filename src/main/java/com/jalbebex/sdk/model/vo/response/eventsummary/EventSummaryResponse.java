/*
 * Maps a Gson summary response that holds a status, a message and three period blocks, read from
 * the "dataDaily", "dataWeek" and "dataMonth" keys. All three blocks share one type: a device
 * string and a user string plus an array of dated entries, each of which lists statistic records.
 * The numbers in those records arrive ready-made from the server; no code here computes, sorts or
 * checks them. Only the status, the message, each entry's day and list, and a record's error code
 * have setters, so Gson alone fills everything else.
 */
package com.jalbebex.sdk.model.vo.response.eventsummary;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;


/**
 * The data classes which contains the daily/monthly/weekly aggregation summary
 * of data
 */
public class EventSummaryResponse implements Serializable {

    @SerializedName("message")
    private String mMessage;

    @SerializedName("status")
    private int mStatus;

    /**
     * Each period is null on its own when its key is missing, so a response with daily data only
     * leaves the weekly and monthly getters returning null.
     */
    @SerializedName("dataDaily")
    private DeviceSummary mDeviceSummaryDaily;

    @SerializedName("dataWeek")
    private DeviceSummary mDeviceSummaryWeekly;

    @SerializedName("dataMonth")
    private DeviceSummary mDeviceSummaryMonthly;

    public DeviceSummary getDeviceSummaryDaily() {
        return mDeviceSummaryDaily;
    }

    public DeviceSummary getDeviceSummaryMonthly() {
        return mDeviceSummaryMonthly;
    }

    public DeviceSummary getDeviceSummaryWeekly() {
        return mDeviceSummaryWeekly;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Despite its name, this record type also appears inside the weekly and monthly blocks,
     * because all three block fields share DeviceSummary and so this type.
     */
    public static class DailySummaryDetail implements Serializable {
        @SerializedName("alert")
        private int mAlertType;

        @SerializedName("data")
        private String mData;

        /**
         * Day kept as a string from the "dayOfYear" key; nothing here parses it.
         */
        @SerializedName("dayOfYear")
        private String mDay;

        @SerializedName("deviceId")
        private String mDeviceId;

        @SerializedName("lastupdatedat")
        private long mLastUpdatedAt;

        /**
         * Statistic fields default to 0.0 when absent, so a missing max reads the same as a real
         * max of 0.
         */
        @SerializedName("max")
        private double mMax;

        @SerializedName("mean")
        private double mMean;

        @SerializedName("median")
        private double mMedian;

        @SerializedName("min")
        private double mMin;

        @SerializedName("mode")
        private double mMode;

        @SerializedName("momentsUrl")
        private String mMomentsUrl;

        @SerializedName("parentId")
        private String mParentId;

        @SerializedName("profileId")
        private String mProfileId;

        @SerializedName("standardDeviation")
        private double mStandardDeviation;

        @SerializedName("summaryClass")
        private String mSummaryClass;

        @SerializedName("summarySnapUrl")
        private String mSummarySnapUrl;

        @SerializedName("summaryUrl")
        private String mSummaryUrl;

        @SerializedName("total")
        private int mTotal;

        @SerializedName("unit")
        private String mUnit;

        @SerializedName("userId")
        private String mUserId;

        @SerializedName("window")
        private String mWindow;

        /**
         * Long error code, the one field of this record with a setter, so callers can overwrite it
         * after parsing.
         */
        @SerializedName("errorCode")
        private long mErrorCode;

        public int getAlertType() {
            return mAlertType;
        }

        public String getData() {
            return mData;
        }

        public String getDay() {
            return mDay;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        public long getErrorCode() {
            return mErrorCode;
        }

        public long getLastUpdatedAt() {
            return mLastUpdatedAt;
        }

        public double getMax() {
            return mMax;
        }

        public double getMean() {
            return mMean;
        }

        public double getMedian() {
            return mMedian;
        }

        public double getMin() {
            return mMin;
        }

        public double getMode() {
            return mMode;
        }

        public String getMomentsUrl() {
            return mMomentsUrl;
        }

        public String getParentId() {
            return mParentId;
        }

        public String getProfileId() {
            return mProfileId;
        }

        public double getStandardDeviation() {
            return mStandardDeviation;
        }

        public String getSummaryClass() {
            return mSummaryClass;
        }

        public String getSummarySnapUrl() {
            return mSummarySnapUrl;
        }

        public String getSummaryUrl() {
            return mSummaryUrl;
        }

        public int getTotal() {
            return mTotal;
        }

        public String getUnit() {
            return mUnit;
        }

        public String getUserId() {
            return mUserId;
        }

        public String getWindow() {
            return mWindow;
        }

        public void setErrorCode(long errorCode) {
            mErrorCode = errorCode;
        }
    }

    public static class DeviceSummary implements Serializable {
        @SerializedName("Device")
        private String mDevice;

        /**
         * Read from the capitalised "Summary" key. It holds the entries of whichever period this
         * block came from, not only daily ones, and the getter hands back the array itself.
         */
        @SerializedName("Summary")
        private DeviceSummaryDetail[] mDeviceSummaryDailyDetail;

        @SerializedName("User")
        private String mUser;

        public String getDevice() {
            return mDevice;
        }

        public DeviceSummaryDetail[] getDeviceSummaryDailyDetail() {
            return mDeviceSummaryDailyDetail;
        }

        public String getUser() {
            return mUser;
        }
    }

    public static class DeviceSummaryDetail implements Serializable {
        @SerializedName("day")
        private String mDay;

        /**
         * Records for this entry's day; null when "values" is missing.
         */
        @SerializedName("values")
        private List<DailySummaryDetail> mDailySummaryDetail;

        public List<DailySummaryDetail> getDailySummaryDetail() {
            return mDailySummaryDetail;
        }

        public String getDay() {
            return mDay;
        }

        public void setDailySummaryDetail(List<DailySummaryDetail> dailySummaryDetail) {
            mDailySummaryDetail = dailySummaryDetail;
        }

        public void setDay(String day) {
            mDay = day;
        }
    }

}
