/*
 * Stands in for the marketing SDK's delayed in-app record (not served): a campaign waiting out its display
 * delay and the scheduled show that a cancel stops.
 */
package app.inapp3

import java.util.concurrent.ScheduledFuture

data class DelayedInAppData(val payload: Any?, val future: ScheduledFuture<*>)
