/*
 * Stands in for a media library's stream format (outside code, not served under this name).
 */
package media.format

class FormatInfo(@JvmField val sampleMimeType: String?, @JvmField val bitrate: Int = -1)
