/*
 * Process-wide mutable plan state that SelectPlansAdapter reads during binding, and partly resets,
 * on every bind.
 */
package subscription

object PlanConfig {
    var discountAmount: Float = 0f
    var discountPercent: String = "0%"
    var selectedIndex: Int = 0
    var showOffer: Boolean = true
    var currencySymbol: String = "$"
    var priceSuffix: String = ""
    var trialEnabled: Boolean = false
    var offerApplied: Boolean = false
}
