/*
 * Action holding a request count, which toString prints instead of the action type.
 */
package app.action2

import app.model.ActionType

class RequestNotificationAction(
    action: ActionType,
    val requestCount: Int
) : Action(action) {
    override fun toString(): String = "RequestNotificationAction(requestCount=$requestCount)"
}
