/*
 * Stands in for the camera library's future wrapper (outside code, not served): a view of a future
 * whose cancellation does not reach the wrapped one.
 */
package cancellation

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object FutureWrapper {
    @JvmStatic fun <V : Any> wrap(future: ListenableFuture<V>): ListenableFuture<V> = Futures.nonCancellationPropagating(future)
}
