/*
 * Stands in for outside code's held resource (shaded into the app): something a task holds until it
 * finishes, then closes. Written from the caller h_2.
 */
package resource

open class Resource : lifecycle.Closeable2 {
    @Volatile var closed = false
        private set

    override fun close() { closed = true }
}
