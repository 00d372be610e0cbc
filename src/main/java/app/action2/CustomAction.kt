/*
 * Action with string key-value pairs, exposed read-only; the given HashMap is referenced, not
 * copied, and toString omits the type.
 */
package app.action2

import app.model.ActionType

class CustomAction(
    action: ActionType,
    keyValuePairs: HashMap<String, Any>
) : Action(action) {
    val keyValuePairs: Map<String, Any> = keyValuePairs

    override fun toString(): String = "CustomAction(keyValuePairs=$keyValuePairs)"
}
