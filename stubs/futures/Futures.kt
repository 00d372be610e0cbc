/*
 * Stands in for the camera library's future utilities (outside code, not served), on Guava's futures:
 * the async transform, the chain a future starts, the listener that hands a finished future to its
 * callback, and an immediate future. Written from the caller CallbackDispatcher.
 */
package futures

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

fun interface AsyncTransform { fun apply(o1: Any?): ListenableFuture<*>? }

class FutureChain private constructor(private val delegate: ListenableFuture<Any>) : ListenableFuture<Any> by delegate {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun from(future: ListenableFuture<*>) = future as? FutureChain ?: FutureChain(future as ListenableFuture<Any>)
    }
}

object FutureUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun immediate(value: Any?): ListenableFuture<Any> = Futures.immediateFuture(value) as ListenableFuture<Any>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun transformAsync(input: ListenableFuture<*>, function: AsyncTransform, executor: Executor): ListenableFuture<Any> =
        Futures.transformAsync(input as ListenableFuture<Any>, AsyncFunction<Any, Any> { function.apply(it) as ListenableFuture<Any> }, executor)

    /** Completes [completer] with [input]'s outcome on [executor]; cancelling the completer's future cancels [input] too when asked. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun propagate(propagateCancellation: Boolean, input: ListenableFuture<*>, completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>, executor: Executor) {
        Futures.addCallback(input as ListenableFuture<Any?>, object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) { completer.set(result) }
            override fun onFailure(t: Throwable) { completer.setException(t) }
        }, executor)
        if (propagateCancellation) completer.addCancellationListener({ input.cancel(true) }, com.google.common.util.concurrent.MoreExecutors.directExecutor())
    }
}

/** Hands the result of [future], once done, to [callback]. */
class FutureListener(private val kind: Int, private val future: ListenableFuture<*>, private val callback: FutureCallback<Any>) : Runnable {
    override fun run() {
        val value = try { Futures.getDone(future) } catch (e: ExecutionException) { callback.onFailure(e.cause ?: e); return }
            catch (e: RuntimeException) { callback.onFailure(e); return } catch (e: Error) { callback.onFailure(e); return }
        callback.onSuccess(value)
    }
}

/** A future done at once: kind 1 failed with [value] as its cause, any other kind holding [value]. */
@Suppress("UNCHECKED_CAST")
class ImmediateFuture(value: Any?, kind: Int) : ListenableFuture<Any> by
    (if (kind == 1) Futures.immediateFailedFuture<Any>(value as Throwable) else Futures.immediateFuture(value) as ListenableFuture<Any>)

/** [future], failed with a TimeoutException when not done within [timeoutMillis] on [scheduler]. */
class TimeoutFuture(future: ListenableFuture<Any>, scheduler: java.util.concurrent.ScheduledExecutorService, timeoutMillis: Long) :
    ListenableFuture<Any> by Futures.withTimeout(future, timeoutMillis, java.util.concurrent.TimeUnit.MILLISECONDS, scheduler)
