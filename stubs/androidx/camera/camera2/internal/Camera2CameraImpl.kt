/*
 * Stands in for CameraX's Camera2 camera (camera-camera2, not served): the registry of session
 * callbacks with their executors, the set of camera tasks that may still be cancelled, and the
 * id of the current capture session (raised by each new session).
 */
package androidx.camera.camera2.internal

import android.util.ArrayMap
import app.camera.CameraTask

class Camera2CameraImpl {
    class CallbackRegistry {
        val callbacks = HashSet<Any?>()
        val executors = ArrayMap<Any?, Any?>()
    }

    class TaskHolder { val cancellations = HashSet<CameraTask>() }

    val registry = CallbackRegistry()
    val holder = TaskHolder()
    private var sessionId = 0

    fun getSessionId(): Int = sessionId
    fun newSession(): Int = ++sessionId
}
