/*
 * Supplies text-view sizing log lines as a String producer that is built only when invoked.
 */
package app.inapp.widget

import core.model.ViewDimension

// Builds the log message for a stage of the text view creation, picked by type.
internal class CreateTextViewLog(
    private val owner: TextWidget,
    private val dimension: ViewDimension,
    private val type: Int
) : () -> String {
    override fun invoke(): String {
        // Type 0 logs the campaign dimension, 1 the dimension to exclude, and any other value the
        // final size.
        return when (type) {
            0 -> "${owner.tag} createTextView() : Campaign Dimension: $dimension"
            1 -> "${owner.tag} createTextView() : toExclude: $dimension"
            else -> "${owner.tag} createTextView() : Final Dimensions: $dimension"
        }
    }
}
