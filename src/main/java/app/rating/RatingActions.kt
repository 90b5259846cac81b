/*
 * Click and rating handlers that the rating layout calls through its bound category object.
 */
package app.rating

interface RatingActions {

    fun onDismissClicked()

    fun onRateOnPlayStore()

    fun onNoThanksClicked()

    fun onRatingChanged(rating: Float)

    fun sendSelectedFeedback()

    fun sendEmailFeedback()
}
