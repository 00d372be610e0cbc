/*
 * Routes calls from many unrelated callback interfaces through one class, where the constructor's
 * kind picks the branch and the fixed owner and payload carry that branch's context. Each override
 * casts owner and payload to the types its branch expects, and a wrong type throws
 * ClassCastException at the cast. Some branches do the work themselves: event-store queries and
 * deletions, building a batch with its metadata, video and text track candidates, renderer input
 * format, and mapping Task results to method-channel replies. Others only hand owner, payload and
 * the incoming argument to a static helper. The three fields never change, so an instance always
 * behaves the same way.
 */
package app.callback

import android.content.Context
import android.content.IntentSender
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.view.View

import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter

import camera.CameraLogger
import camera.CameraRuntime
import camera.InitTask
import camera.SurfaceRequest as PreviewSurfaceRequest
import camera.TransformationListener
import camera.TransformationUpdate
import capture.CapturePipeline
import capture.CaptureProcessor

import co.belrabex.crashguard.CrashGuard
import co.belrabex.crashguard.objects.CrashguardConfig
import co.belrabex.hyperkyc.databinding.HkFragmentFormBinding
import co.belrabex.hyperkyc.ui.form.FormFragment
import co.belrabex.hypersnapsdk.helpers.SaveBitmapAsync
import co.belrabex.hypersnapsdk.listeners.APICompletionCallback
import co.belrabex.hypersnapsdk.liveness.ui.texturetracker.TexturePresenter
import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse
import co.belrabex.hypersnapsdk.service.consent.ConsentService
import co.belrabex.hypersnapsdk.service.consent.ConsentServiceImpl
import co.belrabex.hypersnapsdk.utils.StaticVideoAnalyzer

import com.google.common.collect.ImmutableList

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import com.google.common.util.concurrent.ListenableFuture
import dispatch.TaskCallback
import executor.CameraExecutors
import extractor.Extractor
import extractor.ExtractorFactory
import firebasedatabase.DatabasePluginException
import firebasemessaging.MessagingPlugin
import functions.FunctionWrapper
import futures.AsyncTransform
import futures.FutureChain
import futures.FutureListener
import futures.FutureUtils
import futures.ImmediateFuture
import gl.GlChecks
import gl.InputFormat
import handlers.CameraHandler
import imaging.ImageSource
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsData

import io.flutter.plugins.localauth.AuthResult
import io.flutter.plugins.localauth.LocalAuthPlugin
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

import localauthmessages.AuthResultCallback
import location.LocationPluginService
import media.MediaTrackGroup
import media.TrackFormat
import io.flutter.plugin.common.MethodCall as MethodCallData
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import metrics.DropReason
import persistence.DatabaseFunction
import persistence.EventStore
import persistence.MetadataEntry
import persistence.PersistedEvent
import preview.TextureViewSurface
import processing.CompletionCallback
import processing.DefaultProcessor
import processing.NodeInput
import processing.PipelineRef
import provider.CameraProvider
import runtime.TransportContext
import scheduling.Uploader
import subtitle.MediaSourceBuilder
import subtitle.ParsingSubtitleExtractor
import subtitle.UnsupportedSubtitleExtractor
import synchronization.CriticalSection
import trackselection.SelectionParameters
import trackselection.TextTrackCandidate
import trackselection.TrackCandidateFactory
import trackselection.VideoTrackCandidate
import transport.Priority
import util.MathUtils

import vn.ai.trueid.sdk.face.d2_2
import vn.ai.trueid.sdk.face.present.presentation.widgets.GraphicOverlay

/**
 * A single class that implements several callback interfaces.
 *
 * [kind] selects the behaviour and indicates the expected types of [owner] and [payload].
 */
