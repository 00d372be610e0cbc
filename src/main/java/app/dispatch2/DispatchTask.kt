/*
 * Runs one deferred action chosen by an integer code, so a single Runnable type can be posted to
 * executors, handlers or threads for many unrelated jobs. Each branch casts target and argument to
 * the types its code expects, so a wrong pairing throws ClassCastException when run, not when
 * built. Several branches wire camera outputs to a GL renderer: they run the renderer's checks,
 * create a SurfaceTexture on one of its texture ids, and record surfaces in the runner's maps so
 * that later callbacks can reach them. Other branches forward results to platform channels, task
 * trackers, image compression and lifecycle helpers.
 */
package app.dispatch2

import campaign.EnrichedEvent
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.view.PreviewView
import motion.ViewTransition
import dispatchqueue.DispatchQueue
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.StartStopToken
import workimpl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import workimpl.ConstraintTracker
import app.face.auth.CameraLog
import app.face.auth.LogBuilder
import app.face.auth.SurfaceEvent
import app.push.click.AnalyticsHandler
import app.verification.MultiHandler
import shared.MessageChannel
import java.util.TreeMap
import com.google.android.gms.tasks.TaskCompletionSource
import compliance.LogoutLogMessage
import compress.CompressTask
import display.LayoutInfo
import dual.SurfaceCleanup
import dual.ViewStateRunner
import exif.ExifReader
import firebase.CorePlugin
import formats.ImageFormatHandler
import functions.ValueListener
import com.google.common.util.concurrent.ListenableFuture
import gl.GlChecks
import handlers.FormatRegistry
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import layout.LayoutListenerWrapper
import logging.Logger2
import logs.LogUtils
import messaging.render.BatchUpdater
import observing.LiveDataHolder
import outputs.SurfaceCallback
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import engine.EngineHandle
import preview.PreviewSurface
import replies.ReplyDispatcher
import requests.RequestCallback
import settings.DebugConfig
import tasks.Operation
import tasks.TaskItem
import tasks.TaskState
import tasks.TaskTracker
import vn.ai.trueid.sdk.face.CancellableExecutor
import vn.ai.trueid.sdk.face.present.presentation.fragment.CameraXFragment
import webview.JsChannel
import webview.ResultHandler

