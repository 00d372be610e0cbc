/*
 * Stands in for AndroidX core's font-request worker parts that are private to its package: the
 * result of one request (a value, or a failure code below zero), the callback that receives it,
 * and the replies waiting, by request key, for a request already running. Written from the caller
 * app/dispatch2/CallbackDispatcher.
 */
package pending

import functions.ValueListener

class RequestResult(@JvmField val result: Int, @JvmField val value: Any? = null) {
    constructor(value: Any) : this(0, value)

    fun isSuccess(): Boolean = result == 0
}

fun interface RequestCallback {
    fun onResult(result: RequestResult)
}

object RequestWorker {
    @JvmField val lock = Any()
    @JvmField val pendingReplies = HashMap<String, ArrayList<ValueListener>>()
}
