/*
 * Gson model of in-app offer settings: per-plan offer tags and enabled flags for monthly, yearly
 * and monthly-upgrade plans, plus free-trial and discount-event text.
 */
package subscription


import com.google.gson.annotations.SerializedName
/**
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null.
 * discountEventName and discountEventMessage map to the discount_event_title and
 * discount_event_description keys.
 */
data class InAppOffers(

    @SerializedName("monthly_plan_offer_tag")
    var monthlyPlanOfferTag: List<PlanTags>? = null,

    @SerializedName("monthly_plan_offer_enabled")
    var monthlyOfferEnabled: Boolean? = null,

    @SerializedName("yearly_plan_offer_tag")
    var yearlyPlanOfferTag: List<PlanTags>? = null,

    @SerializedName("yearly_plan_offer_enabled")
    var yearlyOfferEnabled: Boolean? = null,

    @SerializedName("free_trial_tag")
    var freeTrialTag: String? = null,

    @SerializedName("discount_event_title")
    var discountEventName: String? = null,

    @SerializedName("discount_event_description")
    var discountEventMessage: String? = null,

    @SerializedName("monthly_upgrade_offer_enabled")
    var monthlyUpgradeOfferEnabled: Boolean? = null,


    @SerializedName("monthly_upgrade_offer_tag")
    var monthlyUpgradeOfferTag: List<PlanTags>? = null

)
