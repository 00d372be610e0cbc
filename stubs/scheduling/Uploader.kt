/*
 * Stands in for the transport runtime's uploader and work initializer (outside code, not served
 * under these names): the stores they work on, the scheduler that plans an upload for a context,
 * and one upload attempt that sends a context's queued events through the backend, then deletes
 * them or counts the attempt and plans the next one. Written from the callers CallbackDispatcher,
 * MultiCallbackHandler, RetryTask and CallbackTask.
 */
package scheduling

import android.content.Context
import persistence.EventStore
import persistence.PersistedEvent
import runtime.TransportContext
import synchronization.CriticalSection

fun interface WorkScheduler { fun schedule(context: TransportContext, attemptNumber: Int, force: Boolean) }

/** Sends a batch of events; true when the backend accepted them. */
fun interface TransportBackend { fun send(context: TransportContext, events: List<PersistedEvent>): Boolean }

class Uploader(@JvmField val context: Context, @JvmField val eventStore: EventStore, @JvmField val workScheduler: WorkScheduler,
               private val backend: TransportBackend, @JvmField val metricsStore: EventStore = eventStore,
               @JvmField val clientHealthMetricsStore: EventStore = eventStore) {
    /** The guard uploads run their store work under. */
    @JvmField val guard: EventStore = eventStore

    fun upload(transportContext: TransportContext, attemptNumber: Int) {
        @Suppress("UNCHECKED_CAST")
        val events = guard.runCriticalSection(CriticalSection {
            guard.loadEvents(null, transportContext, guard.config.loadBatchSize)
        }) as List<PersistedEvent>
        if (events.isEmpty()) return
        val ids = EventStore.toIdList(events.map { it.id })
        if (backend.send(transportContext, events)) {
            guard.runCriticalSection(CriticalSection { guard.getDatabase().compileStatement("DELETE FROM events WHERE _id in $ids").execute() })
        } else {
            guard.runCriticalSection(CriticalSection {
                guard.getDatabase().compileStatement("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in $ids").execute()
            })
            workScheduler.schedule(transportContext, attemptNumber + 1, false)
        }
    }
}

class WorkInitializer(@JvmField val store: EventStore, @JvmField val scheduler: WorkScheduler)
