/*
 * Stand-in for CameraX's texture-view preview (androidx.camera:camera-view, not served on Maven
 * Central): the completer of the future that waits for the next frame. Written from the caller
 * CallbackDispatcher2.
 */
package androidx.camera.view

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

class TextureViewImplementation {
    @JvmField val mNextFrameCompleter = AtomicReference<CallbackToFutureAdapter.Completer<Any?>>()

    /** A frame arrived: completes the waiting future, if any. */
    fun onFrameUpdated() { mNextFrameCompleter.getAndSet(null)?.set(null) }
}
