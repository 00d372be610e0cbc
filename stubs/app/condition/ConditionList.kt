/*
 * Stands in for the condition evaluator's list of conditions (outside code, not served); an empty list
 * counts as met.
 */
package app.condition

class ConditionList(val items: List<Any?>)
