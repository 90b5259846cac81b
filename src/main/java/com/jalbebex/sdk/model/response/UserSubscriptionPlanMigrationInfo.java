package com.jalbebex.sdk.model.response;

import java.io.Serializable;
import java.util.List;

import x8.b_2;

/**
 * Response classes for UserSubscriptionPlanMigrationInfo
 */
public class UserSubscriptionPlanMigrationInfo implements Serializable {

    /**
     * status and message have no getters or setters, so only this class can read or change them.
     */
    @b_2("status")
    private int status;
    @b_2("message")
    private String message;

    /**
     * Every level of this response exposes getPlanMigrationInfoDetails, each with a different
     * return type. This one returns the list of UsersSubscriptionPlanInfo. Each entry returns a
     * list of PlanMigrationInfo, and each of those returns one PlanMigrationInfoDetail. All fields
     * start null until set.
     */
    @b_2("data")
    private List<UsersSubscriptionPlanInfo> usersSubscriptionPlanInfos;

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
        @b_2("planMigrationInfos")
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
        @b_2("planMigrationInfo")
        private PlanMigrationInfoDetail planMigrationInfoDetails;

        public PlanMigrationInfoDetail getPlanMigrationInfoDetails() {
            return planMigrationInfoDetails;
        }

        public void setPlanMigrationInfoDetails(PlanMigrationInfoDetail planMigrationInfoDetails) {
            this.planMigrationInfoDetails = planMigrationInfoDetails;
        }
    }

    /**
     * Every nested type implements Serializable because Java serialization of the outer object
     * walks into these lists and values. It throws on any element that does not implement it.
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

        @b_2("migrationPlanName")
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

        @b_2("migrationType")
        private String migrationType;

        @b_2("packageCode")
        private String packageCode;

        @b_2("userPlanName")
        private String userPlanName;

    }
}
