/*
 * Stands in for the social SDK's ANR report handler (outside code; the served library is an
 * Android archive the build doesn't link): whether ANR detection was started, and the upload of
 * saved ANR reports ("anr_log_*.json"), each one POST to "<application id>/instruments"; a sent
 * report is deleted. Written from its caller SwitchDispatcher.
 */
package anr

import graph.GraphRequests
import instrument.ReportCallback
import loader.InstrumentDataLoader
import org.json.JSONObject
import reportfile.ReportFiles
import sdk.SdkSettings
import java.util.concurrent.atomic.AtomicBoolean

object AnrHandler {
    @JvmField val enabled = AtomicBoolean(false)

    @JvmStatic
    fun sendAnrReports() {
        val appId = SdkSettings.getApplicationId() ?: return
        val files = ReportFiles.getReportDir()?.listFiles { file -> Regex("^anr_log_[0-9]+\\.json$").matches(file.name) } ?: return
        for (file in files) {
            val data = InstrumentDataLoader.load(file)
            if (!data.isValid()) continue
            val request = GraphRequests.newPostRequest(null, "$appId/instruments", JSONObject().put("anr_report", data.toString()), ReportCallback(data, 0))
            SdkSettings.getExecutor().execute { request.execute() }
        }
    }
}
