/*
 * Holds one user's subscription plan as a single object that serves both as the Gson model for a
 * JSON response and as a Room table row. The JSON keys and column names are identical, so a parsed
 * response can be inserted without mapping. The row id is the only field Room fills in; all others
 * come from the payload or the setters. The two nested classes model the nested list of
 * transaction status entries under "subscriptionStatus".
 */
package com.jalbebex.sdk.model.vo.response.subs;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Room entity with no explicit table name, so Room names the table after the class.
 */
@Entity
public class UserPlanInfo {

    /**
     * With autoGenerate, a value of 0 counts as unset on insert and Room assigns a new row id, so
     * new records should leave it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long mId;

    @SerializedName("user_id")
    @ColumnInfo(name = "user_id")
    private long mUserId;

    @SerializedName("plan_id")
    @ColumnInfo(name = "plan_id")
    private String mPlanId;

    /**
     * The column is NOT NULL, but neither Gson nor the setter checks for null, so this must be set
     * before the object is inserted.
     */
    @SerializedName("subscription_uuid")
    @ColumnInfo(name = "subscription_uuid")
    @NonNull
    private String mSubscriptionUUID;

    /**
     * Primitive long: when the JSON key is missing, the value stays 0 instead of null.
     */
    @SerializedName("renewal_period_month")
    @ColumnInfo(name = "renewal_period_month")
    private long mRenewalPeriod;

    @SerializedName("subscription_source")
    @ColumnInfo(name = "subscription_source")
    private String mSubscriptionSource;

    @SerializedName("state")
    @ColumnInfo(name = "state")
    private String mPlanState;

    /**
     * Kept as the raw string from the payload; nothing here parses it, so readers must handle its
     * format themselves.
     */
    @SerializedName("expires_at")
    @ColumnInfo(name = "expires_at")
    private String mExpireAt;

    @SerializedName("label")
    @ColumnInfo(name = "label")
    private String mPlanLabel;

    /**
     * Unlike the snake_case keys above, this key is camelCase. Each element wraps its own list of
     * transactions, so this is a list of lists.
     */
    @SerializedName("subscriptionStatus")
    @ColumnInfo(name = "subscriptionStatus")
    private List<LastTransactions> subscriptionStatus;

    public void setPlanState(String planState) {
        this.mPlanState = planState;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public void setPlanId(String planId) {
        this.mPlanId = planId;
    }

    public void setSubscriptionUUID(String subscriptionUUID) {
        this.mSubscriptionUUID = subscriptionUUID;
    }

    public void setRenewalPeriod(long renewalPeriod) {
        this.mRenewalPeriod = renewalPeriod;
    }

    public void setSubscriptionSource(String subscriptionSource) {
        this.mSubscriptionSource = subscriptionSource;
    }

    public void setExpireAt(String expireAt) {
        this.mExpireAt = expireAt;
    }

    public void setPlanLabel(String planLabel) {
        this.mPlanLabel = planLabel;
    }

    public String getPlanLabel() {
        return mPlanLabel;
    }

    public String getSubscriptionUUID() {
        return mSubscriptionUUID;
    }

    public String getPlanState() {
        return mPlanState;
    }

    public long getId() {
        return mId;
    }

    public String getExpireAt() {
        return mExpireAt;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public String getSubscriptionSource() {
        return mSubscriptionSource;
    }

    public long getRenewalPeriod() {
        return mRenewalPeriod;
    }

    public List<LastTransactions> getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(List<LastTransactions> subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    /**
     * Wrapper for one element of "subscriptionStatus"; its JSON key "lastTransactions" differs
     * from the field name.
     */
    public static class LastTransactions {

        @SerializedName("lastTransactions")
        private List<Transactions> transactions;

        public List<Transactions> getTransactions() {
            return transactions;
        }

        public void setTransactions(List<Transactions> transactions) {
            this.transactions = transactions;
        }
    }

    /**
     * A single transaction entry, with its id and status both kept as plain strings.
     */
    public static class Transactions {
        @SerializedName("originalTransactionId")
        private String originalTransactionId;

        @SerializedName("status")
        private String status;

        public String getOriginalTransactionId() {
            return originalTransactionId;
        }

        public String getStatus() {
            return status;
        }

        public void setOriginalTransactionId(String originalTransactionId) {
            this.originalTransactionId = originalTransactionId;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
