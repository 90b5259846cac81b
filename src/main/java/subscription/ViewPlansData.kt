/*
 * Pairs optional billing product details with a string tag.
 */
package subscription


import com.android.billingclient.api.ProductDetails
data class ViewPlansData(val productDetails: ProductDetails?, val tag: String)
