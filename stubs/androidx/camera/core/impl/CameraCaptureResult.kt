/*
 * Stand-in for CameraX's capture result types (androidx.camera:camera-core, not served on Maven
 * Central): the result of one capture, the image info that carries it, and the ring buffer that
 * keeps recent frames for zero-shutter-lag capture. Written from the caller CallbackTask.
 */
package androidx.camera.core.impl

import java.util.ArrayDeque

class CameraCaptureResult(@JvmField val captureResult: android.hardware.camera2.CaptureResult?)

class CameraCaptureResultImageInfo(@JvmField val captureResult: CameraCaptureResult)

class RingBuffer<T>(private val capacity: Int) {
    private val items = ArrayDeque<T>()

    @Synchronized fun enqueue(item: T) { if (items.size >= capacity) items.pollFirst(); items.addLast(item) }

    /** The oldest item; throws NoSuchElementException when empty. */
    @Synchronized fun dequeue(): T = items.removeFirst()
}
