/*
 * Stands in for a media library's presentation format (outside code, not served under this name):
 * its MIME type and codecs.
 */
package media

class ResponseAdapter(@JvmField val mimeType: String?, @JvmField val codecs: String? = null)
