/*
 * Lazily builds an image create() log line with a padding value: id 0 labels it margin spacing,
 * any other id labels it image padding.
 */
package app.inapp.widget

import app.inapp.model.Padding

internal class ImagePaddingLogMessage(
    private val id: Int,
    private val owner: ImageWidget,
    private val padding: Padding,
) : () -> String {
    override fun invoke(): String {
        return when (id) {
            0 -> "${owner.tag} create() : Image marginSpacing: $padding"
            else -> "${owner.tag} create() : Image Padding: $padding"
        }
    }
}
