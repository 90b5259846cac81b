/*
 * Select-plan row model: optional billing product details and a viewType that picks the layout.
 */
package subscription


import com.android.billingclient.api.ProductDetails
data class SelectPlansAdapterdata(var productDetails: ProductDetails?, var viewType: Int)
