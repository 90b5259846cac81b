package subscription

import x8.b_2

/**
 * Both fields are non-null with no defaults, so both must be supplied.
 */
data class FamCamPricesData(

    @b_2("plan_name")
    val planName: String,

    @b_2("price")
    val price: String
)
