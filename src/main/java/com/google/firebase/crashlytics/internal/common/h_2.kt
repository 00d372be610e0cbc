/*
 * Adapts one stored target object to many callback interfaces, so a single instance can be handed
 * to a Task chain, a deferred provider, a listener list or an event sink. Each callback method
 * casts `target`, and usually its own argument, to the type its branch expects and then forwards
 * the call. `type` picks the branch only in methods that have several cases; methods without a
 * `when` ignore it. The caller must pair a `type` with a matching target, because a wrong pairing
 * fails with a ClassCastException only when that callback fires.
 */
package com.google.firebase.crashlytics.internal.common

import app.callback.RequestParams
import app.callback.ResultCallback

import listener.ResultListener

import encoding.PayloadEncoder

import events.EventSink

import co.belrabex.hypersnapsdk.listeners.APICompletionCallback
import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse
import co.belrabex.hypersnapsdk.service.consent.ConsentService
import co.belrabex.hypersnapsdk.service.consent.ConsentServiceImpl

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent

import config.ConfigUpdate
import config.ConfigError
import config.ConfigListener
import config.ConfigStatus
import config.ConfigEvent
import config.ConfigSettings

import errors.ErrorEvent

import buffer.TimedPayload
import buffer.BufferedEvent
import buffer.EventBuffer

import http.ParsedUrl

import state.AppStateHolder

import lifecycle.Closeable2

import resource.Resource

import functions.ValueListener

import response.ResponseHandler
import handler.CompletionHandler

import app.model.loader.ActivityHolder
import app.model.loader.ScrollState

import layout.LayoutState
import layout.ResponseBuilder

import sentryhooks.SessionWatcher
import io.sentry.IScope
import io.sentry.ScopeCallback
import sentryhooks.GestureTransactions

import org.json.JSONException

import java.io.IOException
import java.util.Date
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

/** Forwards a callback from one of several interfaces to [target]; [type] selects which call is made. */
class h_2(val target: Any?, val type: Int) : Continuation<Any?, Any?>, Deferred.DeferredHandler<Any?>, SuccessContinuation<Any?, Any?>, ValueListener, ResponseHandler, APICompletionCallback, ScopeCallback, CompletionHandler, ResultListener, OnCompleteListener<Any?> {

    /**
     * Keeps only `callback` and fixes `type` to 25, so `invoke` later copies the callback's `type`
     * onto a LayoutState; builder, params, exception and flag are dropped.
     */
    constructor(
        builder: ResponseBuilder?,
        params: RequestParams?,
        callback: ResultCallback?,
        exception: IOException?,
        flag: Boolean,
    ) : this(callback, 25)

    /**
     * `builder` is dropped; the target and type are used unchanged.
     */
    constructor(builder: ResponseBuilder?, target: Any?, type: Int) : this(target, type)

    /**
     * `value` is dropped and `type` is forced to 26, which has no case in `invoke`, so that call
     * only casts its listener.
     */
    constructor(builder: ResponseBuilder?, target: Any?, value: Long) : this(target, 26)

    /**
     * Type 8 encodes the payload into the target EventBuffer; any other type forwards the payload
     * to the target EventSink.
     */
    override fun accept(value: Any?) {
        when (type) {
            8 -> {
                val payload = value as TimedPayload
                val buffer = target as EventBuffer
                val startTime = payload.startTime
                // Fails with a NullPointerException before encoding when the buffer has no
                // encoder, so no event is added in that case.
                Objects.requireNonNull(buffer.encoder)
                val metadata = payload.metadata
                val bytes = PayloadEncoder.encode(payload.duration, metadata)
                val event = BufferedEvent(startTime, bytes)
                // The event is always stored, but it is written only when no seek time is set or
                // it starts at or after the seek time: with seekTime 500, a payload at 400 is kept
                // unwritten and one at 600 is written.
                buffer.events.add(event)
                val seekTime = buffer.seekTime
                // -9223372036854775807 marks an unset seek time
                if (seekTime == -9223372036854775807L || payload.startTime >= seekTime) {
                    buffer.write(event)
                }
            }

            else -> {
                (target as EventSink).add(value as TimedPayload?)
            }
        }
    }

