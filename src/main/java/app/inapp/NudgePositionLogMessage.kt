/*
 * Renders a nudge position into log text, with messageType choosing the template each time invoke
 * runs.
 */
package app.inapp

import callback.HKCallback
import types.InAppPosition

/**
 * position is inserted through its string form; types 1 and 2 name removal from processing and
 * visible positions, and type 4 or any unmatched value uses the HTML nudge gravity template.
 */
class NudgePositionLogMessage(
    val position: InAppPosition,
    val messageType: Int,
) : HKCallback {
    override fun invoke(): String {
        when (messageType) {
            0 -> {
                return "InApp_8.8.1_NortaVanEventHelper trackShowNudgeEvent(): $position"
            }

            1 -> {
                return "InApp_8.8.1_InAppModuleManager removeProcessingNudgePosition() : Removing from position: $position"
            }

            2 -> {
                return "InApp_8.8.1_InAppModuleManager removeVisibleNudgePosition() : Removing from position: $position"
            }

            3 -> {
                return "InApp_8.8.1_ViewEngineUtils getLayoutGravityFromPosition(): will try to provide gravity for position: $position"
            }

            else -> {
                return "InApp_8.8.1_ViewEngineUtils getLayoutGravityFromPositionForHtmlNudge(): will try to provide gravity for position: $position"
            }
        }
    }
}
