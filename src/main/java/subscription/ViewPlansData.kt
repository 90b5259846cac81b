package subscription

import com.android.billingclient.api.f_2

/**
 * productDetails may be null; tag is always required.
 */
data class ViewPlansData(val productDetails: f_2?, val tag: String)
