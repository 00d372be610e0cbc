/*
 * Stand-in for CameraX's capture result types (androidx.camera:camera-core, not served on Maven
 * Central): the result of one capture, the image info that carries it, and the ring buffer that
 * keeps recent frames for zero-shutter-lag capture. Written from the caller CallbackTask.
 */
package androidx.camera.core.impl

import java.util.ArrayDeque

class CameraCaptureResult(@JvmField val captureResult: android.hardware.camera2.CaptureResult?) {
    /** Focus, exposure and white-balance state of the capture, read from the camera's result keys. */
    val afState: CameraCaptureMetaData.AfState get() = when (captureResult?.get(android.hardware.camera2.CaptureResult.CONTROL_AF_STATE)) {
        null -> CameraCaptureMetaData.AfState.UNKNOWN
        0 -> CameraCaptureMetaData.AfState.INACTIVE
        1, 3 -> CameraCaptureMetaData.AfState.SCANNING
        2 -> CameraCaptureMetaData.AfState.PASSIVE_FOCUSED
        4 -> CameraCaptureMetaData.AfState.LOCKED_FOCUSED
        5 -> CameraCaptureMetaData.AfState.LOCKED_NOT_FOCUSED
        6 -> CameraCaptureMetaData.AfState.PASSIVE_NOT_FOCUSED
        else -> CameraCaptureMetaData.AfState.UNKNOWN
    }
    val aeState: CameraCaptureMetaData.AeState get() = when (captureResult?.get(android.hardware.camera2.CaptureResult.CONTROL_AE_STATE)) {
        0 -> CameraCaptureMetaData.AeState.INACTIVE
        1, 5 -> CameraCaptureMetaData.AeState.SEARCHING
        2 -> CameraCaptureMetaData.AeState.CONVERGED
        3 -> CameraCaptureMetaData.AeState.LOCKED
        4 -> CameraCaptureMetaData.AeState.FLASH_REQUIRED
        else -> CameraCaptureMetaData.AeState.UNKNOWN
    }
    val awbState: CameraCaptureMetaData.AwbState get() = when (captureResult?.get(android.hardware.camera2.CaptureResult.CONTROL_AWB_STATE)) {
        0 -> CameraCaptureMetaData.AwbState.INACTIVE
        1 -> CameraCaptureMetaData.AwbState.METERING
        2 -> CameraCaptureMetaData.AwbState.CONVERGED
        3 -> CameraCaptureMetaData.AwbState.LOCKED
        else -> CameraCaptureMetaData.AwbState.UNKNOWN
    }
}

/** The 3A states a capture result reports. */
object CameraCaptureMetaData {
    enum class AfState { UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED }
    enum class AeState { UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED }
    enum class AwbState { UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED }
    enum class FlashState { UNKNOWN, NONE, READY, FIRED }
}

class CameraCaptureResultImageInfo(@JvmField val captureResult: CameraCaptureResult)

class RingBuffer<T>(private val capacity: Int) {
    private val items = ArrayDeque<T>()

    @Synchronized fun enqueue(item: T) { if (items.size >= capacity) items.pollFirst(); items.addLast(item) }

    /** The oldest item; throws NoSuchElementException when empty. */
    @Synchronized fun dequeue(): T = items.removeFirst()
}
