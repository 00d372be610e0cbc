/*
 * Stands in for the analytics SDK's measurement host and clients (outside code; the served library is
 * an Android archive the build doesn't link): the host's logger with its error channel, the
 * client-side logger of events, the component a service connection is built around, and the
 * scheduler that runs a service's work on one worker thread. Written from the caller TaggedDispatcher.
 */
package measurement

import android.os.Bundle
import android.util.Log
import java.util.concurrent.Executors

class MeasurementHost {
    class LogChannel(private val priority: Int) {
        fun log(value: Any?, message: String) = Log.println(priority, "Measurement", "$message: $value")
    }

    class Logger {
        @JvmField val errorChannel = LogChannel(Log.ERROR)
    }

    @JvmField val logger = Logger()

    companion object {
        /** A component used before the host set it up is a programming error. */
        @JvmStatic fun checkInitialized(component: Any?) { checkNotNull(component) { "Component not created" } }
    }
}

class MeasurementComponent(@JvmField val host: MeasurementHost)

/** Logs events on the client side into [eventLogger]. */
class MeasurementClient(@JvmField val eventLogger: MeasurementService.EventLogger = MeasurementService.EventLogger()) {
    fun logEvent(origin: String, name: String, params: Bundle?, shouldWrite: Boolean, shouldCallListeners: Boolean, timeMillis: Long) =
        eventLogger.logEvent(origin, name, params ?: Bundle(), timeMillis)
}

class MeasurementScheduler {
    private val worker = Executors.newSingleThreadExecutor()
    fun post(task: Runnable) { worker.execute(task) }
}
