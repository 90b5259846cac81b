package subscription

/**
 * One row of the "how the subscription works" timeline: a title (the day) and its description.
 */
data class LabelPair(val id: Int, val title: String?, val description: String?)
