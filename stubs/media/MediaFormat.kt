/*
 * Stands in for a media player library's format description and MIME helpers (not served here), as
 * far as its image decoder factory reads them: the sample MIME type, and whether a MIME type is an
 * image. Written from the caller TaggedDispatcher.
 */
package media

class MediaFormat(@JvmField val sampleMimeType: String?)

object HomeLayoutType {
    @JvmStatic fun isImageType(mimeType: String?): Boolean = mimeType?.substringBefore('/') == "image"
}
