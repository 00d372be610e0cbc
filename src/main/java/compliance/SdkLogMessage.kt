/*
 * Builds a log text only when it is invoked as a () -> String, choosing the text by kind. The
 * companion holds one shared instance per kind, so callers can hand a ready message to the logger,
 * and the logger formats it only if it actually invokes it.
 */
package compliance

internal class SdkLogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "Unique Id cannot be empty. Not Accepted"
            1 -> "Core_CoreInternalHelper isStorageAndAPICallEnabled(): Storage and network calls are disabled."
            2 -> "Core_CouponCodeHandler showDialogIfRequired() : "
            // The instance count is read at each invoke, so the text shows the map as it is when
            // logged, not when this object was built.
            3 -> "Core_SdkInstanceManager addInstanceIfPossible() Current Instance Count: ${SdkInstanceManager.getInstances().size}"
            4 -> "Core_SdkInstanceManager addInstanceIfPossible() Is default instance initialised? ${SdkInstanceManager.defaultInstance != null}"
            else -> "Core_SdkInstanceManager addInstanceIfPossible() Ignoring instance max limit reached."
        }
    }

    /**
     * Kinds 0 to 5 match the branches above, with 5 reaching the else branch, as any other
     * unlisted value would.
     */
    companion object {
        val uniqueIdEmptyMessage: SdkLogMessage = SdkLogMessage(0)
        val storageDisabledMessage: SdkLogMessage = SdkLogMessage(1)
        val couponCodeMessage: SdkLogMessage = SdkLogMessage(2)
        val instanceCountMessage: SdkLogMessage = SdkLogMessage(3)
        val defaultInstanceMessage: SdkLogMessage = SdkLogMessage(4)
        val maxLimitMessage: SdkLogMessage = SdkLogMessage(5)
    }
}
