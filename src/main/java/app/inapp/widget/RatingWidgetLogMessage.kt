/*
 * Lazily builds a rating create() log line: id 0 comes before creation and also shows the owner's
 * view type, while any other id reports completion.
 */
package app.inapp.widget

import models.Widget

internal class RatingWidgetLogMessage(
    private val id: Int,
    private val owner: RatingWidget,
    private val widget: Widget,
) : () -> String {
    override fun invoke(): String {
        return when (id) {
            0 -> "${owner.tag} create() : Will create rating widget: $widget, " +
                "viewType: ${owner.viewType}"

            else -> "${owner.tag} create() : widget: $widget creation completed"
        }
    }
}
