/*
 * Lists the screens of the rating dialog; the binding's item value selects which one is shown.
 */
package app.rating

enum class RatingMode {
    RATING,
    POSITIVE_RATE_MODE,
    NEGATIVE_RATE_MODE,
    OTHERS_FEED_BACK,
    NEGATIVE_THANKS
}
