package subscription

import x8.b_2

/**
 * Every field defaults to null, so an instance can be built with no arguments. A null flag is
 * distinct from false.
 */
data class InAppOffers(

    @b_2("monthly_plan_offer_tag")
    var monthlyPlanOfferTag: List<PlanTags>? = null,

    @b_2("monthly_plan_offer_enabled")
    var monthlyOfferEnabled: Boolean? = null,

    @b_2("yearly_plan_offer_tag")
    var yearlyPlanOfferTag: List<PlanTags>? = null,

    @b_2("yearly_plan_offer_enabled")
    var yearlyOfferEnabled: Boolean? = null,

    @b_2("free_trial_tag")
    var freeTrialTag: String? = null,

    @b_2("discount_event_title")
    var discountEventName: String? = null,

    @b_2("discount_event_description")
    var discountEventMessage: String? = null,

    @b_2("monthly_upgrade_offer_enabled")
    var monthlyUpgradeOfferEnabled: Boolean? = null,


    @b_2("monthly_upgrade_offer_tag")
    var monthlyUpgradeOfferTag: List<PlanTags>? = null

)
