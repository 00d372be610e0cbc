/*
 * Stands in for the marketing SDK's record of a started activity (not served): its class name.
 */
package activity

data class ActivityMeta(val activityName: String)
