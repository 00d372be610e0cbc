/*
 * Stands in for the camera library's take-picture request and its callback (outside code, not
 * served): the executor and save callback of a request, the per-request controller that tracks
 * abort and capture completion, and the handler of the requests still open. Written from the caller
 * TaskRunner.
 */
package app.pipeline

import android.graphics.Bitmap
import androidx.camera.core.ImageCaptureException
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.capture.SavedImageResult
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

interface SaveCallback {
    fun onImageSaved(result: SavedImageResult)
    fun onError(error: ImageCaptureException)
    fun onPostviewBitmapAvailable(bitmap: Bitmap) {}
}

/** Told of a picture kept in memory (not saved); the receiver closes the image. */
fun interface CaptureCallback {
    fun onCaptureSuccess(image: androidx.camera.core.ImageProxy)
    fun onError(error: ImageCaptureException) {}
}

class PictureRequest(@JvmField val executor: Executor, @JvmField val saveCallback: SaveCallback?, @JvmField val inMemoryCallback: CaptureCallback? = null)

/** The completion of a capture: done once the image was captured. */
class CaptureCompletion {
    private var completer: CallbackToFutureAdapter.Completer<Any>? = null
    @JvmField val future: ListenableFuture<Any> = CallbackToFutureAdapter.getFuture { completer = it; "CaptureCompleteFuture" }
    fun complete() { completer?.set(Unit) }
}

class CaptureController(@JvmField val request: PictureRequest) {
    @JvmField var aborted = false
    @JvmField val captureCompletion = CaptureCompletion()
    /** Whether the image was delivered; a request delivers once. */
    var captured = false
        private set
    fun markCaptured() { check(!captured) { "The callback can only complete once." }; captured = true }
}

class Holder(@JvmField val callback: CaptureController)

fun interface RequestCallback { fun onRequestDone() }

class ActionHandler { @JvmField val pendingRequests: MutableList<RequestCallback> = ArrayList() }
