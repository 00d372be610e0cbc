/*
 * Stands in for CameraX's session-update resolver (not served): completes with whether the camera
 * is still on the session the caller saw.
 */
package app.resolver

import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.concurrent.futures.CallbackToFutureAdapter

class SessionUpdateResolver(private val sessionId: Int, private val camera: Camera2CameraImpl) : CallbackToFutureAdapter.Resolver<Boolean> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Boolean>): Any {
        completer.set(sessionId == camera.getSessionId())
        return "SessionUpdateResolver[$sessionId]"
    }
}
