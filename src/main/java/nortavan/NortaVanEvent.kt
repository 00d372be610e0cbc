/*
 * An event of a test in-app session: its name, its payload (the event's attributes as JSON) and
 * when it happened (time, ISO text); and the data point it becomes in the session's pending list.
 */
package nortavan

import org.json.JSONObject

class EventPayload(val json: JSONObject)

data class NortaVanEvent(
    val eventName: String, val payload: EventPayload,
    val time: String = app.inapp2.IsoDateFormat.format(java.util.Date())
)

/** One recorded test-session event: name, attributes, time (ISO text) and the id of its group. */
data class DataPoint(val name: String, val properties: JSONObject, val time: String, val groupId: String) {
    /** The stored and uploaded form of the data point; [fromJson] reads it back. */
    fun serialize(): JSONObject =
        JSONObject().put("name", name).put("attributes", properties).put("time", time).put("group_id", groupId)

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): DataPoint = DataPoint(
            json.getString("name"), json.optJSONObject("attributes") ?: JSONObject(), json.getString("time"),
            json.optString("group_id")
        )
    }
}
