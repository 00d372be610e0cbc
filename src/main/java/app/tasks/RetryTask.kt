/*
 * Runs one of two retry jobs picked by kind: kind 0 tries an upload for a transport target and
 * falls back to rescheduling it, and any other kind repeats a KYC profile update with the stored
 * retry count. The fields are untyped and cast in run, so the constructor arguments must match the
 * chosen kind.
 */
package app.tasks

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import app.callback.MultiCallbackHandler
import synchronization.SynchronizationException
import kotlin.jvm.internal.Ref
import app.cache.DispatchHolder
import persistence.EventStore
import scheduling.Uploader
import runtime.TransportContext

class RetryTask : Runnable {
    val kind: Int
    val owner: Any?
    val payload: Any?
    val index: Int
    val extra: Any?

    constructor(owner: Any?, payload: Any?, index: Int, extra: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.index = index
        this.extra = extra
    }

    override fun run() {
        when (kind) {
            0 -> {
                val target = payload as TransportContext
                var attempt = index
                val onComplete = extra as Runnable
                val uploader = owner as Uploader
                val guard = uploader.guard
                try {
                    val eventStore = uploader.eventStore
                    // The event store task runs under the guard before connectivity is checked.
                    val storeTask = MultiCallbackHandler(eventStore, 3)
                    (guard as EventStore).runCriticalSection(storeTask)
                    val activeNetworkInfo =
                        (uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                            .activeNetworkInfo
                    // With a connected network the upload runs at once and the method returns,
                    // though finally still runs onComplete.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        uploader.upload(target, attempt)
                        return
                    }
                    // When offline, a CallbackTask with the same attempt runs under the guard, and
                    // its execute schedules attempt plus one.
                    val callbackTask = CallbackTask(attempt, uploader, target)
                    (guard as EventStore).runCriticalSection(callbackTask)
                } catch (e: SynchronizationException) {
                    val scheduler = uploader.workScheduler
                    // If the guard throws GuardException, the target is scheduled directly with
                    // the attempt raised by one.
                    attempt++
                    scheduler.schedule(target, attempt, false)
                } finally {
                    // onComplete runs on every path, including the early return after an upload.
                    onComplete.run()
                }
            }
            else -> {
                val viewModel = owner as DispatchHolder
                val liveData = payload as MutableLiveData<*>
                val numberRetry = extra as Ref.IntRef
                // The retry count is read from the shared IntRef when the task runs, so changes
                // made after construction are seen.
                val retryCount = numberRetry.element
                viewModel.updateKycProfile(liveData, index, retryCount)
            }
        }
    }
}
