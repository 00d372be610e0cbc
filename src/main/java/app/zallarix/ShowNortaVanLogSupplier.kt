/*
 * Supplies a log message for the test in-app display flow, chosen by caseIndex when the callback
 * is invoked. Indices 0 to 4 describe outcomes of displayNortaVanIfPossible(), and 5 to 7 trace
 * the progress of show().
 */
package app.zallarix

import app.callback.SdkHandler
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class ShowNortaVanLogSupplier(
    val owner: SdkHandler,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    /**
     * Indices outside 0 to 7 fall through to the bare show() prefix, which carries no detail.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : notify self handled available"
        1 -> "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : Cannot show in-app. View creation failed."
        2 -> "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : Cannot show in-app in the current orientation."
        3 -> "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : activity is null."
        4 -> "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : selfHandledListener is null"
        5 -> "InApp_8.8.1_ShowNortaVan show() : processing test in-app"
        6 -> "InApp_8.8.1_ShowNortaVan show() : Empty campaign id. Cannot show test in-app."
        7 -> "InApp_8.8.1_ShowNortaVan show() : Completed showing test-inapp"
        else -> "InApp_8.8.1_ShowNortaVan show() : "
    }
}
