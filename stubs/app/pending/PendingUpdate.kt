/*
 * Stands in for a library's deferred int update (outside code, not served): the value is handed to
 * the receiver it was made for. Written from the caller DeferredRunnable (kind 5).
 */
package app.pending

fun interface PendingUpdate {
    fun update(value: Int)
}
