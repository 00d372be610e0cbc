/*
 * A user attribute as tracked: when, its name, its value as text and its data type.
 */
package app.core2

data class AttributeEventData(val time: Long, val name: String, val value: String, val dataType: String)
