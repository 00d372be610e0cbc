/*
 * Holds a navigation action: its action and navigation types, an optional value and optional
 * key-value pairs, and a readable toString.
 */
package app.navigation

import app.model.ActionType
import actions.NavigationType

class NavigationAction(
    actionType: ActionType,
    val navigationType: NavigationType,
    val value: String?,
    val kvPair: Map<String, Any>?
) : app.action2.Action(actionType) {
    override fun toString(): String {
        // The value is printed in quotes, so a null value appears as 'null'.
        return "NavigationAction(actionType=$actionType, navigationType=$navigationType, value='$value', kvPair=$kvPair)"
    }
}
