/*
 * Stands in for the social SDK's settings and its request batch (outside code; the served library
 * is an Android archive the build doesn't link): the application id, the background executor, the
 * auto-logging and data-processing switches, and a batch of graph requests run on an executor.
 * Written from the caller SwitchDispatcher.
 */
package sdk

import graph.GraphRequests
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object SdkSettings {
    private var applicationId: String? = null
    /** Base of the graph API that requests go to. */
    @JvmStatic var graphBaseUrl: String = "https://graph.facebook.com"
    private val sharedExecutor: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic fun getExecutor(): Executor = sharedExecutor
    @JvmStatic fun getApplicationId(): String? = applicationId
    /** Set by the host that initialises the SDK; null until then, and then no report is sent. */
    @JvmStatic fun setApplicationId(id: String?) { applicationId = id }
}

object UserSettings {
    /** Whether the app lets the SDK log and send reports on its own; on unless the app turns it off. */
    @JvmStatic var autoLogEnabled: Boolean = true

    @JvmStatic fun isAutoLogEnabled(): Boolean = autoLogEnabled
}

class RequestBatch(requests: Collection<Any?>) : ArrayList<GraphRequests.Request>(requests.map { it as GraphRequests.Request })

/** Runs every request of the batch, in order, as one task on the executor. */
class RequestBatchTask(private val batch: RequestBatch) {
    fun executeOnExecutor(executor: Executor): RequestBatchTask {
        executor.execute { batch.forEach { it.execute() } }
        return this
    }
}
