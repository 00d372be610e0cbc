/*
 * An event of a test in-app session: its name, its payload (the event's attributes as JSON) and
 * when it happened (context, ms); and the data point it becomes in the session's pending list.
 */
package nortavan

import org.json.JSONObject

class EventPayload(val json: JSONObject)

data class NortaVanEvent(val eventName: String, val payload: EventPayload, val context: Long = System.currentTimeMillis())

/** One recorded test-session event: name, attributes, time (ms) and the id of its group. */
data class DataPoint(val name: String, val properties: JSONObject, val time: Long, val groupId: String)
