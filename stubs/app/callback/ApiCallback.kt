/*
 * Stands in for a library's batched result callback (not served under this name): dispatch hands
 * the collected results to it.
 */
package app.callback

fun interface ApiCallback {
    fun onResults(results: List<*>)

    companion object {
        @JvmStatic fun dispatch(callback: ApiCallback, results: List<*>) = callback.onResults(results)
    }
}
