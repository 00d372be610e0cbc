/*
 * Stands in for the marketing SDK's in-app action (not served): an action of a kind, with its data.
 */
package app.action

import app.actiontype.ActionKind

class ActionItem(val kind: ActionKind, val data: Map<String, Any?> = emptyMap())
