/*
 * Stand-in for CameraX's surface output (androidx.camera:camera-core, not served on Maven Central):
 * the completer of its close future, set when the future is made and completed when the output is
 * closed. Written from the caller CallbackDispatcher2.
 */
package androidx.camera.core.processing

import androidx.concurrent.futures.CallbackToFutureAdapter

class SurfaceOutputImpl {
    @JvmField var mCloseFutureCompleter: CallbackToFutureAdapter.Completer<Any?>? = null

    fun close() { mCloseFutureCompleter?.set(null) }
}
