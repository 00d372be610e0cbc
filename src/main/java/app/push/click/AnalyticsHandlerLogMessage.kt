/*
 * Log lines of the analytics handler, chosen by kind: 2 when its data is synced after the user's data was deleted,
 * 16 when its tracked data is cleared because the consent regulation changed (app.dispatch.DispatchTask).
 */
package app.push.click

class AnalyticsHandlerLogMessage(val handler: AnalyticsHandler, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> "Core_AnalyticsHandler syncData() : syncing data after user deletion"
        16 -> "Core_AnalyticsHandler clearData() : clearing tracked data for the consent change"
        else -> "Core_AnalyticsHandler"
    }
}
