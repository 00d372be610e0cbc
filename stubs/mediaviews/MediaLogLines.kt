/*
 * Stands in for the marketing SDK's GIF and video controller log lines (not served).
 */
package mediaviews

import uikit.ViewLogLine

class GifLogLine(writer: Any?, kind: Int) : ViewLogLine(writer, kind)
class VideoLogLine(writer: Any?, kind: Int) : ViewLogLine(writer, kind)
class VideoMetaLogLine(writer: Any?, meta: Any?, kind: Int) : ViewLogLine(writer, kind, meta)
class VideoSizeLogLine(writer: Any?, size: Any?, kind: Int) : ViewLogLine(writer, kind, size)
class VideoUriLogLine(writer: Any?, uri: Any?, kind: Int) : ViewLogLine(writer, kind, uri)
