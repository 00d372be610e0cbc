/*
 * Stands in for a media library's player internals (outside code, not served under these names): the
 * player behind an analytics listener, its current input format and the collector that numbers and
 * hands out its analytics events, and a decoder's description. Written from the caller DispatchTask.
 */
package media.player

import media.format.FormatInfo

class DecoderInfo(@JvmField val name: String, @JvmField val initializationDurationMs: Long = 0)

class EventInfo(@JvmField val realtimeMs: Long, @JvmField val eventIndex: Int)

class EventCollector {
    val events = ArrayList<Triple<EventInfo, Int, Any?>>()
    private var next = 0
    @Synchronized fun createEventInfo() = EventInfo(android.os.SystemClock.elapsedRealtime(), next++)
    @Synchronized fun sendEvent(info: EventInfo, eventFlag: Int, event: Any?) { events.add(Triple(info, eventFlag, event)) }
}

class MediaPlayerCore {
    @JvmField var inputFormat: FormatInfo? = null; @JvmField val eventCollector = EventCollector()
    /** The latest output description the player reported, and the player's own listener events. */
    @JvmField var response: app.model.data.ResponseBuilder? = null
    @JvmField val listeners = ListenerSet()
}

/** The player's listener events, in the order they were sent, each with its event flag. */
class ListenerSet {
    val events = ArrayList<Pair<Int, Any?>>()
    @Synchronized fun sendEvent(eventFlag: Int, event: Any?) { events.add(eventFlag to event) }
}

class PlayerListenerAdapter(@JvmField val player: MediaPlayerCore)
