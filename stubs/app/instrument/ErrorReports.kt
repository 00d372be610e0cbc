/*
 * Stands in for the social SDK's instrument report builder that R8 placed in this package (outside
 * code; the served library is an Android archive the build doesn't link): an ANR report of a reason
 * and a call stack, saved as "anr_log_<time>.json" in the report folder, where the ANR upload reads
 * it. Written from its caller AnrDetector.
 */
package app.instrument

import org.json.JSONObject
import reportfile.ReportFiles
import java.io.File

object ErrorReports {
    class Report(private val reason: String?, private val callstack: String) {
        private val timestamp = System.currentTimeMillis() / 1000

        /** Writes the report; without a report folder nothing is written. */
        fun save() {
            val dir = ReportFiles.getReportDir() ?: return
            val json = JSONObject().put("timestamp", timestamp).put("callstack", callstack)
            reason?.let { json.put("reason", it) }
            File(dir, "anr_log_$timestamp.json").writeText(json.toString())
        }
    }

    @JvmStatic fun create(reason: String?, callstack: String): Report = Report(reason, callstack)
}
