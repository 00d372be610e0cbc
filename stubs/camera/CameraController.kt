/*
 * Stands in for the camera library's camera2 camera and its state (outside code, not served): the
 * internal state a camera is in, opening a camera that is pending, closing an open one, and the
 * listener that retries a pending open. Written from the caller RunnableDispatcher.
 */
package camera

enum class CameraInternalState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, CONFIGURED, CLOSING, REOPENING, RELEASING, RELEASED }

class CameraController(private val opener: (CameraController) -> Boolean) {
    @Volatile var state = CameraInternalState.INITIALIZED
        private set
    /** Opens the device when the opener gets it; otherwise it stays pending (from a retry, [fromScheduledRetry]). */
    fun tryOpen(fromScheduledRetry: Boolean) { state = CameraInternalState.OPENING; state = if (opener(this)) CameraInternalState.OPENED else CameraInternalState.PENDING_OPEN }
    fun closeDevice() { state = CameraInternalState.CLOSING; state = CameraInternalState.INITIALIZED }
}

class CameraStateListener(@JvmField val camera: CameraController)
