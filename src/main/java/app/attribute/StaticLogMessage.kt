/*
 * Returns fixed log text chosen by mode, and keeps one shared instance per mode in the companion
 * object for callers to reuse.
 */
package app.attribute

class StaticLogMessage(
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val result: String
        when (this.mode) {
            0 -> result = "Core_DataUtils getDeviceId() : "
            1 -> result = "Core_DataUtils getDeviceId() : "
            2 -> result = "Core_DataUtils isArrayOf() : "
            3 -> result = "Core_DataUtils writeDataPointToStorage(): isStorageAndAPICallEnabled: false"
            4 -> result = "Core_DataUtils writeDataPointToStorage(): User Deletion is in progress, Cannot Write Data Point To Storage"
            else -> result = "getActivities() : "
        }
        return result
    }

    /**
     * Modes 0 and 1 give identical text. activitiesMessage uses 5, which falls to the else branch.
     */
    companion object {
        val deviceIdMessage = StaticLogMessage(0)
        val deviceIdMessageAlt = StaticLogMessage(1)
        val arrayOfMessage = StaticLogMessage(2)
        val writeDisabledMessage = StaticLogMessage(3)
        val deletionMessage = StaticLogMessage(4)
        val activitiesMessage = StaticLogMessage(5)
    }
}
