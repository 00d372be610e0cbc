/*
 * The engine's answer to one Realtime Database transaction step (the plugin's reply handler, engine
 * plugin code not served): kind 0 completes the step's task, held in the owner's b next to the
 * channel in c, with the engine's result, or fails it with the engine's error.
 */
package firebase.sync

import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugin.common.MethodChannel
import io.sentry.internal.debugmeta.c_2

class TransactionResultHandler(private val owner: c_2, private val kind: Int) : MethodChannel.Result {
    @Suppress("UNCHECKED_CAST")
    private val task get() = owner.b as TaskCompletionSource<Any?>

    override fun success(result: Any?) = task.setResult(result)

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
        task.setException(Exception("$errorCode: $errorMessage"))

    override fun notImplemented() = task.setException(UnsupportedOperationException("FirebaseDatabase#callTransactionHandler"))
}
