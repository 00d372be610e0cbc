/*
 * Gives two configuration-change log texts, each ending with the shouldDismiss flag. Index 0 picks
 * the nudge-dismissal message and any other index picks the onConfigurationChanged one.
 */
package app.inapp3

import callback.HKCallback
import kotlin.jvm.internal.Lambda

internal class ConfigChangeBoolLogMessage(
    private val handler: CallbackDispatcher,
    private val shouldDismiss: Boolean,
    private val caseIndex: Int,
) : Lambda<Any>(0), HKCallback {
    override fun invoke(): Any {
        return when(caseIndex) {
            0 -> "InApp_8.8.1_ConfigurationChangeHandler dismissAndReRenderNudgeCampaignsIfRequired() : Dismissing Nudge InApp campaigns & Clearing Cache, shouldDismissInApp: $shouldDismiss "
            else -> "InApp_8.8.1_ConfigurationChangeHandler onConfigurationChanged() : $shouldDismiss "
        }
    }
}
