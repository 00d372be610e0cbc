/*
 * Stands in for the camera library's function adapter (outside code, not served): turns a function
 * that gives a future into an async transform that ignores its input. Written from the caller
 * CallbackDispatcher.
 */
package functions

import com.google.common.util.concurrent.ListenableFuture
import futures.AsyncTransform

class FunctionWrapper(private val kind: Int, private val function: () -> ListenableFuture<*>) : AsyncTransform {
    override fun apply(o1: Any?): ListenableFuture<*>? = function()
}
