/*
 * Parses one entry of a push's "moe_action" actions array into its action object, by its "name":
 * custom, snooze, remindLater, call, copy, share, track, dismiss and navigate (an unknown name
 * gives null). Each action keeps its name as actionType and the JSON entry as its payload.
 */
package pushbase.action

import android.os.Bundle
import app.dispatch5.TaskDispatcher
import app.inapp.widget.CreateLogMessage
import app.payload.action.CallAction
import app.payload.action.CopyAction
import app.payload.action.CustomAction
import app.payload.action.NavigateAction
import app.payload.action.RemindLaterAction
import app.payload.action.ShareAction
import app.payload.action.SnoozeAction
import app.payload.action.TrackAction
import logprint.LogPrinter
import org.json.JSONObject

class ActionParser {
    fun parseAction(json: JSONObject): TaskDispatcher? {
        val name = json.optString("name")
        val base = TaskDispatcher(1, name, json)
        return when (name) {
            "custom" -> CustomAction(base, json.optString("value"))
            "snooze" -> SnoozeAction(base, json.optInt("value", -1))
            "remindLater" -> {
                val pairs = json.optJSONObject("kvPairs") ?: JSONObject()
                RemindLaterAction(base, pairs.optInt("remindAfterHours", -1), pairs.optInt("remindTomorrowAt", -1))
            }
            "call" -> CallAction(base, json.optString("value"))
            "copy" -> CopyAction(base, json.optString("value"))
            "share" -> ShareAction(base, json.optString("value"))
            "track" -> TrackAction(base, json.optString("type"), json.optString("value"), json.optString("eventName"))
            "dismiss" -> base
            "navigate" -> {
                val extras = Bundle()
                json.optJSONObject("kvPairs")?.let { pairs -> pairs.keys().forEach { extras.putString(it, pairs.optString(it)) } }
                NavigateAction(base, json.optString("type"), json.optString("value"), extras)
            }
            else -> { LogPrinter.print(message = CreateLogMessage(5, this, name)); null }
        }
    }
}
