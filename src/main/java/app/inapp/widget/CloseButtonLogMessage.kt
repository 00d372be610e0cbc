/*
 * Lazily builds a close-button create() log line embedding the widget meta: id 0 before creation,
 * any other id after completion.
 */
package app.inapp.widget

import models.Widget

internal class CloseButtonLogMessage(
    private val id: Int,
    private val owner: CloseButtonWidget,
    private val widget: Widget,
) : () -> String {
    override fun invoke(): String {
        return when (id) {
            0 -> "${owner.tag} create() : Will create close button.$widget"
            else -> "${owner.tag} create() : widget: $widget creation completed"
        }
    }
}
