/*
 * Stands in for the camera library's queued session operation (outside code, not served).
 */
package sessionops

class PendingOperation(@JvmField val runnable: Runnable)
