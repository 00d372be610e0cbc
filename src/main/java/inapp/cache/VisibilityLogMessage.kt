/*
 * Supplies three fixed log texts keyed by an int, and builds each of them once as a shared
 * constant in the companion.
 */
package inapp.cache

class VisibilityLogMessage(private val visibility: Int) : () -> String {
    override fun invoke(): String {
        return when(visibility){
            0 -> "InApp_8.8.1_InAppGlobalCache cacheVisibleCampaignViewInRequired() : "

            1 -> "InApp_8.8.1_InAppGlobalCache cacheVisibleCampaignViewInRequired() : platform type is not tv"

            else -> "InApp_8.8.1_InAppGlobalCache getAllVisibleInAppForInstance() : "
        }
    }

    /**
     * Callers can reuse these instances instead of creating a message per log call. Any value
     * other than 0 or 1 produces the same text as ALL_VISIBLE.
     */
    companion object{
        @JvmField
        val DEFAULT_VISIBLE: VisibilityLogMessage = VisibilityLogMessage(0)
        @JvmField
        val TV_PLATFORM: VisibilityLogMessage = VisibilityLogMessage(1)
        @JvmField
        val ALL_VISIBLE: VisibilityLogMessage = VisibilityLogMessage(2)
    }


}
