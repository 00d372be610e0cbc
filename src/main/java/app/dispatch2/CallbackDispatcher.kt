/*
 * Adapts the ValueListener interface to three behaviours chosen by kind: forwarding to a wrapped
 * listener, passing a result to a RequestCallback with a fallback, or fanning a result out to every reply
 * queued under a string key.
 */
package app.dispatch2

import functions.ValueListener
import pending.RequestCallback
import java.util.ArrayList
import pending.RequestResult
import pending.RequestWorker

class CallbackDispatcher(
    @JvmField var value: Any?,
    @JvmField val kind: Int,
) : ValueListener {

    /**
     * Builds kind 0 with no listener, so accept throws until value is set.
     */
    constructor() : this(null, 0)

    override fun accept(other: Any?) {
        when (kind) {
            0 -> {
                val listener = value as ValueListener? ?: throw NullPointerException("Listener is not set.")
                listener.accept(other)
            }
            1 -> {
                // A null event is replaced by RequestResult(-3) before it is passed on.
                val event = other as RequestResult?
                (value as RequestCallback).onResult(event ?: RequestResult(-3))
            }
            else -> {
                val requestConfig = other as RequestResult?
                val lock = RequestWorker.lock
                // The list is taken and removed under the lock, so each queued reply fires once; a
                // missing key returns without calling anyone.
                val requests = synchronized(lock) {
                    val pendingReplies = RequestWorker.pendingReplies
                    val found = pendingReplies.get(value as String) as ArrayList<*>? ?: return
                    pendingReplies.remove(value as String)
                    found
                }
                // Listeners run outside the lock, in queue order.
                var i = 0
                while (i < requests.size) {
                    (requests[i] as ValueListener).accept(requestConfig)
                    i++
                }
            }
        }
    }
}
