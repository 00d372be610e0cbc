/*
 * Packs an int index with two untyped references, owner and payload, whose meaning depends on
 * which interface method is called: apply builds and submits camera capture requests, onResult
 * dispatches an activity result, execute reschedules an upload, and invoke reports a playback
 * position jump to a listener. Each method casts owner and payload without checks, so the caller
 * must build the task with the values its method expects, or a ClassCastException is thrown.
 */
package app.tasks

import android.content.Intent
import android.hardware.camera2.CaptureRequest
import android.media.ImageWriter
import android.util.Pair
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.camera2.internal.StillCapturePipeline
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraCaptureResultImageInfo
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.RingBuffer
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import core.ResultHandler
import futures.AsyncTransform
import synchronization.CriticalSection
import scheduling.Uploader
import android.util.Log
import java.util.NoSuchElementException
import kotlin.jvm.internal.Ref
import androidx.media3.common.util.ListenerSet
import player.PlaybackPosition
import player.PlayerListener
import result.ResultCallback
import result.ResultLauncher
import sdkcore.ResultDispatcher
import runtime.TransportContext

class CallbackTask : CriticalSection, ResultCallback, ListenerSet.Event<Any>, AsyncTransform {
    /**
     * index is the attempt count in execute, the request code in onResult and the first argument
     * in invoke, and in apply it is only compared with 0 to decide the flash step.
     */
    val index: Int
    val owner: Any?
    val payload: Any?

    constructor(index: Int, owner: PlaybackPosition?, payload: PlaybackPosition?) {
        this.index = index
        this.owner = owner
        this.payload = payload
    }

    /**
     * Stores the same three fields as the typed constructor above, which only narrows what callers
     * may pass.
     */
    constructor(index: Int, owner: Any?, payload: Any?) {
        this.owner = owner
        this.payload = payload
        this.index = index
    }

    /**
     * Here owner is the result handler, index the request code and payload a reference to the
     * launcher that onResult clears.
     */
    constructor(owner: ResultHandler?, index: Int, payload: Ref.ObjectRef<Any?>) {
        this.owner = owner
        this.index = index
        this.payload = payload
    }

    /**
     * For each output config in payload, builds capture parameters, submits them all to the camera
     * control in one call and returns a future that combines the per-request futures.
     */
    override fun apply(input: Any?): ListenableFuture<*> {
        val pipeline = owner as StillCapturePipeline
        val arrayList = ArrayList<Any?>()
        val arrayList2 = ArrayList<Any?>()
        val control = pipeline.cameraControl
        val iterator = (payload as List<*>).iterator()
        while (iterator.hasNext()) {
            val outputConfig = iterator.next() as CaptureConfig
            val createParameters = CaptureConfig.Builder(outputConfig)
            var captureResult: CameraCaptureResult? = null
            val outputConfigId = outputConfig.templateType
            // Config id 5 first tries to reuse a buffered image, dequeuing only when neither the
            // zsl control nor its flash is disabled; an empty buffer just logs a warning and
            // leaves the frame null.
            if (outputConfigId == 5) {
                val zslControl = control.zslControl
                if (!zslControl.disabled && !zslControl.flashDisabled) {
                    var imageFrame: ImageProxy?
                    try {
                        imageFrame = (zslControl.imageBuffer as RingBuffer<*>).dequeue() as ImageProxy?
                    } catch (e: NoSuchElementException) {
                        Log.w("ZslControlImpl", "dequeueImageFromBuffer no such element")
                        imageFrame = null
                    }
                    if (imageFrame != null) {
                        val writerControl = control.zslControl
                        val image = imageFrame.image
                        val imageWriter = writerControl.imageWriter as ImageWriter?
                        if (imageWriter != null && image != null) {
                            var queued = true
                            try {
                                imageWriter.queueInputImage(image)
                            } catch (e: IllegalStateException) {
                                Log.w(
                                    "ZslControlImpl",
                                    "enqueueImageToImageWriter throws IllegalStateException = " + e.message
                                )
                                queued = false
                            }
                            // The capture result is only taken from an image that reached the writer
                            if (queued) {
                                val imageInfo = imageFrame.imageInfo
                                if (imageInfo is CameraCaptureResultImageInfo) {
                                    captureResult = imageInfo.captureResult
                                }
                            }
                        }
                    }
                }
            }
            if (captureResult != null) {
                createParameters.cameraCaptureResult = captureResult
            } else {
                // With no reused result, a template id is chosen: 4 when pipeline.template is 3
                // and the pipeline is not legacy, otherwise 2 for config id -1 or 5, otherwise
                // none; for example, template 1 with config id 5 gives 2.
                val templateId = when {
                    pipeline.template == 3 && !pipeline.isLegacy -> 4
                    outputConfigId == -1 || outputConfigId == 5 -> 2
                    else -> -1
                }
                if (templateId != -1) {
                    createParameters.templateType = templateId
                }
            }
            val flashState = pipeline.flashState
            // The AE mode option is added to every request in this call when the task's index is 0
            // and flash is both required and supported.
            if (flashState.flashRequired && index == 0 && flashState.flashSupported) {
                val options = MutableOptionsBundle.create()
                val key = CaptureRequest.CONTROL_AE_MODE
                options.insertOption(Camera2ImplConfig.createCaptureRequestOption(key), 3)
                createParameters.addImplementationOptions(Camera2ImplConfig(OptionsBundle.from(options)))
            }
            // Each config contributes a future, gathered for the returned result, and its built
            // parameters, gathered for submission.
            arrayList.add(CallbackToFutureAdapter.getFuture(CaptureOrDownloadCallback(13, pipeline, createParameters)))
            arrayList2.add(createParameters.build())
        }
        // All requests are submitted together after the loop, so none is sent before every
        // parameter set is built.
        control.submitCaptureRequests(arrayList2)
        return Futures.allAsList(ArrayList(arrayList) as List<ListenableFuture<Any?>>)
    }

    override fun onResult(o: Any?) {
        val handler = owner as ResultHandler?
        val requestCode = index
        @Suppress("UNCHECKED_CAST")
        val launcherRef = payload as Ref.ObjectRef<Any?>
        val result = o as Pair<*, *>
        // When owner is null, a new ResultDispatcher receives the result instead.
        val callbackManager = handler ?: ResultDispatcher()
        // The pair holds the result code first and the optional Intent second.
        val resultCode = (result.first as Number).toInt()
        val data = result.second as Intent?
        (callbackManager as ResultDispatcher).dispatch(requestCode, resultCode, data)

        val launcher = launcherRef.element as ResultLauncher?
        if (launcher != null) {
            // Unregistering and clearing the reference happen under the launcher's lock, so the
            // launcher is released after the first result is dispatched.
            synchronized(launcher) {
                launcher.unregister()
                launcherRef.element = null
            }
        }
    }

    override fun execute(): Any? {
        // The target is rescheduled with the attempt raised by one; for example, index 2 schedules
        // attempt 3.
        val attempt = index + 1
        (owner as Uploader).workScheduler.schedule(payload as TransportContext, attempt, false)
        return null
    }

    override fun invoke(o: Any) {
        val listener = o as PlayerListener
        // index is passed first, followed by owner and payload cast to playback positions.
        listener.onPositionDiscontinuity(index, owner as PlaybackPosition?, payload as PlaybackPosition?)
    }
}
