/*
 * Stands in for the social SDK's crash report upload (outside code; the served library is an
 * Android archive the build doesn't link): each valid saved crash report ("crash_log_*.json")
 * becomes one POST to "<application id>/instruments"; a sent report is deleted. Written from its
 * caller SwitchDispatcher.
 */
package crashreport

import graph.GraphRequests
import instrument.ReportCallback
import loader.InstrumentDataLoader
import org.json.JSONObject
import reportfile.ReportFiles
import sdk.SdkSettings

object CrashReportSender {
    @JvmStatic
    fun send() {
        val appId = SdkSettings.getApplicationId() ?: return
        val files = ReportFiles.getReportDir()?.listFiles { file -> Regex("^crash_log_[0-9]+\\.json$").matches(file.name) } ?: return
        for (file in files) {
            val data = InstrumentDataLoader.load(file)
            if (!data.isValid()) continue
            val request = GraphRequests.newPostRequest(null, "$appId/instruments", JSONObject().put("crash_report", data.toString()), ReportCallback(data, 0))
            SdkSettings.getExecutor().execute { request.execute() }
        }
    }
}
