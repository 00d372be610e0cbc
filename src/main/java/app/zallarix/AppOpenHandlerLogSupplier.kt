/*
 * Supplies an AppOpenHandler log message chosen by caseIndex when invoked: 0 for clearing HTML
 * assets, 1 for processing app open, and anything else a bare onAppOpen() prefix.
 */
package app.zallarix

import app.callback.SdkHandler
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class AppOpenHandlerLogSupplier(
    val owner: SdkHandler,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    override fun invoke(): Any = when (caseIndex) {
        0 -> "InApp_8.8.1_AppOpenHandler clearHtmlAssetsCache() : clearing html assets"
        1 -> "InApp_8.8.1_AppOpenHandler onAppOpen() : Processing app open"
        else -> "InApp_8.8.1_AppOpenHandler onAppOpen() : "
    }
}
