/*
 * What the link-bank bottom sheet of BaseFlowActivity.showLinkBankDialog carries as its presenter:
 * the activity, whether the flow ends when the sheet is left, the link-bank flag, the flow type and
 * the launcher the link flow returns through.
 */
package app.params

import android.app.Activity
import app.launcher.IntentLauncher

class LinkBankParams {
    var activity: Activity? = null
    var isFollowWithdraw: Boolean = false
    var linkBank: Boolean = true
    var flowEnum: String = ""
    var launcher: IntentLauncher? = null
}
