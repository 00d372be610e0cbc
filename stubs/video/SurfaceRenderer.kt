/*
 * Stands in for a media library's video renderer pieces (outside code, not served under these
 * names): the renderer's output surface and buffer counters, the dispatcher that posts its events
 * to a listener's handler, and the event that reports the first rendered frame. Written from the
 * caller TaggedDispatcher.
 */
package video

import android.os.Handler
import android.view.Surface

fun interface VideoEventListener { fun onRenderedFirstFrame(output: Any?, renderTimeMs: Long) }

class VideoEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: VideoEventListener?)

class SurfaceRenderer(@JvmField val eventDispatcher: VideoEventDispatcher) {
    @JvmField var outputSurface: Surface? = null
    @JvmField var surfaceReported = false
    /** Buffers rendered and dropped since the counters were last reset. */
    var renderedBuffers = 0
        private set
    var droppedBuffers = 0
        private set
    fun updateBufferCounters(rendered: Int, dropped: Int) { renderedBuffers = rendered; droppedBuffers = dropped }
}

class SurfaceEventRunnable(private val dispatcher: VideoEventDispatcher, private val output: Any?, private val renderTimeMs: Long, private val kind: Int) : Runnable {
    override fun run() { dispatcher.listener?.onRenderedFirstFrame(output, renderTimeMs) }
}
