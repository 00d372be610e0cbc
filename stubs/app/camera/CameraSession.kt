/*
 * Stands in for the camera library's capture session (outside code, not served): its lock, whether
 * it is open, and the surfaces it was configured with. Written from the caller DeferredRunnable
 * (the camera-error kind).
 */
package app.camera

import android.util.Log
import androidx.camera.core.impl.DeferrableSurface

class CameraSession(@Volatile var configuredSurfaces: List<DeferrableSurface>? = null) {
    val lock = Any()
    @Volatile private var open = true

    fun isOpen() = open
    fun close() { open = false }
    fun debugLog(message: String) { Log.d("CameraSession", message) }
}
