/*
 * Base for actions, holding their ActionType, which toString prints.
 */
package app.action2

import app.model.ActionType

abstract class Action(
    val actionType: ActionType
) {
    override fun toString(): String = "Action(actionType=$actionType)"
}
