/*
 * Lazily builds a text widget create() dimension log line: id 0 labels the campaign dimension, 1
 * the calculated one, and any other id the final one.
 */
package app.inapp.widget

import core.model.ViewDimension

internal class DimensionLogMessage(
    private val id: Int,
    private val owner: TextWidget,
    private val dimensions: ViewDimension,
) : () -> String {
    override fun invoke(): String {
        return when (id) {
            0 -> " ${owner.tag} create() : Campaign Dimension: $dimensions"
            1 -> " ${owner.tag} create() : Calculated Dimensions: $dimensions"
            else -> " ${owner.tag} create() : Final Dimensions: $dimensions"
        }
    }
}
