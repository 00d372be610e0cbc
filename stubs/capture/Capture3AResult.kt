/*
 * Stands in for the camera library's camera2 capture-pipeline pieces (outside code, not served): the
 * capture session with its executor and result listeners, the wait for a 3A result that a check
 * accepts, the auto-exposure precapture and post-capture holders, and the timeout request. Written
 * from the caller MultiCallbackAdapter.
 */
package capture

import androidx.concurrent.futures.CallbackToFutureAdapter
import checks.ResultCheck
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

class CaptureSession(@JvmField val executor: Executor) {
    val resultListeners = java.util.concurrent.CopyOnWriteArrayList<Capture3AResult>()
    fun addCaptureResultListener(listener: Capture3AResult) { resultListeners.add(listener) }
    fun removeCaptureResultListener(listener: Capture3AResult) { resultListeners.remove(listener) }
    /** Hands a capture result to every waiting listener. */
    fun onCaptureResult(result: Any?) = resultListeners.forEach { it.onCaptureResult(result) }
}

class Capture3AResult(private val check: ResultCheck) {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any>? = null
    @JvmField val future: ListenableFuture<Any> = CallbackToFutureAdapter.getFuture { completer = it; "waitFor3AResult" }
    /** Completes the wait with the first result the check accepts. */
    fun onCaptureResult(result: Any?): Boolean = check.test(result).also { if (it) completer?.set(result ?: Unit) }
}

class AeTimeoutRequest(@JvmField val timeoutNanos: Long, @JvmField val session: CaptureSession, @JvmField val scheduler: ScheduledExecutorService)

/** Metering control: keeps the completer of the running precapture until the camera reports it done. */
class MeteringControl {
    var pending: CallbackToFutureAdapter.Completer<Any>? = null
        private set
    fun attach(completer: CallbackToFutureAdapter.Completer<Any>) { pending?.setCancelled(); pending = completer }
    fun onPrecaptureDone() { pending?.set(Unit); pending = null }
}

fun interface PostCaptureAction { fun execute() }

class CameraControl(@JvmField val meteringControl: MeteringControl, @JvmField val postCaptureAction: PostCaptureAction)

class PrecapturePipeline { @JvmField var triggered = false }

class AePreCaptureHolder(@JvmField val control: CameraControl, @JvmField val pipeline: PrecapturePipeline)

class CameraControlHolder(@JvmField val control: CameraControl)

class AePrecaptureRunner(@JvmField val executor: Executor, @JvmField val control: CameraControl)
