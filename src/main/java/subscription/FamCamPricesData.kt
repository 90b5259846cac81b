/*
 * Gson model pairing a plan name with its price text.
 */
package subscription


import com.google.gson.annotations.SerializedName
data class FamCamPricesData(

    @SerializedName("plan_name")
    val planName: String,

    @SerializedName("price")
    val price: String
)
