/*
 * Stands in for the camera library's start lambda (outside code, not served): kind 12 gives the
 * runtime's initialize future. Written from the caller CallbackDispatcher.
 */
package handlers

import camera.CameraRuntime
import com.google.common.util.concurrent.ListenableFuture

class CameraHandler(private val runtime: CameraRuntime, private val kind: Int) : () -> ListenableFuture<*> {
    override fun invoke(): ListenableFuture<*> = runtime.initializeFuture
}
