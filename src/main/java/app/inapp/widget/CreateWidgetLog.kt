/*
 * Supplies one of two text-widget creation log lines as a String producer that is built only when
 * invoked.
 */
package app.inapp.widget

import models.Widget

// Builds the log message for a stage of the text widget creation, picked by type.
internal class CreateWidgetLog(
    private val owner: TextWidget,
    private val widget: Widget,
    private val type: Int
) : () -> String {
    override fun invoke(): String {
        // Type 0 gives the start message; any other value gives the completion one.
        return when (type) {
            0 -> "${owner.tag} create() : Will create text widget: $widget"
            else -> "${owner.tag} create() : widget: $widget creation completed"
        }
    }
}
