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

    /** A widget that gains focus is marked selected and brought on screen inside the campaign's view. */
    @JvmStatic
    fun applyFocusChange(context: android.content.Context, view: android.view.View, inAppView: android.view.View, sdkInstance: SdkInstance, viewMeta: Any?) {
        view.isSelected = true
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height))
        inAppView.invalidate()
    }

    /** Keeps the widget's selected state in step with its focus. */
    @JvmStatic
    fun notifyFocusChange(sdkInstance: SdkInstance, view: android.view.View, widget: Any?, hasFocus: Boolean) {
        view.isSelected = hasFocus
        sdkInstance.logger.log { "InApp_8.8.1_WidgetUtils notifyFocusChange() : widget: $widget, focus: $hasFocus" }
    }
}
