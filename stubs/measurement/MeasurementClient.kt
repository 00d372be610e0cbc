/*
 * Stands in for the analytics SDK's measurement client internals (outside code; the served library is an
 * Android archive the build doesn't link), written from the caller app/task/TaskRunner: the host with its
 * context, logger and event store; the client of the measurement service, which runs queued work on one
 * worker thread and talks to the connected service; the events it builds; the service's calls and the
 * callbacks that hand a result back to a waiting thread.
 */
package measurement

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.internal.measurement.zzcy
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/** One priority of the measurement log. */
class LogChannel(private val priority: Int) {
    fun log(message: String) { Log.println(priority, "FA", message) }
    fun logWithCause(cause: Throwable, message: String) { Log.println(priority, "FA", "$message: $cause") }
}

class Logger {
    @JvmField val warning = LogChannel(Log.WARN)
    @JvmField val error = LogChannel(Log.ERROR)
}

/** A part of the measurement host; [services] is the host it belongs to. */
open class ServiceComponent(@JvmField val services: Any)

/** The measurement host: its context, its logger and event store, and the client of the measurement service. */
class AppServices(@JvmField val context: Context) {
    @JvmField val logger: Logger? = Logger()
    @JvmField val eventStore: EventStore? = EventStore(this)
    private val client = DateFormatter(this)

    fun dateFormatter(): DateFormatter = client

    companion object {
        @JvmStatic fun requireCreated(component: Any?) { checkNotNull(component) { "Component not created" } }
        @JvmStatic fun requireInitialized(component: Any?) { checkNotNull(component) { "Component not initialized" } }
    }
}

/** What a request to the service is made for: the app and whether it is anonymous. */
class RequestContext(@JvmField val appId: String, @JvmField val anonymous: Boolean)

/** One measured event: name, parameters, origin and time. */
class DeviceInfo(@JvmField val name: String, @JvmField val params: Bundle, @JvmField val origin: String, @JvmField val timestamp: Long)

/** Which upload batches a request asks for. */
class BatchRequest(@JvmField val uploadTypes: List<Int>)

/** Builds events and answers bundle receivers. */
class EventStore(services: Any) : ServiceComponent(services) {
    fun createEvent(name: String, params: Bundle?, origin: String, timestamp: Long, isInternal: Boolean): DeviceInfo =
        DeviceInfo(name, Bundle(params ?: Bundle()), origin, timestamp)

    fun sendBytes(receiver: zzcy, bytes: ByteArray?) { receiver.onBundle(Bundle().apply { putByteArray("r", bytes) }) }
}

/** The measurement service's calls, as its connected client makes them. */
interface LocalRepository {
    @Throws(RemoteException::class) fun requestTriggerUris(context: RequestContext, extras: Bundle, callback: TriggerUrisCallback)
    @Throws(RemoteException::class) fun getUploadBatches(context: RequestContext, request: BatchRequest, callback: ImageAnalyzer)
    @Throws(RemoteException::class) fun bundleEvent(event: DeviceInfo, appId: String): ByteArray?
    @Throws(RemoteException::class) fun getUserProperties(origin: String, name: String, context: RequestContext): List<Bundle>
}

/** The client of the measurement service: [service] is null while not connected; its work runs on one worker thread. */
class DateFormatter(host: AppServices) : ServiceComponent(host) {
    @JvmField var service: LocalRepository? = null
    @Volatile private var worker: Thread? = null
    private val executor = Executors.newSingleThreadExecutor { task -> Thread(task, "Measurement Worker").also { worker = it } }
    @Volatile var lastUsedMillis = 0L
        private set

    fun runOnService(task: Runnable) { executor.execute(task) }
    fun checkOnWorkerThread() = check(Thread.currentThread() === worker) { "Call expected from worker thread" }
    fun checkInitialized() = check(!executor.isShutdown) { "Not initialized" }
    fun createRequestContext(anonymous: Boolean) = RequestContext((services as AppServices).context.packageName, anonymous)
    fun onServiceUsed() { lastUsedMillis = System.currentTimeMillis() }
}

/** Hands a result to the thread waiting on [result]. */
private fun deliver(result: AtomicReference<Any?>, value: Any?) = synchronized(result) { result.set(value); (result as Object).notifyAll() }

/** Receives the trigger URIs the service answers with. */
class TriggerUrisCallback(private val result: AtomicReference<Any?>) {
    fun onTriggerUris(uris: List<Bundle>) = deliver(result, uris)
}

/** Receives the upload batches the service answers with. */
interface ImageAnalyzer {
    fun onUploadBatches(batches: List<Bundle>)
}

/** The upload-batches answer for a client: handed to the thread waiting on [result]. */
class LivenessState(@JvmField val client: DateFormatter, private val result: AtomicReference<Any?>) : ImageAnalyzer {
    override fun onUploadBatches(batches: List<Bundle>) = deliver(result, batches)
}
