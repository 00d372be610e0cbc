/*
 * Stands in for a media library's track format and track group (outside code, not served under these
 * names): a track's size and type, and the tracks of one group. Written from the callers
 * CallbackDispatcher and MultiCallbackHandler.
 */
package media

class TrackFormat(@JvmField val width: Int = -1, @JvmField val height: Int = -1, @JvmField val sampleMimeType: String? = null,
                  @JvmField val language: String? = null) {
    /** width x height, or -1 when either is unknown. */
    fun pixelCount(): Int = if (width <= 0 || height <= 0) -1 else width * height
}

class MediaTrackGroup(@JvmField val formats: Array<TrackFormat>) {
    @JvmField val length = formats.size
}
