/*
 * Stands in for CameraX's preview surface provider state (androidx.camera:camera-view, not served on
 * Maven Central): the current request, its info and the pending task to release. Written from the
 * caller DispatchTask.
 */
package preview

class PreviewSurface {
    fun interface PendingTask { fun release() }

    @JvmField var request: Any? = null
    @JvmField var requestInfo: Any? = null
    @JvmField var pendingTask: PendingTask? = null
}
