/*
 * Stands in for outside code's yes/no answer about a URL (shaded into the app): whether the URL may
 * be opened. Written from the caller h_2.
 */
package listener

fun interface ResultListener {
    fun onUrlResult(result: Boolean)
}
