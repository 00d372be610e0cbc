/*
 * Stands in for Retrofit's call that answers on an executor (its own class, not public): the wrapped
 * call's callbacks are handed to the executor, so they run where the adapter factory said. Written
 * from the caller TaskDispatcher.
 */
package rest

import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExecutorCall<T>(private val callbackExecutor: Executor, private val delegate: Call<T>) : Call<T> by delegate {
    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = callbackExecutor.execute {
                // A call cancelled meanwhile reports the cancellation rather than the late answer.
                if (delegate.isCanceled) callback.onFailure(this@ExecutorCall, java.io.IOException("Canceled"))
                else callback.onResponse(this@ExecutorCall, response)
            }
            override fun onFailure(call: Call<T>, t: Throwable) = callbackExecutor.execute { callback.onFailure(this@ExecutorCall, t) }
        })
    }

    override fun clone(): Call<T> = ExecutorCall(callbackExecutor, delegate.clone())
}
