/*
 * Stands in for the social SDK's app-event logging (outside code, not rebuilt): the per-app event
 * collection, its flush schedule and reasons, and saving it to disk. Nothing is sent: the service
 * is not part of this build. Written from the caller ActionTask.
 */
package appevents

import java.io.File
import java.io.ObjectOutputStream
import java.util.concurrent.ScheduledFuture
import core.GraphVersion

enum class FlushBehavior { AUTO, EXPLICIT_ONLY }

enum class FlushReason { EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT }

/** Key of one event list: the application id and its access token. */
data class AppIdPair(val accessTokenString: String?, val applicationId: String) : java.io.Serializable

/** Events waiting to be sent, grouped by application. */
class EventCollection : java.io.Serializable {
    private val events = HashMap<AppIdPair, MutableList<String>>()

    @Synchronized fun add(key: AppIdPair, event: String) { events.getOrPut(key) { ArrayList() }.add(event) }
    @Synchronized fun keySet(): Set<AppIdPair> = HashSet(events.keys)
    @Synchronized fun eventCount(): Int = events.values.sumOf { it.size }
}

object EventLogger {
    @JvmField val tag: String = "AppEventsLogger"
    private var flushBehavior: FlushBehavior = FlushBehavior.AUTO
    @JvmStatic fun setFlushBehavior(behavior: FlushBehavior) { flushBehavior = behavior }

    @JvmStatic fun getFlushBehavior(): FlushBehavior = flushBehavior
}

object EventQueue {
    @JvmStatic @Volatile var scheduledFuture: ScheduledFuture<*>? = null
    @JvmStatic @Volatile var eventCollection: EventCollection = EventCollection()
    @JvmStatic var lastFlushReason: FlushReason? = null

    /** Hands the queued events to the store; with no service to send them to, they stay saved there. */
    @JvmStatic
    fun flush(reason: FlushReason) {
        lastFlushReason = reason
        EventPersistence.store(eventCollection)
        eventCollection = EventCollection()
    }
}

object EventPersistence {
    private const val FILE_NAME = "AppEventsLogger.persistedevents"

    @JvmStatic
    @Synchronized
    fun store(collection: EventCollection) {
        if (collection.eventCount() == 0) return
        ObjectOutputStream(File(GraphVersion.getContext().filesDir, FILE_NAME).outputStream()).use { it.writeObject(collection) }
    }

    /** Saves the events queued now. */
    @JvmStatic fun persist() = store(EventQueue.eventCollection)
}
