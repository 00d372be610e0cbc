/*
 * Stands in for the camera library's process-wide provider (outside code, not served): the lock its
 * start and shutdown share, and the shutdown future a new start waits for. Written from the caller
 * CallbackDispatcher.
 */
package provider

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class CameraProvider {
    @JvmField val lock = Any()
    @JvmField var shutdownFuture: ListenableFuture<*> = Futures.immediateFuture(null)
}
