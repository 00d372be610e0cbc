/*
 * Lazily builds a rating create() log line: id 0 comes before creation and also shows the owner's
 * view type, while any other id reports completion.
 */
package app.inapp.widget

import app.inapp.model.WidgetMeta

internal class RatingWidgetLogMessage(
    private val id: Int,
    private val owner: RatingWidget,
    private val widget: WidgetMeta,
) : () -> String {
    override fun invoke(): String {
        return when (id) {
            0 -> "${owner.widgetTag} create() : Will create rating widget: $widget, " +
                "viewType: ${owner.viewType}"

            else -> "${owner.widgetTag} create() : widget: $widget creation completed"
        }
    }
}
