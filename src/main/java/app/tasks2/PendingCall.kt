/*
 * A call whose result arrived before its handler could take it (TaskRunnable kind 0): the request code
 * and the payload, handed on to the handler with any error.
 */
package app.tasks2

class PendingCall(val code: Int, val payload: Any?)

fun interface CallResultHandler {
    fun onCallResult(code: Int, payload: Any?, error: Exception?)
}