    /**
     * Ignores `type` and always forwards to the EventGDTLogger target.
     */
    override fun apply(value: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, value as SessionEvent)
    }

    /**
     * `target` holds the URL string, and a false result leaves everything unchanged.
     */
    override fun onUrlResult(result: Boolean) {
        val url = target as String?
        if (result) {
            try {
                val parsedUrl = ParsedUrl(url)
                val scheme = parsedUrl.scheme
                val opener = parsedUrl.opener
                // State is stored only when both scheme and opener parsed; any exception from
                // parsing or storing is swallowed, so a malformed URL is silently ignored.
                if (scheme != null && opener != null) {
                    AppStateHolder.store(parsedUrl.key, parsedUrl.toString())
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Type 14 records a timestamp into the target once; any other type works against the target's
     * active transaction under the scope's transaction lock.
     */
    override fun run(scope: IScope) {
        when (type) {
            14 -> {
                val replayTimestamp = target as SessionWatcher
                // A non-zero value means a timestamp was already recorded, so only the first call
                // that finds one sets it and later calls return here.
                if (replayTimestamp.lastUpdatedSession.get() != 0L) {
                    return
                }

                val timestamps = scope.session
                if (timestamps != null) {
                    // The clone is null-checked first; a null start timestamp leaves the stored
                    // value at zero, so a later call may still set it.
                    val startTimestamp = timestamps.started?.clone() as Date?
                    if (startTimestamp != null) {
                        replayTimestamp.lastUpdatedSession.set(
                            (timestamps.started?.clone() as Date).time,
                        )
                    }
                }
            }

            else -> {
                val gestureListener = target as GestureTransactions
                // The transaction is cleared only when it is the very same instance as the target's
                // active one (identity, not equality), and the check and call happen together under
                // the scope's transaction lock.
                scope.withTransaction { if (it === gestureListener.activeTransaction) scope.clearTransaction() }
            }
        }
    }

    /**
     * Type 3 forwards to the AndroidAppCheckTokenProvider target; every other type goes to the
     * AndroidAuthTokenProvider target.
     */
    override fun handle(provider: Provider<Any?>) {
        when (type) {
            3 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)
            else -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider)
        }
    }

    /**
     * In cases 16 to 21 the target is the value delivered and the argument is the ConfigListener
     * that receives it; cases 23 to 25 write the target's data into a LayoutState.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            16 -> {
                (listener as ConfigListener).onUpdate(target as ConfigUpdate?)
            }

            17 -> {
                (listener as ConfigListener).onEvent(target as ConfigEvent?)
            }

            18 -> {
                (listener as ConfigListener).onStatus(target as ConfigStatus?)
            }

            19 -> {
                (listener as ConfigListener).onErrorEvent(target as ErrorEvent?)
            }

            // Unlike its neighbours, this case reads the update from the ActivityHolder's state
            // when the call happens, not from a stored value.
            20 -> {
                (listener as ConfigListener).onUpdate((target as ActivityHolder).state.configUpdate)
            }

            21 -> {
                (listener as ConfigListener).onConfigError(target as ConfigError?)
            }

            23 -> {
                val layoutState = listener as LayoutState
                val x = layoutState.x
                val scrollState = target as ScrollState
                // Offsets the position by the scroll deltas: x 10 with deltaX 5 becomes 15, and y
                // moves the same way.
                layoutState.x = x + scrollState.deltaX
                layoutState.y += scrollState.deltaY
            }

            24 -> {
                (listener as LayoutState).settings = target as ConfigSettings?
            }

            25 -> {
                (listener as LayoutState).resultType = (target as ResultCallback).type
            }

            else -> {
                // only requires a non-null listener
                listener as LayoutState
            }
        }
    }

    /**
     * The task's outcome is not checked, so the resource is closed on success, failure or
     * cancellation.
     */
    override fun onComplete(it: Task<Any?>) {
        val res = target as Resource
        (res as Closeable2).close()
    }

    override fun onResult(
        error: HVError?,
        response: HVResponse?,
    ) {
        // Forwards the error and response, either of which may be null, together with the stored
        // consent callback.
        ConsentServiceImpl.a(null, target as ConsentService.ConsentCallback, error, response)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        // Ignores `type`; the stored fetch response and the incoming container go to
        // ConfigFetchHandler, whose result becomes the next Task.
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, o as ConfigContainer?) as Task<Any?>
    }

    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(task: Task<Any?>): Any? {
        // Types 0 to 2 choose their own handler; every other type, including those used by other
        // methods, falls through to the last branch.
        return when (type) {
            0 -> Utils.a(target as CountDownLatch, task)
            1 -> CrashlyticsWorker.d(target as Runnable, task)
            2 -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
            else -> FirebaseRemoteConfig.e(target as Task<*>, task)
        }
    }
}
