/*
 * Stands in for the marketing SDK plugin's click data (not served): the in-app action that was clicked.
 */
package actions

class ActionWrapper(val action: Any)
