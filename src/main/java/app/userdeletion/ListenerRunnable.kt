/*
 * Wraps a deletion result so that a TaskCompleteHandler receives it through sendUserDeletion when
 * this Runnable runs; every kind value leads to that same call.
 */
package app.userdeletion

import account.ResultState
import firebase.bridge.TaskCompleteHandler

internal class ListenerRunnable(
    private val listener: TaskCompleteHandler,
    private val data: ResultState,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> listener.sendUserDeletion(data)
            else -> listener.sendUserDeletion(data)
        }
    }
}
