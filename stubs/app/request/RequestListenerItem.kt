/*
 * Stands in for an image library's request listener (outside code, not served under this name).
 */
package app.request

fun interface RequestListenerItem { fun onRequestDone(success: Boolean) }
