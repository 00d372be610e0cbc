/*
 * The SDK's static log call for code that has no instance logger: level 0 error, 1 error,
 * 2 warn, 3 info, 4 debug, 5 verbose; the message is built only when written.
 */
package condition

import android.util.Log

object SdkLogger {
    private const val TAG = "SdkLogger"

    @JvmStatic
    fun print(level: Int, t: Throwable?, tag: String?, message: () -> String, flags: Int) {
        val priority = when (level) { 0, 1 -> Log.ERROR; 2 -> Log.WARN; 3 -> Log.INFO; 4 -> Log.DEBUG; else -> Log.VERBOSE }
        Log.println(priority, tag ?: TAG, message() + (t?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }
}
