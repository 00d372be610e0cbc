/*
 * Lazily builds rating-widget log lines by id, each prefixed with the owner's widget tag. Ids 0
 * and 3 are bare error prefixes, 3 with a leading space; 1 reports a missing rating change action,
 * 2 a missing activity, and any other id completion.
 */
package app.inapp.widget

internal class RatingLogMessage(
    private val id: Int,
    private val owner: RatingWidget,
) : () -> String {
    override fun invoke(): String {
        return when (id) {
            0 -> "${owner.tag} setOnCustomRatingBarChangeListener() : "
            1 -> "${owner.tag} setOnCustomRatingBarChangeListener() onRatingChanged() : " +
                "rating change action is null."
            2 -> "${owner.tag} addAction() : Activity is null, Returning"
            3 -> " ${owner.tag} setOnCustomRatingBarChangeListener() : "
            else -> "${owner.tag} setOnCustomRatingBarChangeListener() : completed"
        }
    }

}
