/*
 * Stands in for the social SDK's app-event session state (outside code, not rebuilt): one event,
 * the events waiting per key, the per-key holder that collects them, and the device's anonymous
 * id. Written from com.bumptech.glide.StateRegistry.
 */
package events

import android.content.Context
import appevents.AppIdPair
import attribution.AppIdConfig
import java.util.UUID

/** One logged app event, as its JSON text. */
data class EventItem(val json: String)

/** Events waiting to be collected, by key. */
class EventMap(val map: HashMap<AppIdPair, List<EventItem>> = HashMap())

/** The events of one key, attributed to the ids and anonymous device id given. */
class StateHolder(val appId: AppIdConfig, val anonymousDeviceId: String) {
    val events: MutableList<EventItem> = ArrayList()

    @Synchronized fun addEvent(event: EventItem) { events.add(event) }
}

object InAppEventSerializer {
    private const val PREFS = "app_events_device"

    /** A random id made once per install and kept in the app's preferences. */
    @JvmStatic
    fun getAnonymousDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString("anonymous_id", null) ?: ("XZ" + UUID.randomUUID()).also { prefs.edit().putString("anonymous_id", it).apply() }
    }
}
