package subscription

import x8.b_2

/**
 * Both fields default to null, allowing an empty instance.
 */
data class PlanTags(
    @b_2("plan_name")
    var planName: String? = null,

    @b_2("offer_tag")
    var offerTag: String? = null
)