class CallbackDispatcher(val kind: Int, val owner: Any?, val payload: Any?) : ExtractorFactory, CriticalSection,
    DatabaseFunction, TrackCandidateFactory, CallbackToFutureAdapter.Resolver<Any>, ImageReaderProxy.OnImageAvailableListener,
    OnFailureListener, OnCompleteListener<Any?>, TransformationListener, AsyncTransform, Sentry.OptionsConfiguration<SentryAndroidOptions>, InsetsListener,
    StaticVideoAnalyzer.VideoAnalysisCallback, Continuation<Any?, Any?>, APICompletionCallback {
    /**
     * Runs inside a database function with the SQLiteDatabase as o1. Kind 3 executes the payload
     * statement, reports events at the attempt limit as dropped and deletes them. Any other kind
     * loads a batch of events.
     */
    override fun applyTo(o1: Any?): Any? {
        when (kind) {
            3 -> {
                val db = o1 as SQLiteDatabase?
                val b = owner as EventStore
                val query = payload as String?
                db!!.compileStatement(query).execute()
                var cursor: Cursor? = null
                try {
                    // Gives one row per transport for events with 16 or more attempts. For
                    // example, two such events on "a" and one on "b" give the rows (2, "a") and
                    // (1, "b").
                    cursor = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                        null
                    )
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transport = cursor.getString(1)
                        b.recordDropped(count.toLong(), DropReason.MAX_RETRIES_REACHED, transport)
                    }
                } finally {
                    // The cursor is still null if rawQuery threw, and closing it in finally frees
                    // it even when recordDropped throws.
                    if (cursor != null) {
                        cursor.close()
                    }
                }
                // Deleting after the count means the rows that were just reported are the ones
                // removed. Run in the other order, the count would find nothing.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                // This branch only changes the database and has no value to return.
                return null
            }

            else -> {
                val db = o1 as SQLiteDatabase?
                val b = owner as EventStore
                val d = b.config

                // Load events of the context's own priority first, then fill the batch from the other priorities.
                val minBatchSize = d.loadBatchSize
                // The context's own priority is loaded first and may fill the whole batch on its
                // own.
                val batch = b.loadEvents(db, payload as TransportContext, minBatchSize)
                val priorities = Priority.values()

                for (i in priorities.indices) {
                    // Priorities are visited in the order of Priority.values(). Skipping the
                    // context's own priority keeps its events from being loaded twice.
                    if (priorities[i] == (payload as TransportContext).priority) {
                        // Already loaded above.
                        continue
                    }
                    // Each later load is only given the room still left. For example, with
                    // loadBatchSize 100 and 70 events loaded, the next priority is asked for 30.
                    // Once the room reaches zero, the loop stops.
                    val spaceLeft = d.loadBatchSize - batch.size
                    if (spaceLeft <= 0) {
                        break
                    }
                    batch.addAll(
                        b.loadEvents(db, (payload as TransportContext).withPriority(priorities[i]), spaceLeft)
                    )
                }

                // Populate metadata for every event in the batch
                val metadataIdsToEvents = HashMap<Long, MutableSet<MetadataEntry>>()
                // Builds a clause such as "event_id IN (4,7,9)", with commas only between ids, so
                // a single event gives "event_id IN (4)".
                val eventIdsQuery = StringBuilder()
                eventIdsQuery.append("event_id").append(" IN (")
                for (i in 0 until batch.size) {
                    eventIdsQuery.append((batch[i] as PersistedEvent).id)
                    if (i < (batch.size - 1)) {
                        eventIdsQuery.append(',')
                    }
                }
                eventIdsQuery.append(')')
                // Selects every metadata row of the batch in one query, not one query per event.
                val metadataCursor = db!!.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    eventIdsQuery.toString(),
                    null,
                    null,
                    null,
                    null
                )
                try {
                    while (metadataCursor.moveToNext()) {
                        val id = metadataCursor.getLong(0)
                        // Groups name/value pairs by event id and creates each set the first time
                        // its id is seen.
                        var eventMetadataSet = metadataIdsToEvents[id]
                        if (eventMetadataSet == null) {
                            eventMetadataSet = HashSet()
                            metadataIdsToEvents[id] = eventMetadataSet
                        }
                        eventMetadataSet.add(
                            MetadataEntry(
                                metadataCursor.getString(1),  // name
                                metadataCursor.getString(2) // value
                            )
                        )
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if reading a row throws.
                    metadataCursor.close()
                }
                // A list iterator lets set replace each event in place, so the batch keeps the
                // order it was loaded in.
                val it = batch.listIterator()
                while (it.hasNext()) {
                    val persisted = it.next() as PersistedEvent
                    // An event with no metadata rows stays exactly as loaded.
                    if (!metadataIdsToEvents.containsKey(persisted.id)) {
                        continue
                    }
                    // Events are rebuilt rather than changed, and the replacement keeps the same
                    // id and transport context with the metadata added.
                    val builder = persisted.event.toBuilder()
                    val id = persisted.id
                    for (eventMetadata in metadataIdsToEvents[id]!!) {
                        builder.addMetadata(eventMetadata.name, eventMetadata.value)
                    }
                    it.set(PersistedEvent(id, persisted.transportContext, builder.build()))
                }
                return batch
            }
        }
    }

    override fun configure(options: SentryAndroidOptions) {
        val androidOptions = options as SentryAndroidOptions?
        CrashGuard.a(
            owner as String?, payload as CrashguardConfig?,
            androidOptions
        )
    }

    /**
     * Picks the renderer's input format from the output spec and the update, then applies it only
     * when it differs from the current one.
     */
    override fun onTransformationUpdate(info: TransformationUpdate?) {
        val b = owner as DefaultProcessor
        val d = payload as PreviewSurfaceRequest
        var desiredOutputFormat = InputFormat.DEFAULT
        // Because && short-circuits, info is only dereferenced when the spec is YUV capable. A
        // null info with a non-YUV spec therefore leaves the format at DEFAULT instead of
        // throwing.
        val supportsYuvOutputFormat = d.outputSpec.isYuvCapable() && info!!.hasCameraTransform
        if (supportsYuvOutputFormat) {
            desiredOutputFormat = InputFormat.YUV
        }
        val renderer = b.renderer
        // Both checks run before any renderer state is read or written, so a renderer that is not
        // initialized, or a call off its GL thread, fails here.
        GlChecks.checkInitialized(renderer.initialized, true)
        GlChecks.checkGlThread(renderer.glThread)
        // Repeated updates that ask for the current format do nothing, so the external shader is
        // only reapplied when the format changes.
        if (renderer.inputFormat != desiredOutputFormat) {
            renderer.inputFormat = desiredOutputFormat
            renderer.useExternalShader(renderer.externalTextureId)
        }
    }

    /**
     * Returns exactly one extractor. It wraps a parser from subtitleParsers when that parser set
     * supports the format, and UnsupportedSubtitleExtractor otherwise.
     */
    override fun createExtractors(): Array<Extractor> {
        val driver = owner as MediaSourceBuilder
        val c = driver.subtitleParsers
        val spec = payload as TrackFormat?
        val imageCapture = if (c!!.supportsFormat(spec)) {
            val format = driver.subtitleParsers!!.createParser(spec)
            ParsingSubtitleExtractor(format, spec)
        } else {
            UnsupportedSubtitleExtractor(spec)
        }
        return arrayOf<Extractor>(imageCapture)
    }

    /**
     * Kind 1 deletes events by id from the uploader's event store. Any other kind records dropped
     * counts in its metrics store.
     */
    override fun execute(): Any? {
        when (kind) {
            1 -> {
                val b1 = owner as Uploader
                val b2 = b1.eventStore as EventStore
                val eventIds = payload as Iterable<*>
                // With no ids, no statement is built or run.
                if (eventIds.iterator().hasNext()) {
                    val query = "DELETE FROM events WHERE _id in " + EventStore.toIdList(eventIds)
                    b2.database().compileStatement(query).execute()
                }
                return null
            }

            else -> {
                val b = owner as Uploader
                // Each map entry pairs a name with an Int count, and the count is widened to Long
                // for recordDropped.
                val batchResult = payload as Map<*, *>
                for (result in batchResult.entries) {
                    val count = (result.value as Int).toLong()
                    val batch = result.key as String?
                    (b.metricsStore as EventStore).recordDropped(count, DropReason.INVALID_PAYLOD, batch)
                }
                return null
            }
        }
    }


    /**
     * Passes the owner, not the incoming source, to the image-available listener held in payload. Kind 9
     * expects an ImageSource owner, and other kinds expect a TaskCallback.
     */
    override fun onImageAvailable(source: ImageReaderProxy) {
        when (kind) {
            9 -> {
                val b = owner as ImageSource
                val listener = payload as ImageReaderProxy.OnImageAvailableListener?
                listener!!.onImageAvailable(b)
            }

            else -> {
                val b = owner as TaskCallback
                val listener = payload as ImageReaderProxy.OnImageAvailableListener?
                listener!!.onImageAvailable(b)
            }
        }
    }

    /**
     * Builds one candidate per track of the group, in track order. Kind 5 builds video candidates
     * and other kinds build text candidates.
     */
    override fun create(groupIndex: Int, trackGroup: MediaTrackGroup?, formatSupports: IntArray): ImmutableList<*>? {
        when (kind) {
            5 -> {
                // Payload holds one renderer index per track group, read at groupIndex.
                val rendererIndex = (payload as IntArray)[groupIndex]
                val b = owner as SelectionParameters
                val maxVideoWidth = b.viewportWidth
                val maxVideoHeight = b.viewportHeight
                var minSelectedPixelCount = Int.MAX_VALUE
                // When either viewport limit is Int.MAX_VALUE, no size is computed and the minimum
                // stays Int.MAX_VALUE.
                if (maxVideoWidth != Int.MAX_VALUE && maxVideoHeight != Int.MAX_VALUE) {
                    for (trackIndex in 0 until trackGroup!!.length) {
                        val videoSize = trackGroup.formats[trackIndex]
                        val width = videoSize.width
                        val height = videoSize.height
                        if (width > 0 && height > 0) {
                            var w: Int
                            var h: Int
                            // If the orientation may change and the video's orientation differs
                            // from the viewport's, the viewport sides are swapped. For example,
                            // with a 1080x1920 viewport and a 1920x1080 video, w becomes 1920 and
                            // h becomes 1080.
                            if (b.viewportOrientationMayChange && ((width > height) != (maxVideoWidth > maxVideoHeight))) {
                                h = maxVideoWidth
                                w = maxVideoHeight
                            } else {
                                w = maxVideoWidth
                                h = maxVideoHeight
                            }
                            // Largest size with the video's aspect ratio that fits into the viewport.
                            val maxDecoderSize = if (width * h >= height * w) {
                                // Comparing width*h with height*w picks the side that limits the
                                // fit. For example, a 1920x800 video in 1920x1080 gives 1920*1080
                                // >= 800*1920, so the size is (1920, ceil(800*1920/1920)) = (1920,
                                // 800).
                                Point(w, MathUtils.ceilDivide(height * w, width))
                            } else {
                                Point(MathUtils.ceilDivide(width * h, height), h)
                            }
                            val pixelCount = videoSize.width * height
                            // A track counts when it reaches 98% of the fitted size on both sides,
                            // and the smallest such pixel count is kept. For example, a fit of
                            // 1920x1080 gives thresholds of 1881 and 1058, so 1280x720 fails and
                            // 1920x1080 sets the minimum to 2073600.
                            if (width >= (maxDecoderSize.x * 0.98f).toInt() &&
                                height >= (maxDecoderSize.y * 0.98f).toInt() &&
                                pixelCount < minSelectedPixelCount
                            ) {
                                minSelectedPixelCount = pixelCount
                            }
                        }
                    }
                } else minSelectedPixelCount = Int.MAX_VALUE

                val adaptiveSelections = ImmutableList.builder<Any>()
                for (trackIndex in 0 until trackGroup!!.length) {
                    val format = trackGroup.formats[trackIndex]
                    val pixelCount = format.pixelCount()
                    // This is true for every track when no track reached the threshold. Otherwise
                    // it is true only for tracks with a known pixel count no larger than the
                    // minimum. For example, with a minimum of 2073600, 1280x720 gives true,
                    // 3840x2160 gives false, and a count of -1 gives false.
                    val filterHigherResolutions =
                        minSelectedPixelCount == Int.MAX_VALUE || (pixelCount != -1 && pixelCount <= minSelectedPixelCount)
                    val trackFormatSupport = formatSupports[trackIndex]
                    adaptiveSelections.add(
                        VideoTrackCandidate(
                            groupIndex,
                            trackGroup,
                            trackIndex,
                            b,
                            trackFormatSupport,
                            rendererIndex,
                            filterHigherResolutions
                        )
                    )
                }
                return adaptiveSelections.build()
            }

            else -> {
                // Text candidates take the owner's parameters and the payload string as they are,
                // with no size filtering.
                val fixedSelections = ImmutableList.builder<Any>()
                for (trackIndex in 0 until trackGroup!!.length) {
                    val trackFormatSupport = formatSupports[trackIndex]
                    val b = owner as SelectionParameters?
                    val defaultRestrictions = payload as String?
                    fixedSelections.add(
                        TextTrackCandidate(groupIndex, trackGroup, trackIndex, b, trackFormatSupport, defaultRestrictions)
                    )
                }
                return fixedSelections.build()
            }
        }
    }

    /**
     * Delivers the result only when the owner's flag is true, and flips it to false in the same
     * atomic step. Calls that find it false send nothing, so the flag allows one delivery each
     * time it is true.
     */
    fun sendResult(result: AuthResult?) {
        if ((owner as LocalAuthPlugin).authInProgress.compareAndSet(true, false)) {
            ((payload as AuthResultCallback?)!!).success(result)
        }
    }

    /**
     * Each kind starts work that later completes the given completer and returns a label string
     * for it. Kind 8 starts runtime init, kind 10 keeps the completer, kind 20 chains init after
     * shutdown, and other kinds provide a surface.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        when (kind) {
            8 -> {
                val b = owner as CameraRuntime
                // The start time is taken on the calling thread before the task is queued, so it
                // marks when init was requested.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = payload as Context?
                val executor = b.executor
                executor.execute(InitTask(b, context, executor, 1, completer, elapsedRealtime))
                return "CameraX initInternal"
            }

            10 -> {
                val b = owner as PreviewSurfaceRequest
                (payload as AtomicReference<Any?>).set(completer)
                // The label includes the request's hashCode, so each request gets its own label.
                return "SurfaceRequest-surface-recreation(" + b.hashCode() + ")"
            }

            20 -> {
                val b = owner as CameraProvider
                val cameraRuntime = payload as CameraRuntime

                // Reading shutdownFuture and attaching init to it happen under b.lock as one step
                // for any other holder of that lock.
                synchronized(b.lock) {
                    // Init is chained onto shutdownFuture, so it starts only after that future is
                    // done.
                    val chain = FutureChain.from(b.shutdownFuture)

                    // once the previous future is done, initialize the camera runtime
                    val handler = CameraHandler(cameraRuntime, 12)
                    val initFunction = FunctionWrapper(2, handler)
                    val mandatoryTask = FutureUtils.transformAsync(
                        chain,
                        initFunction,
                        CameraExecutors.directExecutor()
                    )

                    val callback = TaskCallback(29, completer, cameraRuntime)
                    // With the direct executor, the listener runs on whichever thread completes
                    // mandatoryTask, or at once if it is already done.
                    mandatoryTask.addListener(
                        FutureListener(0, mandatoryTask, callback),
                        CameraExecutors.directExecutor()
                    ) // run when the mandatoryTask completes execution
                }
                return "ProcessCameraProvider-initializeCameraX"
            }

            else -> {
                val b = owner as TextureViewSurface
                CameraLogger.debug("TextureViewImpl", "Surface set on Preview.")
                val request = b.surfaceRequest
                val executor = CameraExecutors.directExecutor()
                val requestFuture = CompletionCallback(completer, 2)
                val surface = payload as Surface
                request!!.provideSurface(surface, executor, requestFuture)
                return "provideSurface[request=" + b.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }

    override fun onAnalysisComplete(result: Boolean) {
        // Forwards the analysis result along with the owner and payload to the presenter's static
        // helper.
        TexturePresenter.h(owner as TexturePresenter?, payload as SaveBitmapAsync?, result)
    }

    /**
     * Turns a finished Task into a single success or error call on the method result. Kind 13
     * serves database calls, and other kinds serve messaging calls.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            13 -> {
                val taskCompletionSource = owner as MethodResult?
                val method = payload as MethodCallData?
                if (task.isSuccessful) {
                    val result = task.result
                    taskCompletionSource!!.success(result)
                } else {
                    val exception = task.exception
                    val error: DatabasePluginException
                    // Errors are sorted into three cases. Plugin exceptions are kept as they are,
                    // DatabaseException is converted through DatabaseError, and anything else is
                    // logged with the method name and wrapped as unknown.
                    if (exception is DatabasePluginException) {
                        // Already in the plugin's error form.
                        error = exception
                    } else if (exception is DatabaseException) {
                        error = DatabasePluginException.fromDatabaseError(DatabaseError.fromException(exception))
                    } else {
                        Log.e(
                            "firebase_database",
                            "An unknown error occurred handling native method call " + method!!.method,
                            exception
                        )
                        // A null exception gives a null message, not a thrown exception.
                        error = DatabasePluginException.unknown(if (exception == null) null else exception.message)
                    }
                    // Every failure path ends in this one error call, built from the three parts
                    // of the plugin exception.
                    taskCompletionSource!!.error(error.errorCode, error.errorMessage, error.errorDetails)
                }
            }

            else -> {
                owner as MessagingPlugin
                val taskCompletionSource = payload as MethodResult?
                if (task.isSuccessful) {
                    val result = task.result
                    taskCompletionSource!!.success(result)
                } else {
                    val exception = task.exception
                    // When there is no exception, the top-level message is null while the details
                    // map still carries a default message.
                    val errorMessage = if (exception != null) exception.message else null
                    val errorDetails: MutableMap<String, Any?> = HashMap()
                    errorDetails["code"] = "unknown"
                    if (exception != null) {
                        errorDetails["message"] = exception.message
                    } else {
                        errorDetails["message"] = "An unknown error has occurred."
                    }
                    // Messaging errors always use the fixed code "firebase_messaging" with code
                    // "unknown" in the details.
                    taskCompletionSource!!.error("firebase_messaging", errorMessage, errorDetails)
                }
            }
        }
    }

    /**
     * Kind 12 maps location failures to method-result errors. Other kinds pass the overlay,
     * payload and exception to d2_2.a.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            12 -> {
                val b = owner as LocationPluginService
                // Only a ResolvableApiException carries a statusCode, so any other exception goes to the generic
                // error below.
                val isApiException = e is ResolvableApiException
                val result = payload as MethodResult?
                if (isApiException) {
                    val apiException = e as ResolvableApiException
                    when (apiException.statusCode) {
                        // resolution required
                        6 -> try {
                            // For status 6, startResolutionForResult is called with the activity and 4097.
                            // If that call throws SendIntentException, the caller gets
                            // SERVICE_STATUS_ERROR instead.
                            apiException.startResolutionForResult(b.activity, 4097)
                        } catch (e: IntentSender.SendIntentException) {
                            result!!.error(
                                "SERVICE_STATUS_ERROR",
                                "Could not resolve location request",
                                null
                            )
                        }

                        // location settings cannot be changed
                        8502 -> result!!.error(
                            "SERVICE_STATUS_DISABLED",
                            "Failed to get location. Location services disabled",
                            null
                        )
                    }
                } else {
                    // Any exception that is not a ResolvableApiException is reported with this fixed code and
                    // message.
                    result!!.error("SERVICE_STATUS_ERROR", "Unexpected error type received", null)
                }
            }

            else -> {
                d2_2.a(
                    owner as GraphicOverlay?,
                    payload as d2_2?,
                    e
                )
            }
        }
    }

    override fun onResult(
        error: HVError?,
        response: HVResponse?
    ) {
        // Passes the consent service, callback and both results straight to the static helper.
        ConsentServiceImpl.a(
            owner as ConsentServiceImpl?,
            payload as ConsentService.ConsentCallback?,
            error,
            response
        )
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // The insets returned are whatever the fragment's static helper produces for this view and
        // binding.
        return FormFragment.G(
            owner as FormFragment?,
            payload as HkFragmentFormBinding?,
            view,
            insets
        )
    }

    /**
     * Passes the finished task to a static helper and returns its value unchanged. Kinds 25 and 26
     * go to two ConfigFetchHandler helpers, and other kinds go to the realtime client together
     * with an earlier fetch task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            25 -> {
                val b = owner as ConfigFetchHandler?
                val lastFetchTime = payload as Date?
                return ConfigFetchHandler.c(b, lastFetchTime, task)
            }

            26 -> {
                val b = owner as ConfigFetchHandler?
                val resourceNameMap = payload as Map<String, String>?
                return ConfigFetchHandler.d(b, resourceNameMap, task)
            }

            else -> {
                val b = owner as ConfigRealtimeHttpClient?
                val successfulFetchTask = payload as Task<*>?
                return ConfigRealtimeHttpClient.a(b, successfulFetchTask, task)
            }
        }
    }

    override fun apply(o1: Any?): ListenableFuture<*>? {
        // The input is cast but never read, and this branch uses only owner and payload.
        val input = o1 as Void?
        val imageProcessor = owner as CaptureProcessor
        val processingRequests = payload as List<*>

        // Collect the parameters for take picture process.
        val outputConfig = (processingRequests[0] as CaptureConfig).implementationOptions
        val jpegQuality = outputConfig.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY, 100) as Int?
        Objects.requireNonNull(jpegQuality)
        val exifRotationDegrees = (processingRequests[0] as CaptureConfig).implementationOptions.retrieveOption(CaptureConfig.OPTION_ROTATION, 0) as Int?
        Objects.requireNonNull(exifRotationDegrees)
        val processingNode =
            ((imageProcessor.pipelineRef as PipelineRef).pipeline as CapturePipeline).processingNode
        // When the pipeline has a processing node, the node input does the work with the first
        // request's quality and rotation. Without a node, the returned future carries a "pipeline
        // is not ready" exception instead of throwing.
        return (if (processingNode != null) {
            val nodeIn = processingNode.input as NodeInput
            nodeIn.process(
                jpegQuality!!,
                exifRotationDegrees!!
            )
        } else {
            val e = Exception("Failed to take picture: pipeline is not ready.")
            ImmediateFuture(e, 1)
        })
    }
}
