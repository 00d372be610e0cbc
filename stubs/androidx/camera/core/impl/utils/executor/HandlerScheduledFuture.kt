/*
 * Stand-in for CameraX's HandlerScheduledFuture (androidx.camera:camera-core, not served on Maven
 * Central): a task posted on a handler whose completer, attached by SdkHandler's resolver kind,
 * is kept until the task runs or is cancelled.
 */
package androidx.camera.core.impl.utils.executor

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

class HandlerScheduledFuture(private val task: Callable<*>) : Runnable {
    val completerRef = AtomicReference<CallbackToFutureAdapter.Completer<Any?>?>(null)

    /** Runs the task and completes the attached completer with its result or failure, once. */
    override fun run() {
        val completer = completerRef.getAndSet(null) ?: return
        try { completer.set(task.call()) } catch (e: Exception) { completer.setException(e) }
    }
}
