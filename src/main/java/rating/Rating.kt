/*
 * The custom rating widget's component: one icon per rating value, each with a selected and an
 * unselected look.
 */
package rating

import styles.CustomRatingStyle
import styles.RatingIconStyle

/** The look of an icon in one state; content is the icon text (empty for stars). */
data class RatingIconState(val style: RatingIconStyle, val content: String)

data class RatingIcon(
    val value: Int, val description: String, val selectedState: RatingIconState, val unselectedState: RatingIconState,
    /** What choosing this rating runs, besides the rating change's own actions. */
    val actions: List<app.action2.Action> = emptyList()
)

data class CustomRatingComponent(val style: CustomRatingStyle, val ratingIcons: Map<Int, RatingIcon>)
