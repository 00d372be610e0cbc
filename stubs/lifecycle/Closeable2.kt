/*
 * Stands in for outside code's closeable resource (shaded into the app): a resource that a finished
 * task releases. Written from the caller h_2.
 */
package lifecycle

fun interface Closeable2 {
    fun close()
}
