/*
 * Stands in for the marketing SDK's in-app action (not served under this name): the action type
 * ("dismiss", "navigate", ...) and its data.
 */
package Ta

class a_2(val actionType: String, val data: Map<String, Any?> = emptyMap())
