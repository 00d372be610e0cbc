/*
 * Log lines of the view handler taking a nudge's view off the screen (app.trigger.log.ContextLog's
 * last kind), chosen by kind: 14 a native campaign gets its exit animation, 15 the view is removed
 * from its parent, 16 the native campaign has no primary container.
 */
package app.inapp3

import callback.HKCallback
import kotlin.jvm.internal.Lambda
import messaging.render.ApiManager

class RemoveViewLogMessage(private val viewHandler: ApiManager, private val kind: Int) : Lambda<Any>(0), HKCallback {
    override fun invoke(): Any = when (kind) {
        14 -> "InApp_8.8.1_ViewHandler removeViewFromHierarchy() : native campaign, adding the exit animation"
        15 -> "InApp_8.8.1_ViewHandler removeViewFromHierarchy() : removing the view from its parent"
        16 -> "InApp_8.8.1_ViewHandler removeViewFromHierarchy() : primary container not found"
        else -> "InApp_8.8.1_ViewHandler removeViewFromHierarchy() : "
    }
}
