/*
 * Stand-in for CameraX's CameraControl (androidx.camera:camera-core, not served on Maven Central):
 * the failure an operation ends with when a newer operation or a closed camera cancels it. Written
 * from the caller TaskDispatcher.
 */
package androidx.camera.core

interface CameraControl {
    class OperationCanceledException(message: String) : Exception(message)
}
