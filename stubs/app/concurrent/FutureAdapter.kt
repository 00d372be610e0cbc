/*
 * Stands in for CameraX's future helper (not served): a ListenableFuture completed by a resolver.
 */
package app.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

object FutureAdapter {
    @JvmStatic fun <T : Any> getFuture(resolver: CallbackToFutureAdapter.Resolver<T>): ListenableFuture<T> = CallbackToFutureAdapter.getFuture(resolver)
}
