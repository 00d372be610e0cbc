/*
 * Stands in for the marketing SDK's in-app widget helpers (not served): the video meta of a video
 * widget, read from the campaign payload (a URL string, or a map with "url" and "loop").
 */
package app.util

import core.model.SdkInstance

class VideoMeta(val url: String, val loop: Boolean)

object WidgetUtils {
    @JvmStatic
    fun buildVideoMeta(sdkInstance: SdkInstance, payload: Any?): VideoMeta = when (payload) {
        is Map<*, *> -> VideoMeta(payload["url"]?.toString() ?: "", payload["loop"] == true)
        else -> VideoMeta(payload?.toString() ?: "", false)
    }
}
