/*
 * Stands in for the social SDK's one-value handler (outside code, not rebuilt): called with the
 * object that a step produced. Written from the caller ModelLoader.
 */
package handler

fun interface CompletionHandler {
    fun invoke(obj: Any?)
}
