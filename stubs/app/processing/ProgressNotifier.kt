/*
 * Stands in for the camera extensions' capture-progress relay (outside code, not served): the
 * callback, if any, that takes a capture's processing progress. Written from the caller
 * DeferredRunnable (kind 1).
 */
package app.processing

fun interface CaptureProgressCallback {
    fun onCaptureProcessProgressed(progress: Int)
}

class ProgressNotifier(@Volatile var callback: CaptureProgressCallback? = null)
