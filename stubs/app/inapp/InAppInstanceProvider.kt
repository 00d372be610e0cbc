/*
 * Stands in for the marketing SDK's in-app instance provider (not served): per SDK instance, the
 * in-app cache with its media handler (which plays a widget's video in its container) and the
 * stats tracker that records why a campaign could not be shown.
 */
package app.inapp

import android.content.Context
import android.net.Uri
import android.widget.RelativeLayout
import android.widget.VideoView
import app.util.VideoMeta
import core.model.SdkInstance

object InAppInstanceProvider {
    class MediaHandler {
        fun loadVideo(meta: VideoMeta, context: Context, container: RelativeLayout) {
            val video = VideoView(context)
            video.setVideoURI(Uri.parse(meta.url))
            container.addView(video, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
            video.setOnPreparedListener { it.isLooping = meta.loop; video.start() }
        }
    }

    class InAppCache { val mediaHandler = MediaHandler() }

    class StatsTracker {
        val failures = LinkedHashMap<Any?, MutableList<String>>()
        fun trackFailure(payload: Any?, reason: String) { failures.getOrPut(payload) { ArrayList() }.add(reason) }
    }

    private val caches = HashMap<String, InAppCache>()
    private val trackers = HashMap<String, StatsTracker>()

    @JvmStatic fun getCache(sdkInstance: SdkInstance): InAppCache = caches.getOrPut(sdkInstance.instanceMeta.appId) { InAppCache() }
    @JvmStatic fun getStatsTracker(sdkInstance: SdkInstance): StatsTracker = trackers.getOrPut(sdkInstance.instanceMeta.appId) { StatsTracker() }
}
