/*
 * A callback whose role the int kind picks, with the two objects it acts on. Kind 13: the future of
 * one still-capture request (CallbackTask), whose completer goes with the request's capture
 * callbacks so the camera completes it. Kind 17: the end of a model task's rule-file download
 * (ModelLoader), which hands the task its weights and the file.
 */
package app.tasks

import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import download.Callback
import java.io.File
import model.ModelParams
import model.ModelTask

class CaptureOrDownloadCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Callback, CallbackToFutureAdapter.Resolver<Any?> {
    override fun onComplete(file: File) {
        when (kind) {
            17 -> (first as ModelTask).onReady(second as ModelParams, file)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (second as CaptureConfig.Builder).captureCallbacks.add(completer)
        return "submitStillCapture"
    }
}
