/*
 * Stands in for the telemetry SDK's completable result (outside code, not served under this name): a
 * result that ends once as success or failure and then runs the actions waiting for it.
 */
package telemetry.common

class CompletableFuture2 {
    private var done: Boolean? = null
    private val waiting = ArrayList<Runnable>()
    @Synchronized fun isSuccess() = done == true
    @Synchronized fun isDone() = done != null
    fun succeed() = end(true)
    fun fail() = end(false)
    private fun end(success: Boolean) {
        val run = synchronized(this) { if (done != null) return; done = success; ArrayList(waiting).also { waiting.clear() } }
        run.forEach { it.run() }
    }
    fun whenComplete(action: Runnable): CompletableFuture2 {
        val now = synchronized(this) { if (done == null) { waiting.add(action); false } else true }
        if (now) action.run()
        return this
    }
}
