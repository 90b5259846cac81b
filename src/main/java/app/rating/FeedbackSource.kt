/*
 * Lists the screens or features that can open the rating dialog, each mapped to its own analytics
 * event.
 */
package app.rating

enum class FeedbackSource{
    STREAMING,
    THERMOMETER,
    ROO,
    SLEEP_TRACKER,
    GROWTH_TRACKER,
    FEEDING_TRACKER,
    SYTALIO_TRACKER,
    PUMPING_TRACKER,
    OTHERS,
}
