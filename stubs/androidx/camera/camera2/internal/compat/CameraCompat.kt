/*
 * Stand-in for CameraX's camera2 compat wrappers (androidx.camera:camera-camera2, not served on Maven
 * Central): camera characteristics read through one object, and a capture session with the handler
 * its callbacks run on (none from API 28, where the session takes an executor). Written from the
 * caller PlatformAdapter.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.os.Handler

class CameraCharacteristicsCompat(private val characteristics: CameraCharacteristics) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}

class CameraCaptureSessionCompat(@JvmField val session: CameraCaptureSession, @JvmField val handler: Handler?)
