/*
 * Stand-in for CameraX's camera2 interop config (androidx.camera:camera-camera2, not served on
 * Maven Central): capture-request options keyed by their camera2 key. Written from the caller
 * CallbackTask.
 */
package androidx.camera.camera2.impl

import android.hardware.camera2.CaptureRequest
import androidx.camera.core.impl.Config

class Camera2ImplConfig(@JvmField val config: Config) {
    companion object {
        @JvmStatic
        fun createCaptureRequestOption(key: CaptureRequest.Key<*>): Config.Option<Any?> =
            Config.Option("camera2.captureRequest.option." + key.name, Any::class.java)
    }
}
