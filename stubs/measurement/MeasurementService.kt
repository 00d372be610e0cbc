/*
 * Stands in for the analytics SDK's session measurement (outside code; the served library is an Android
 * archive the build doesn't link), written from its caller SdkBridge: the stored session state (last
 * activity, session id, new-session flag, first referrer), the verbose log, the event logger that records
 * the session events, the consent state, and the host whose worker runs the session checks.
 */
package measurement

import android.os.Bundle
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

enum class ConsentStatus { UNINITIALIZED, DENIED, GRANTED }

object ConsentCodes {
    @JvmStatic
    fun fromCode(code: Char): ConsentStatus = when (code) {
        '1' -> ConsentStatus.GRANTED
        '0' -> ConsentStatus.DENIED
        else -> ConsentStatus.UNINITIALIZED
    }
}

/** The owner of a MeasurementService; session work runs on its worker thread while it is active. */
interface SessionHost {
    val service: Any
    fun assertOnWorker()
    fun assertActive()
}

class MeasurementService(private val enabled: Boolean = true, private val sessionTimeoutMillis: Long = 30 * 60 * 1000L) {
    inner class Prefs {
        val startNewSession = AtomicBoolean(false)
        val lastActivityTime = AtomicLong(0L)
        val sessionId = AtomicLong(0L)
        val firstReferrer = AtomicReference<String?>(null)

        /** A session expires once no activity was recorded for the timeout. */
        fun isSessionExpired(timeMillis: Long): Boolean = timeMillis - lastActivityTime.get() > sessionTimeoutMillis
    }

    class LogChannel(private val priority: Int) {
        fun log(message: String) = Log.println(priority, "Measurement", message)
        fun logValue(value: Any?, message: String) = log("$message: $value")
    }

    class Logs {
        val verbose = LogChannel(Log.VERBOSE)
    }

    /** Records user properties and events in the order they are logged. */
    class EventLogger {
        val userProperties = LinkedHashMap<String, Any?>()
        val events = ArrayList<Pair<String, Bundle>>()

        fun setUserProperty(timeMillis: Long, value: Any?, origin: String, name: String) { userProperties[name] = value }
        fun logEvent(origin: String, name: String, params: Bundle, timeMillis: Long) { events.add(name to params) }
    }

    class ActivityTracker {
        var lastResetMillis = 0L
        fun reset() { lastResetMillis = System.currentTimeMillis() }
    }

    val prefs = Prefs()
    val logs = Logs()
    val eventLogger = EventLogger()
    private val tracker = ActivityTracker()

    fun activityTracker(): ActivityTracker = tracker
    fun isEnabled(): Boolean = enabled

    /** The host this service runs in, once attached; its worker runs the service's queued work. */
    @JvmField var host: MeasurementHost? = null
    private val worker = MeasurementScheduler()
    fun scheduler(): MeasurementScheduler = worker

    /** Builds the events this service logs (app/task/TaskRunner task 9). */
    private val events = EventStore(this)
    private val defaultClock = clock.DefaultClock()
    fun eventStore(): EventStore = events
    fun clock(): Any = defaultClock
    /** Records an event built for the app into [eventLogger]. */
    fun logEvent(event: DeviceInfo, appId: String?) = eventLogger.logEvent(event.origin, event.name, event.params, event.timestamp)

    companion object {
        @JvmStatic fun checkPrefs(prefs: Prefs) = checkComponent(prefs)
        @JvmStatic fun checkLogs(logs: Logs) = checkComponent(logs)
        /** A component used before the service set it up is a programming error. */
        @JvmStatic fun checkComponent(component: Any?) { checkNotNull(component) { "Component not created" } }
    }
}

