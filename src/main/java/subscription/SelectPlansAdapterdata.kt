package subscription

import com.android.billingclient.api.f_2

/**
 * viewType 1 selects the plan row. Any other value selects the offer row.
 */
data class SelectPlansAdapterdata(var productDetails: f_2?, var viewType: Int)
