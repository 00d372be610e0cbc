/*
 * Stands in for the eKYC SDK's logger (HyperKYC's hyperlogger, not served by any registry): one
 * instance that writes each line to Logcat at its level under the "HyperLogger" tag.
 */
package co.belrabex.hyperlogger

import android.util.Log

class HyperLogger private constructor() {
    enum class Level(val priority: Int) { VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

    fun log(level: Level, message: String) {
        Log.println(level.priority, "HyperLogger", message)
    }

    companion object {
        private val instance = HyperLogger()
        @JvmStatic fun getInstance(): HyperLogger = instance
    }
}
