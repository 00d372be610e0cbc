/*
 * Stands in for the marketing SDK's in-app view holder (not served): the SDK instance a shown
 * campaign belongs to, its view (null once removed) and the display options; InAppDebugLog is the
 * holder's log line for a key step.
 */
package inapp.viewutils

import android.view.View
import core.model.SdkInstance

class InAppViewHolder(val sdk: SdkInstance, var view: View?, val options: Map<String, Any?> = emptyMap())

class InAppDebugLog(private val holder: InAppViewHolder, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "InApp_ViewHolder " + when (step) {
        1 -> "onKey() : back pressed, dismissing the campaign"
        2 -> "onKey() : the key event could not be handled"
        else -> "step $step"
    } + " (view shown: ${holder.view != null})"
}
