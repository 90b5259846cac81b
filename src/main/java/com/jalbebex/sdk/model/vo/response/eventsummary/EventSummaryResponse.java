package com.jalbebex.sdk.model.vo.response.eventsummary;

import java.io.Serializable;
import java.util.List;

import x8.b_2;

/**
 * The data classes which contains the daily/monthly/weekly aggregation summary
 * of data
 */
public class EventSummaryResponse implements Serializable {

    @b_2("message")
    private String mMessage;

    @b_2("status")
    private int mStatus;

    /**
     * Daily, weekly and monthly summaries share the DeviceSummary type. Each stays null unless
     * filled, and this class offers no setter for them.
     */
    @b_2("dataDaily")
    private DeviceSummary mDeviceSummaryDaily;

    @b_2("dataWeek")
    private DeviceSummary mDeviceSummaryWeekly;

    @b_2("dataMonth")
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
     * Statistics for one summary window. The only setter is for mErrorCode, so the other values
     * come from outside this class's methods.
     */
    public static class DailySummaryDetail implements Serializable {
        @b_2("alert")
        private int mAlertType;

        @b_2("data")
        private String mData;

        /**
         * Holds the "dayOfYear" value as a String, not a number.
         */
        @b_2("dayOfYear")
        private String mDay;

        @b_2("deviceId")
        private String mDeviceId;

        @b_2("lastupdatedat")
        private long mLastUpdatedAt;

        /**
         * These doubles start at 0.0. An unfilled summary therefore reads as min = max = mean = 0.
         */
        @b_2("max")
        private double mMax;

        @b_2("mean")
        private double mMean;

        @b_2("median")
        private double mMedian;

        @b_2("min")
        private double mMin;

        @b_2("mode")
        private double mMode;

        @b_2("momentsUrl")
        private String mMomentsUrl;

        @b_2("parentId")
        private String mParentId;

        @b_2("profileId")
        private String mProfileId;

        @b_2("standardDeviation")
        private double mStandardDeviation;

        @b_2("summaryClass")
        private String mSummaryClass;

        @b_2("summarySnapUrl")
        private String mSummarySnapUrl;

        @b_2("summaryUrl")
        private String mSummaryUrl;

        @b_2("total")
        private int mTotal;

        @b_2("unit")
        private String mUnit;

        @b_2("userId")
        private String mUserId;

        @b_2("window")
        private String mWindow;

        @b_2("errorCode")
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

    /**
     * The array getter keeps its "Daily" name even when this object is the weekly or monthly
     * summary.
     */
    public static class DeviceSummary implements Serializable {
        @b_2("Device")
        private String mDevice;

        @b_2("Summary")
        private DeviceSummaryDetail[] mDeviceSummaryDailyDetail;

        @b_2("User")
        private String mUser;

        public String getDevice() {
            return mDevice;
        }

        /**
         * Returns the stored array itself, so changes a caller makes to it show up in this object.
         */
        public DeviceSummaryDetail[] getDeviceSummaryDailyDetail() {
            return mDeviceSummaryDailyDetail;
        }

        public String getUser() {
            return mUser;
        }
    }

    /**
     * One day's entry. The list under "values" holds the per-alert details for that day.
     */
    public static class DeviceSummaryDetail implements Serializable {
        @b_2("day")
        private String mDay;

        @b_2("values")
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
