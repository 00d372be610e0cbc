/*
 * Stands in for the Play services messaging RPC pieces (not served): the client that sends a request
 * bundle to the Play services messenger, the direct executor its continuations run on, and the
 * continuation that turns an answer carrying an error into a failed task. There is no Play services
 * messenger here, so a send fails as it does on a device without it. Written from the caller
 * TaskDispatcher.
 */
package rpc

import android.os.Bundle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.concurrent.Executor

class RpcClient {
    fun send(request: Bundle): Task<Bundle> = Tasks.forException(IOException("MISSING_INSTANCEID_SERVICE"))
}

object RpcExecutors {
    @JvmField val DIRECT = Executor { it.run() }
}

object RpcContinuations {
    @JvmField val UNWRAP = SuccessContinuation<Bundle, Bundle> { answer ->
        val error = answer?.getString("error")
        if (error != null) Tasks.forException(IOException(error)) else Tasks.forResult(answer)
    }
}
