/*
 * Stands in for the marketing SDK's in-app "track user attribute" action (not served): the attribute's
 * name and value.
 */
package app.action

data class UserAttribute(val name: String, val value: Any?)
