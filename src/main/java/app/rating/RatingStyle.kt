/*
 * Lists the ways the rating input can be drawn; the dialog sets STARS.
 */
package app.rating

enum class RatingStyle{
    STARS,
    SMILEY
}
