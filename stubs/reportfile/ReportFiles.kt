/*
 * Stands in for the social SDK's report file store (outside code; the served library is an Android
 * archive the build doesn't link): the folder "instrument" under the app's cache folder, reading
 * and deleting one report there, and sending a JSON array of reports to "<application id>/<path>".
 * Written from its callers SwitchDispatcher, ReportCallback and the loaders.
 */
package reportfile

import android.content.Context
import graph.GraphRequests
import instrument.ReportCallback
import org.json.JSONArray
import org.json.JSONObject
import sdk.SdkSettings
import java.io.File

object ReportFiles {
    /** Set by the host that initialises the SDK; without it there is no report folder. */
    @JvmStatic var context: Context? = null

    @JvmStatic
    fun getReportDir(): File? {
        val dir = File(context?.cacheDir ?: return null, "instrument")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** The report under [name] as JSON, or null when there is none or it isn't JSON. */
    @JvmStatic
    fun readReport(name: String): JSONObject? {
        val file = File(getReportDir() ?: return null, name)
        return try { JSONObject(file.readText()) } catch (err: Exception) { null }
    }

    @JvmStatic
    fun deleteReport(name: String?): Boolean {
        val dir = getReportDir() ?: return false
        return name != null && File(dir, name).delete()
    }

    /** POSTs {path: reports} to "<application id>/<path>" on the background executor. */
    @JvmStatic
    fun sendReports(path: String, reports: JSONArray, callback: ReportCallback) {
        val appId = SdkSettings.getApplicationId() ?: return
        val body = JSONObject().put(path, reports.toString())
        val request = GraphRequests.newPostRequest(null, "$appId/$path", body, callback)
        SdkSettings.getExecutor().execute { request.execute() }
    }
}
