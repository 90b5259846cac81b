/*
 * Row model for PlansSummaryAdapter: value and title text, a drawable resource id, and a viewType
 * that selects the layout.
 */
package subscription

data class PlansSummaryDataItem(
    val value: String,
    val title: String,
    val drawableImage: Int,
    val viewType: Int
)
