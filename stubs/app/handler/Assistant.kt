/*
 * Stands in for the marketing SDK's in-app action handler (not served): carries out an action of
 * a shown campaign; DISMISS removes the campaign's view from the screen.
 */
package app.handler

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.action.ActionItem
import app.actiontype.ActionKind
import core.model.SdkInstance

class Assistant(private val activity: Activity?, private val sdk: SdkInstance) {
    fun dispatchAction(view: View, action: ActionItem, options: Map<String, Any?>) {
        when (action.kind) {
            ActionKind.DISMISS -> activity?.runOnUiThread { (view.parent as? ViewGroup)?.removeView(view) }
        }
    }
}
