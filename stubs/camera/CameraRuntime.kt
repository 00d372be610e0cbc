/*
 * Stands in for the camera library's runtime and its start-up pieces (outside code, not served):
 * the executor the runtime starts on, the task that starts it and completes the caller's completer,
 * the transformation updates a surface request reports, and the library's debug log. Written from
 * the caller CallbackDispatcher.
 */
package camera

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class CameraRuntime(@JvmField val executor: Executor = Executors.newSingleThreadExecutor()) {
    @Volatile var context: Context? = null
        private set
    @Volatile var initMillis = -1L
        private set

    /** Completes once [InitTask] has run on [executor]. */
    val initializeFuture: ListenableFuture<Any> by lazy {
        CallbackToFutureAdapter.getFuture { completer ->
            executor.execute(InitTask(this, context, executor, 1, completer, SystemClock.elapsedRealtime())); "CameraX initInternal"
        }
    }

    fun init(context: Context?, startedAt: Long) {
        this.context = context?.applicationContext ?: context
        initMillis = SystemClock.elapsedRealtime() - startedAt
    }
}

/** Starts [runtime]; completes [completer] with null, or with the failure once [attempts] are spent. */
class InitTask(private val runtime: CameraRuntime, private val context: Context?, private val executor: Executor,
               private val attempts: Int, private val completer: CallbackToFutureAdapter.Completer<Any>?, private val startedAt: Long) : Runnable {
    override fun run() {
        try {
            runtime.init(context, startedAt)
            completer?.set(null)
        } catch (e: RuntimeException) {
            if (attempts > 1) executor.execute(InitTask(runtime, context, executor, attempts - 1, completer, startedAt))
            else completer?.setException(e)
        }
    }
}

/** What a surface's transformation says: whether the camera's own transform applies to it. */
class TransformationUpdate(@JvmField val hasCameraTransform: Boolean)

fun interface TransformationListener { fun onTransformationUpdate(info: TransformationUpdate?) }

/** The output a surface request asks for; YUV capable when the camera can hand YUV frames. */
class OutputSpec(private val yuvCapable: Boolean = false) { fun isYuvCapable() = yuvCapable }

object CameraLogger {
    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun warn(tag: String, message: String) { Log.w(tag, message) }
}
