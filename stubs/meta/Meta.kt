/*
 * Stands in for the marketing SDK's in-app meta records (not served): why a test session ends (its
 * source), and why a campaign was not delivered.
 */
package meta

data class SessionTerminationMeta(val source: String)

enum class DeliveryFailureReason { TRIGGERED_CONDITION_SECONDARY_PATH_EXPIRED }
