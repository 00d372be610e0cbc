/*
 * Stand-in for CameraX's deferrable surface and live-data observable (androidx.camera:camera-core,
 * not served on Maven Central): a surface whose termination future completes when it is closed and
 * no longer used (with global counters of used and total surfaces), and an observer that hands a
 * live-data result to its CameraX observer while active. Written from the caller DispatchTask.
 */
package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Observer
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

open class DeferrableSurface {
    @JvmField val mLock = Any()
    @JvmField var mUseCount = 0
    @JvmField var mClosed = false
    private var terminationCompleter: CallbackToFutureAdapter.Completer<Any>? = null
    @JvmField val terminationFuture: ListenableFuture<Any> =
        CallbackToFutureAdapter.getFuture { completer -> terminationCompleter = completer; "DeferrableSurface-termination" }

    fun close() {
        synchronized(mLock) { mClosed = true; if (mUseCount == 0) terminationCompleter?.set(Unit) }
    }

    /** Logs the global counts when debug logging is on. */
    fun printGlobalDebugCounts(usedCount: Int, totalCount: Int, message: String) {
        android.util.Log.d("DeferrableSurface", "$message[total_surfaces=$totalCount, used_surfaces=$usedCount](${this})")
    }

    companion object {
        @JvmField val USED_COUNT = AtomicInteger(0)
        @JvmField val TOTAL_COUNT = AtomicInteger(0)
    }
}

interface Observable {
    interface Observer<T> {
        fun onNewData(value: T?)
        fun onError(t: Throwable)
    }
}

class LiveDataObservable {
    class Result(@JvmField val value: Any?, @JvmField val error: Throwable? = null) {
        fun completedSuccessfully() = error == null
    }

    class LiveDataObserver(@JvmField val observer: Observable.Observer<Any?>) : Observer<Any?> {
        @JvmField val active = AtomicBoolean(true)

        override fun onChanged(result: Any?) { if (active.get()) observer.onNewData((result as Result).value) }
    }
}
