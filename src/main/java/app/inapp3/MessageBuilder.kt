/*
 * Log lines of the triggered in-app handler that carry a value (kind 3: the campaigns that passed
 * trigger evaluation).
 */
package app.inapp3

class MessageBuilder(val kind: Int, val owner: Any?, val value: Any?) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationSuccess() : eligible campaigns: $value"
        else -> "InApp_8.8.1_TriggeredInAppHandler : $value"
    }
}
