/*
 * Stands in for the marketing push module's permission-result task (outside code, not served): on
 * the main thread, tells the registered listeners whether notifications were allowed.
 */
package permission

class PermissionResultRunnable(private val isGranted: Boolean) : Runnable {
    override fun run() = listeners.forEach { it(isGranted) }

    companion object {
        @JvmField val listeners = java.util.concurrent.CopyOnWriteArrayList<(Boolean) -> Unit>()
    }
}
