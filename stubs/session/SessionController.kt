/*
 * Stands in for the camera library's session operation queue (outside code, not served): operations
 * wait in order while one is running. Written from the caller RunnableDispatcher.
 */
package session

import sessionops.PendingOperation

class SessionController {
    @JvmField val pendingOperations: MutableList<Any?> = ArrayList()
    @JvmField var currentOperation: PendingOperation? = null
}
