/*
 * The in-app widget actions that the template parser (app.inapp2.InAppParser.parseAction) builds,
 * one per ActionType, on the common app.action2.Action base.
 */
package actiondata

import app.action2.Action
import app.model.ActionType
import enums.InputType
import enums.TrackType
import org.json.JSONObject

/** Closes the in-app; [flags] is kept as given. */
class DismissAction(actionType: ActionType, val flags: Int) : Action(actionType)

class ShareAction(actionType: ActionType, val shareText: String) : Action(actionType) {
    override fun toString(): String = "ShareAction(shareText='$shareText') ${super.toString()}"
}

class CallAction(actionType: ActionType, val phoneNumber: String) : Action(actionType) {
    override fun toString(): String = "CallAction(phoneNumber='$phoneNumber') ${super.toString()}"
}

class SmsAction(actionType: ActionType, val phoneNumber: String, val message: String) : Action(actionType) {
    override fun toString(): String = "SmsAction(phoneNumber='$phoneNumber', message='$message') ${super.toString()}"
}

/** Copies [textToCopy] to the clipboard, then shows [message] when there is one. */
class CopyAction(actionType: ActionType, val message: String?, val textToCopy: String) : Action(actionType) {
    override fun toString(): String = "CopyAction(message=$message, textToCopy='$textToCopy') ${super.toString()}"
}

/** Tracks an event or a user attribute [name] with [value] and extra attributes. */
class TrackAction(
    actionType: ActionType, val trackType: TrackType, val value: String?, val name: String,
    val attributes: Map<String, Any>
) : Action(actionType) {
    override fun toString(): String =
        "TrackAction(trackType=$trackType, value=$value, name='$name', attributes=$attributes) ${super.toString()}"
}

/** Reads the input of widget [widgetId] and runs [actions] with it. */
class UserInputAction(actionType: ActionType, val inputType: InputType, val widgetId: Int, val actions: List<Action>) :
    Action(actionType) {
    override fun toString(): String =
        "UserInputAction(inputType=$inputType, widgetId=$widgetId, actions=$actions) ${super.toString()}"
}

/** One branch of a condition action: the attribute filter and the actions run when it holds. */
data class Condition(val conditionAttribute: JSONObject, val actions: List<Action>)
