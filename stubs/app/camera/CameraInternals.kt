/*
 * Stand in for CameraX's Camera2 internals (camera-camera2, not served): a capture-result
 * listener (true once it has what it waited for), a cancellable camera task, the releaser of a
 * closed camera's resources, and the coordinator of the use cases attached to a camera (which
 * use case is active, which are attached, and the session configuration rebuilt from them).
 */
package app.camera

import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import androidx.camera.core.impl.J0
import androidx.concurrent.futures.CallbackToFutureAdapter

fun interface CaptureResultListener {
    fun onCaptureResult(result: TotalCaptureResult): Boolean
}

class CameraTask(val name: String, val task: Runnable) {
    @Volatile var cancelled = false
    fun cancel() { cancelled = true }
}

class ResourceReleaser(private val resources: List<AutoCloseable>) {
    fun release(completer: CallbackToFutureAdapter.Completer<Void>?) {
        resources.forEach { runCatching { it.close() } }
        completer?.set(null)
    }
}

class UseCaseCoordinator {
    class AttachState {
        val useCaseInfos = LinkedHashMap<String, J0>()
        fun isUseCaseAttached(useCaseId: String): Boolean = useCaseInfos[useCaseId]?.e == true
    }

    val attachState = AttachState()
    var activeUseCase: Any? = null
    /** The ids of the use cases that the capture session is built for, after the last update. */
    val sessionUseCases = ArrayList<String>()

    fun debugLog(message: String, throwable: Throwable?) { Log.d("UseCaseCoordinator", message, throwable) }

    fun updateSessionConfig() {
        sessionUseCases.clear()
        attachState.useCaseInfos.filterValues { it.e && it.f }.keys.forEach { sessionUseCases.add(it) }
    }

    companion object {
        @JvmStatic fun getUseCaseId(useCase: Any): String = useCase.javaClass.name + useCase.hashCode()
    }
}
