/*
 * Stands in for the marketing SDK's data of an in-app action the app handles itself (not served): the
 * campaign's data and the action.
 */
package actiondata

data class ActionData(val campaignData: Any?, val action: Any?)
