/*
 * Why an in-app campaign that was due could not be shown, as recorded in the in-app stats.
 */
package stats

enum class StatsFailureType { TRIGGERED_CONDITION_USER_NOT_ON_APP, TRIGGERED_CONDITION_SECONDARY_PATH_EXPIRED }
