/*
 * Gson holder for one plan offer: its id, label, renewal period in months and two integer prices;
 * Room does not store it.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.SerializedName;

public class PlanDetails {
    /**
     * These explicit defaults equal Java's own, and since the implicit no-arg constructor runs,
     * any key absent from the JSON keeps them, so {"planId":"p1"} yields both prices 0 and
     * renewalPeriodMonth 0.
     */
    @SerializedName("planId")
    private String planId = null;

    /**
     * Held as an int, so a JSON price with a fraction such as 9.99 makes Gson throw rather than
     * round.
     */
    @SerializedName("discountedPlanPrice")
    private int discountedPlanPrice = 0;

    @SerializedName("actualPlanPrice")
    private int actualPlanPrice = 0;

    @SerializedName("renewalPeriodMonth")
    private int renewalPeriodMonth = 0;

    @SerializedName("label")
    private String label = null;

    public int getActualPlanPrice() {
        return actualPlanPrice;
    }

    public int getDiscountedPlanPrice() {
        return discountedPlanPrice;
    }

    public String getLabel() {
        return label;
    }

    public String getPlanId() {
        return planId;
    }

    public int getRenewalPeriodMonth() {
        return renewalPeriodMonth;
    }

    public void setActualPlanPrice(int actualPlanPrice) {
        this.actualPlanPrice = actualPlanPrice;
    }

    public void setDiscountedPlanPrice(int discountedPlanPrice) {
        this.discountedPlanPrice = discountedPlanPrice;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setRenewalPeriodMonth(int renewalPeriodMonth) {
        this.renewalPeriodMonth = renewalPeriodMonth;
    }
}
