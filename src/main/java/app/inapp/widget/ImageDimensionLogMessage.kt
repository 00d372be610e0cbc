/*
 * Lazily builds image dimension log lines by id. Ids 0 and 1 come from getImageDimensions() for
 * campaign and fullscreen sizes, 2 and 3 from loadBitmap() for image and final sizes, and any
 * other id from loadGif().
 */
package app.inapp.widget

import core.model.ViewDimension

internal class ImageDimensionLogMessage(
    private val id: Int,
    private val owner: ImageWidget,
    private val dimensions: ViewDimension,
) : () -> String {
    override fun invoke(): String {
        return when (id) {
            0 -> "${owner.tag} getImageDimensions(): campaign Dimensions:$dimensions"
            1 -> "${owner.tag} getImageDimensions(): fullscreen Dimensions: $dimensions"
            2 -> "${owner.tag} loadBitmap() : Image dimensions: $dimensions"
            3 -> "${owner.tag} loadBitmap() : Final dimensions: $dimensions"
            else -> "${owner.tag} loadGif() : Final Dimensions: $dimensions"
        }
    }
}
