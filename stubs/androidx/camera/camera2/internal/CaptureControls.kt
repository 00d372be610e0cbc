/*
 * Stand-in for CameraX's camera2 capture controls (androidx.camera:camera-camera2, not served on
 * Maven Central): the zero-shutter-lag control (its switches, buffered frames and image writer),
 * the flash state a still capture sees, the camera control that takes capture requests, and the
 * still-capture pipeline they belong to. Written from the caller CallbackTask.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.RingBuffer

class ZslControl {
    @JvmField var disabled = false
    @JvmField var flashDisabled = false
    @JvmField val imageBuffer = RingBuffer<ImageProxy>(3)
    @JvmField var imageWriter: Any? = null
}

class FlashState(@JvmField val flashRequired: Boolean, @JvmField val flashSupported: Boolean)

class Camera2CameraControl {
    @JvmField val zslControl = ZslControl()
    @JvmField val submitted = ArrayList<CaptureConfig>()

    fun submitCaptureRequests(requests: List<Any?>) { requests.forEach { submitted.add(it as CaptureConfig) } }
}

class StillCapturePipeline(@JvmField val cameraControl: Camera2CameraControl, @JvmField val template: Int,
                           @JvmField val isLegacy: Boolean, @JvmField val flashState: FlashState)
