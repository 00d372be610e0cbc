/*
 * One task of a model resource's queue: unless cancelled first, loads the resource on first use,
 * then runs the callable and completes the task with its value or its failure.
 */
package crypto.keyset

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

class CallableTaskRunnable(
    val manager: PrimitiveKeyManager,
    val token: CancellationToken,
    val source: CancellationTokenSource,
    val callable: Callable<*>,
    val completionSource: TaskCompletionSource<Any?>,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (token.isCancellationRequested) {
            source.cancel()
            return
        }
        try {
            val loaded = manager.secondary as AtomicBoolean
            if (!loaded.get()) {
                manager.load()
                loaded.set(true)
            }
            val result = callable.call()
            if (token.isCancellationRequested) source.cancel() else completionSource.setResult(result)
        } catch (e: Exception) {
            if (token.isCancellationRequested) source.cancel() else completionSource.setException(e)
        }
    }
}
