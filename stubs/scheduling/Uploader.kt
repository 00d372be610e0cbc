/*
 * Stands in for the transport runtime's uploader and work initializer (outside code, not served
 * under these names): the stores they work on, and the scheduler that plans an upload for a context.
 * Written from the callers CallbackDispatcher and MultiCallbackHandler.
 */
package scheduling

import persistence.EventStore
import runtime.TransportContext

fun interface WorkScheduler { fun schedule(context: TransportContext, attemptNumber: Int, force: Boolean) }

class Uploader(@JvmField val eventStore: EventStore, @JvmField val metricsStore: EventStore = eventStore,
               @JvmField val clientHealthMetricsStore: EventStore = eventStore)

class WorkInitializer(@JvmField val store: EventStore, @JvmField val scheduler: WorkScheduler)
