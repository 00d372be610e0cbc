/*
 * Stands in for the social SDK's crash handler (outside code; the served library is an Android
 * archive the build doesn't link): an uncaught-exception handler that saves a crash report file
 * ("crash_log_<time>.json" in the report folder) and then hands the exception to the handler it
 * was chained in front of. Written from its caller SwitchDispatcher.
 */
package crash

import org.json.JSONArray
import org.json.JSONObject
import reportfile.ReportFiles
import java.io.File

class CrashHandler(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, err: Throwable) {
        try {
            val dir = ReportFiles.getReportDir()
            if (dir != null) {
                val time = System.currentTimeMillis() / 1000
                val stack = err.stackTrace.fold(JSONArray()) { array, frame -> array.put(frame.toString()) }
                val report = JSONObject().put("timestamp", time).put("reason", err.toString()).put("callstack", stack.toString())
                File(dir, "crash_log_$time.json").writeText(report.toString())
            }
        } catch (ignored: Exception) {
        }
        previousHandler?.uncaughtException(thread, err)
    }

    companion object {
        @JvmField val lock = Any()
        @JvmStatic @Volatile var instance: CrashHandler? = null
    }
}
