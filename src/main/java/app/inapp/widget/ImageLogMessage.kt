/*
 * Lazily builds fixed image-widget log lines by id, each prefixed with the owner's tag. Ids 0 to 5
 * have listed texts, and any other id reports that loadGif() completed.
 */
package app.inapp.widget

internal class ImageLogMessage(
    private val id: Int,
    private val owner: ImageWidget,
) : () -> String {
    override fun invoke(): String {
        return when (id) {
            // Id 0 reports that a gif image cannot be shown because its loading dependency is
            // absent.
            0 -> "${owner.tag} create() : Image is of gif type, Glide dependency is missing"
            1 -> "${owner.tag} create() : resizeable gif, creating container"
            2 -> "${owner.tag} getImageDimensions() : "
            3 -> "${owner.tag} loadBitmap() : will load bitmap in ImageView."
            4 -> "${owner.tag} loadBitmap() : completed"
            5 -> "${owner.tag} loadGif() : will load gif in ImageView."
            else -> "${owner.tag} loadGif() : completed"
        }
    }
}
