/*
 * Log text of the view handler's nudge auto-dismiss, chosen by a case index: 10 when the nudge's
 * view is no longer in its root, any other index when the dismiss failed.
 */
package inappcore

import app.inapp3.K_2
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class NudgeHandlerLogMessage(private val viewHandler: K_2.ViewHandler, private val caseIndex: Int) : Lambda<Any>(0), HKCallback {
    override fun invoke(): Any = when (caseIndex) {
        10 -> "InApp_8.8.1_ViewHandler autoDismissInAppIfRequired() : view is not attached to the root, nothing to dismiss"
        else -> "InApp_8.8.1_ViewHandler autoDismissInAppIfRequired() : "
    }
}
