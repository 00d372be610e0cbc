/*
 * Stands in for a media library's track scoring pieces (outside code, not served under these names):
 * a track's MIME type and whether it can play a presentation, the presentation's format, and the
 * alternative MIME type a presentation may also be matched by. Written from the caller
 * MultiCallbackAdapter.
 */
package app.rtsp

import media.ResponseAdapter

class RtspTrack(@JvmField val mimeType: String?, private val supportedMimeTypes: Set<String>, private val seamless: Boolean = true) {
    /** Whether this track can play [presentation]; with [seamlessOnly], only without a decoder restart. */
    fun supports(presentation: ResponseAdapter, seamlessOnly: Boolean): Boolean =
        presentation.mimeType in supportedMimeTypes && (!seamlessOnly || seamless)
}

object RtspUrls {
    /** The MIME type a Dolby Vision presentation may also be decoded as, from its codec string; null for others. */
    @JvmStatic fun alternativeMimeType(presentation: ResponseAdapter): String? {
        if (presentation.mimeType != "video/dolby-vision") return null
        val codecs = presentation.codecs ?: return null
        return when {
            codecs.startsWith("dvhe") || codecs.startsWith("dvh1") -> "video/hevc"
            codecs.startsWith("dvav") || codecs.startsWith("dva1") -> "video/avc"
            codecs.startsWith("dav1") -> "video/av01"
            else -> null
        }
    }
}
