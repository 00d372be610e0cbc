/*
 * Stands in for the marketing SDK's in-app action types (not served): the kinds of action a
 * campaign's views can ask for.
 */
package app.actiontype

enum class ActionKind { DISMISS }