/** Runs one of several deferred actions; [kind] selects the action, [target] and [argument] are its inputs. */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {
    override fun run() {
        // Any code above 28 falls into the else branch, so a new kind needs its own branch placed
        // before it.
        when (kind) {
            // Only queues the constant on the runner's pending list; nothing runs it here.
            0 -> (target as ActionRunner).pending.add(argument as AppConstants)
            1 -> {
                val runner = target as ActionRunner
                val executor = runner.executor
                val output = argument as ChildHandle
                // The surface is first registered with the renderer and only then stored in
                // outputSurfaces, so the map holds only surfaces the renderer already knows.
                val surface = output.getSurface(executor, SurfaceCallback(1, runner, output))
                runner.renderer.registerSurface(surface)
                runner.outputSurfaces.put(output, surface)
            }
            2 -> {
                val runner = target as ActionRunner
                runner.inputCount++
                val renderer = runner.renderer
                // Both checks run before a SurfaceTexture is built on the renderer's texture id.
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)
                val texture = SurfaceTexture(renderer.textureId)
                val request = argument as LogBuilder
                // The buffer size follows the requested resolution: a 1280x720 request gives a
                // 1280x720 texture buffer.
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val callback = RequestCallback(15, runner, request)
                val executor = runner.executor
                request.addInfoListener(executor, callback)
                // The info listener is added before the surface is provided, and BalanceCallback
                // receives the runner, request, texture and surface, so the completion path can
                // reach all four.
                request.provideSurface(surface, executor, BalanceCallback(runner, request, texture, surface))
                // Frame-available callbacks go to the runner on its handler's thread.
                texture.setOnFrameAvailableListener(runner, runner.handler)
            }
            3 -> {
                // The listener is read from the AtomicReference when this runs, not when the task
                // was built, and it receives the output wrapped in a SurfaceEvent.
                val output = target as ChildHandle
                ((argument as AtomicReference<*>).get() as ValueListener).accept(SurfaceEvent(output))
            }
            4 -> {
                // Hands the intent and latch to the service's static instance.
                FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor
                    .executeDartCallbackInBackgroundIsolate(target as Intent, argument as CountDownLatch)
            }
            5 -> {
                val runner = target as ViewStateRunner
                // This is the two-texture counterpart of kind 2, driven by a ViewStateRunner.
                runner.inputCount++
                val request = argument as LogBuilder
                val isFront = request.primary
                val renderer = runner.renderer
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)
                // Primary requests bind the primary texture id and all others bind the secondary
                // one, so two camera streams feed separate textures.
                val textureId = if (isFront) renderer.primaryTextureId else renderer.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                val size = request.resolution
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val cleanup = SurfaceCleanup(runner, texture, surface)
                request.provideSurface(surface, runner.executor, cleanup)
                // Only the secondary texture gets a frame listener, so frame callbacks come from
                // the secondary stream alone; the primary texture is just stored.
                if (request.primary) {
                    runner.primaryTexture = texture
                } else {
                    runner.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(runner, runner.handler)
                }
            }
            6 -> {
                val runner = target as ViewStateRunner
                val executor = runner.executor
                val output = argument as ChildHandle
                // Same flow as kind 1 for the two-texture runner, using SurfaceCallback code 2.
                val surface = output.getSurface(executor, SurfaceCallback(2, runner, output))
                runner.renderer.registerSurface(surface)
                runner.outputSurfaces.put(output, surface)
            }
            7 -> (target as MethodResult).success(argument as String)
            8 -> {
                // The task is completed with an empty sorted map; setException is reached
                // only if setResult throws.
                val completion = argument as TaskCompletionSource<Any?>
                val registry = CorePlugin.registry
                try {
                    completion.setResult(TreeMap<String, Any?>())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            9 -> {
                val updater = argument as BatchUpdater
                try {
                    // the listener is null here, so the call fails and the failure is logged
                    throw NullPointerException()
                } catch (e: Throwable) {
                    // Logs the caught throwable through the updater's logger together with a
                    // LogoutLogMessage built from the updater.
                    Logger2.log(updater.sdkInstance.logger, 1, e, null, LogoutLogMessage(updater, 3), 4)
                }
            }
            10 -> CancellableExecutor.runIfNotCancelled(target as CancellableExecutor, argument as Runnable)
            11 -> ((target as MultiHandler).view as PreviewView).surfaceProvider.onSurfaceRequested(argument as LogBuilder)
            12 -> {
                val preview = target as PreviewSurface
                val current = preview.request
                // The stored request is cleared only when it is the same instance as the argument,
                // so a late callback for an older request leaves a newer one in place; the pending
                // task is released in either case.
                if (current != null && current === argument as LogBuilder?) {
                    preview.request = null
                    preview.requestInfo = null
                }
                val task = preview.pendingTask
                if (task != null) {
                    task.release()
                    preview.pendingTask = null
                }
            }
            13 -> (target as AnalyticsHandler).onEvent(argument as EnrichedEvent)
            14 -> {
                val handler = ResultHandler(1)
                val channel = target as JsChannel
                val api = channel.api
                val message = argument as String
                val registrar = api.registrar
                val codec = registrar.codec()
                val messenger = registrar.messenger as EngineHandle
                // Sends the channel object and the message as a two-element list over the named
                // channel, using the registrar's codec and messenger.
                MessageChannel(
                    messenger,
                    "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                    codec,
                    null
                ).send(java.util.Arrays.asList(channel, message), ReplyDispatcher(16, handler))
            }
            15 -> CameraXFragment::submitPhotos.invoke(
                target as CameraXFragment,
                argument as List<String>
            )
            16 -> (target as LayoutListenerWrapper).consumer.accept(argument as LayoutInfo)
            17 -> {
                val item = target as TaskItem
                val state = argument as TaskState
                // The action runs before the state is stored and the change callback fires, so
                // listeners see the new state only after its work has run.
                state.action.run()
                item.state = state
                item.changeCallback.run()
            }
            18 -> {
                val tracker = target as TaskTracker
                val item = argument as TaskItem
                // Holding the tracker's lock keeps the waiting, active and byKey collections
                // consistent with one another.
                synchronized(tracker) {
                    // The snapshot is taken before the item joins the active set, so the loop
                    // below notifies only previously active items, and the item itself is notified
                    // once, separately.
                    val snapshot = HashSet(tracker.active as HashSet<TaskItem>)
                    (tracker.waiting as HashSet<TaskItem>).remove(item)
                    (tracker.active as HashSet<TaskItem>).add(item)
                    val request = item.state?.request
                    // The key entry is dropped when there is no request or its operation is not
                    // running; a running operation keeps its entry in byKey.
                    if (request == null || !(request.value as Operation).isRunning()) {
                        if (item.state?.key() != null) {
                            (tracker.byKey as HashMap<Any?, Any?>).remove(item.state?.key())
                        }
                    }
                    tracker.notifyChanged(item)
                    for (other in snapshot) {
                        tracker.notifyChanged(other)
                    }
                }
            }
            19 -> {
                val context = argument as Context
                val task = target as CompressTask
                // Arguments arrive as a positional list of nine values: bytes, width, height,
                // quality, rotation, read-EXIF flag, format index, keep-EXIF flag and sample size.
                val list = task.call.arguments as List<Any>
                val bytes = list[0] as ByteArray
                val width = list[1] as Int
                val height = list[2] as Int
                val quality = list[3] as Int
                val rotation = list[4] as Int
                val readExif = list[5] as Boolean
                val formatIndex = list[6] as Int
                val keepExif = list[7] as Boolean
                val inSampleSize = list[8] as Int
                var exifOrientationDegrees = 0
                if (readExif) {
                    try {
                        // A failed EXIF read is ignored, and the orientation then stays 0.
                        exifOrientationDegrees = ExifReader(ByteArrayInputStream(bytes)).rotationDegrees()
                    } catch (ignored: Exception) {
                    }
                }
                // a quarter turn swaps the target width and height
                val targetWidth: Int
                val targetHeight: Int
                // For example, 800x600 with EXIF 90 becomes a 600x800 target, while 0 or 180 keep
                // 800x600.
                if (exifOrientationDegrees != 90 && exifOrientationDegrees != 270) {
                    targetWidth = width
                    targetHeight = height
                } else {
                    targetWidth = height
                    targetHeight = width
                }
                // An unknown format index replies null instead of throwing.
                val handler = FormatRegistry.formats.get(formatIndex) as ImageFormatHandler?
                if (handler == null) {
                    LogUtils.info("No support format.")
                    task.reply(null)
                } else {
                    // Caller and EXIF rotations add up without normalising: 90 requested plus EXIF
                    // 270 passes 360.
                    val totalRotation = rotation + exifOrientationDegrees
                    val stream = ByteArrayOutputStream()
                    try {
                        handler.compress(
                            context,
                            bytes,
                            stream,
                            targetWidth,
                            targetHeight,
                            quality,
                            totalRotation,
                            keepExif,
                            inSampleSize
                        )
                        task.reply(stream.toByteArray())
                    } catch (e: Exception) {
                        // On failure the stack trace prints only when showLog is set, and the
                        // caller still gets a null reply.
                        if (DebugConfig.showLog) {
                            e.printStackTrace()
                        }
                        task.reply(null)
                    } finally {
                        stream.close()
                    }
                }
            }
            20 -> {
                // A null result is allowed, and then nothing is sent.
                val result = target as MethodResult?
                result?.success(argument)
            }
            21 -> {
                val surface = target as DeferrableSurface
                val creationTrace = argument as String
                try {
                    // If get throws, the creation trace is logged, and an IllegalArgumentException
                    // whose message reports the surface's closed and use-count state is thrown
                    // while the surface's lock is held.
                    surface.terminationFuture.get()
                    surface.printGlobalDebugCounts(DeferrableSurface.USED_COUNT.decrementAndGet(), DeferrableSurface.TOTAL_COUNT.get(), "Surface terminated")
                } catch (e2: Exception) {
                    CameraLog.log(
                        "DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$creationTrace"
                    )
                    synchronized(surface.mLock) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface,
                            surface.mClosed,
                            surface.mUseCount
                        )
                        throw IllegalArgumentException(message, e2)
                    }
                }
            }
            22 -> ((target as LiveDataHolder).liveData as MutableLiveData<*>).removeObserver(argument as LiveDataObservable.LiveDataObserver)
            23 -> {
                val observer = target as LiveDataObservable.LiveDataObserver
                // The result is forwarded only when this check passes; otherwise the task does
                // nothing.
                if (observer.active.get()) {
                    val result = argument as LiveDataObservable.Result
                    if (result.completedSuccessfully()) {
                        observer.observer.onNewData(result.value)
                    } else {
                        observer.observer.onError(result.error!!)
                    }
                }
            }
            24 -> {
                val transition = target as ViewTransition
                val views = argument as Array<View>
                // A tag id of -1 means that tag is not used: with setsTag set, each view is stamped with
                // the current nanoTime, and with clearsTag set, that tag is cleared to null.
                if (transition.setsTag != -1) {
                    for (view in views) {
                        view.setTag(transition.setsTag, System.nanoTime())
                    }
                }
                if (transition.clearsTag != -1) {
                    for (view in views) {
                        view.setTag(transition.clearsTag, null)
                    }
                }
            }
            25 -> DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            26 -> {
                val command = target as Runnable
                val executor = argument as room.TransactionExecutor
                // The finally block makes executor.scheduleNext() run even when the command throws.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            27 -> WorkerWrapper.a(target as WorkerWrapper, argument as ListenableFuture<*>)
            28 -> TimeLimiter.a(target as TimeLimiter, argument as StartStopToken)
            else -> ConstraintTracker.a(target as List<Nothing>, argument as ConstraintTracker)
        }
    }
}
