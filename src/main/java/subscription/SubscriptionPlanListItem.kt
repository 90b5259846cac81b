/*
 * View-plans row model: title, value, viewType, tag and a capability flag.
 */
package subscription

data class SubscriptionPlanListItem(
    val title: String,
    val value: String,
    val viewType: Int,
    val tag: Int,
    val capability: Boolean
)
