/*
 * Why a trigger campaign was dropped, as reported to the module that owns it: the campaign expired
 * or its secondary condition's time window passed.
 */
package campaign

enum class FailureReason { CAMPAIGN_EXPIRED, SECONDARY_PATH_TIME_EXPIRED }
