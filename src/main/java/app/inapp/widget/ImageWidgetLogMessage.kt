/*
 * Lazily builds an image create() log line with the widget meta appended: id 0 before creation,
 * any other id on completion.
 */
package app.inapp.widget

import models.Widget

internal class ImageWidgetLogMessage(
    private val id: Int,
    private val owner: ImageWidget,
    private val widget: Widget,
) : () -> String {
    override fun invoke(): String {
        return when (id) {
            0 -> "${owner.tag} create() : Will create image widget: $widget"
            else -> "${owner.tag} create() : widget: $widget creation completed"
        }
    }
}
