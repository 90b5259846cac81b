/*
 * Gson model linking a plan name to its offer tag.
 */
package subscription


import com.google.gson.annotations.SerializedName
data class PlanTags(
    @SerializedName("plan_name")
    var planName: String? = null,

    @SerializedName("offer_tag")
    var offerTag: String? = null
)
