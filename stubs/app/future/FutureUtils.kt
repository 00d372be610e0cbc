/*
 * Stands in for CameraX's future utilities (not served): propagate settles a completer with the
 * outcome of a future once it is done (its value, its failure, or its cancellation unless
 * cancellations are ignored).
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object FutureUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun propagate(ignoreCancellation: Boolean, future: ListenableFuture<*>, completer: CallbackToFutureAdapter.Completer<*>, executor: Executor) {
        val target = completer as CallbackToFutureAdapter.Completer<Any?>
        future.addListener({
            try {
                target.set(future.get())
            } catch (e: ExecutionException) {
                target.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                if (!ignoreCancellation) target.setCancelled()
            }
        }, executor)
    }
}
