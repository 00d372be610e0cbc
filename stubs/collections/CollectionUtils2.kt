/*
 * Stands in for the social SDK's event store helper (outside code, not rebuilt): saving an event
 * collection. Written from the caller ActionTask.
 */
package collections

import appevents.EventCollection
import appevents.EventPersistence

object CollectionUtils2 {
    @JvmStatic fun store(collection: EventCollection) = EventPersistence.store(collection)
}
