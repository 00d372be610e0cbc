/*
 * Runs a queued model task on its executor unless the caller's token was cancelled in the
 * meantime; then the task's own token is cancelled and nothing runs.
 */
package crypto.keyset

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

class TaskCancelListener(
    val executor: Executor,
    val token: CancellationToken,
    val source: CancellationTokenSource,
    val completionSource: TaskCompletionSource<Any?>,
) : Executor {
    override fun execute(command: Runnable) {
        if (token.isCancellationRequested) source.cancel() else executor.execute(command)
    }
}
