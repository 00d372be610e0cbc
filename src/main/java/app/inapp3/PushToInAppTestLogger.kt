/*
 * Builds one of two log texts embedding the given InAppData: index 0 for the show attempt, any
 * other index for the shown state.
 */
package app.inapp3

import app.inappdata.InAppData
import app.trigger.log.Evaluator

class PushToInAppTestLogger(val owner: Evaluator, val inAppData: InAppData, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> "InApp_8.8.1_PushToInAppHandler showNortaVan(): Trying to Show NortaVan : $inAppData"
            else -> "InApp_8.8.1_PushToInAppHandler shownInApp() : $inAppData"
        }
    }
}
