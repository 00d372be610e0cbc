/*
 * Action with string key-value pairs, exposed read-only; the given HashMap is referenced, not
 * copied, and toString omits the type.
 */
package app.action2

import app.action.ActionType

class CustomAction(
    action: ActionType,
    keyValuePairs: HashMap<String, String>
) : Action(action) {
    val keyValuePairs: Map<String, String> = keyValuePairs

    override fun toString(): String = "CustomAction(keyValuePairs=$keyValuePairs)"
}
