/*
 * Stands in for an outside listener's error value (outside code shaded into the app): the failure
 * and when it happened. Written from the caller h_2.
 */
package errors

class ErrorEvent(@JvmField val error: Throwable?, @JvmField val time: Long)
