/*
 * Gson-mapped response model for plan migration data, nested in four levels. The top object holds
 * a status, a message and a data list; each list entry holds a planMigrationInfos list; each of
 * those wraps one planMigrationInfo object whose four string fields carry plan names, a migration
 * type and a package code. Every nested type implements Serializable, so the whole tree can pass
 * through Java serialization.
 */
package com.jalbebex.sdk.model.response;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;


/**
 * Response classes for UserSubscriptionPlanMigrationInfo
 */
public class UserSubscriptionPlanMigrationInfo implements Serializable {

    /**
     * Stays 0 when the JSON omits the key, since Gson leaves unmatched primitive fields at their
     * default.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    /**
     * Null when the data key is absent or null in the JSON.
     */
    @SerializedName("data")
    private List<UsersSubscriptionPlanInfo> usersSubscriptionPlanInfos;

    /**
     * Returns the data list of UsersSubscriptionPlanInfo, not migration details; the same accessor
     * name recurs on the two inner levels with different return types.
     */
    public List<UsersSubscriptionPlanInfo> getPlanMigrationInfoDetails() {
        return usersSubscriptionPlanInfos;
    }

    public void setPlanMigrationInfoDetails(List<UsersSubscriptionPlanInfo> usersSubscriptionPlanInfos) {
        this.usersSubscriptionPlanInfos = usersSubscriptionPlanInfos;
    }

    /**
     * Response class for usersSubscriptionPlanInfo info
     */
    public static class UsersSubscriptionPlanInfo implements Serializable {
        @SerializedName("planMigrationInfos")
        private List<PlanMigrationInfo> planMigrationInfoDetails;

        public List<PlanMigrationInfo> getPlanMigrationInfoDetails() {
            return planMigrationInfoDetails;
        }

        public void setPlanMigrationInfoDetails(List<PlanMigrationInfo> planMigrationInfoDetails) {
            this.planMigrationInfoDetails = planMigrationInfoDetails;
        }
    }


    /**
     * Response class for PlanMigrationInfo info
     */
    public static class PlanMigrationInfo implements Serializable {
        @SerializedName("planMigrationInfo")
        private PlanMigrationInfoDetail planMigrationInfoDetails;

        /**
         * Returns the single detail object, the innermost level reached through data and then
         * planMigrationInfos.
         */
        public PlanMigrationInfoDetail getPlanMigrationInfoDetails() {
            return planMigrationInfoDetails;
        }

        public void setPlanMigrationInfoDetails(PlanMigrationInfoDetail planMigrationInfoDetails) {
            this.planMigrationInfoDetails = planMigrationInfoDetails;
        }
    }

    /**
     * Leaf of the tree: each field maps to the JSON key of the same name and stays null when that
     * key is missing.
     */
    public static class PlanMigrationInfoDetail implements Serializable {
        public String getMigrationPlanName() {
            return migrationPlanName;
        }

        public String getMigrationType() {
            return migrationType;
        }

        public String getPackageCode() {
            return packageCode;
        }

        public String getUserPlanName() {
            return userPlanName;
        }

        @SerializedName("migrationPlanName")
        private String migrationPlanName;

        public void setMigrationPlanName(String migrationPlanName) {
            this.migrationPlanName = migrationPlanName;
        }

        public void setMigrationType(String migrationType) {
            this.migrationType = migrationType;
        }

        public void setPackageCode(String packageCode) {
            this.packageCode = packageCode;
        }

        public void setUserPlanName(String userPlanName) {
            this.userPlanName = userPlanName;
        }

        @SerializedName("migrationType")
        private String migrationType;

        @SerializedName("packageCode")
        private String packageCode;

        @SerializedName("userPlanName")
        private String userPlanName;

    }
}
