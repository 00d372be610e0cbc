/*
 * Stands in for the social SDK's graph request (outside code; the served library is an Android
 * archive the build doesn't link): a JSON POST to "<graph base>/<path>" whose response (the parsed
 * JSON, or the error) goes to a callback. Written from its callers SwitchDispatcher and ReportFiles.
 */
package graph

import instrument.ReportCallback
import org.json.JSONObject
import sdk.SdkSettings
import java.net.HttpURLConnection
import java.net.URL

object GraphRequests {
    class Response(@JvmField val json: JSONObject?, @JvmField val error: Exception?)

    class Request(val accessToken: String?, val path: String, val body: JSONObject, val callback: ReportCallback?) {
        /** Sends the request and hands the response to the callback; returns the response. */
        fun execute(): Response {
            val response = try {
                val connection = URL("${SdkSettings.graphBaseUrl}/$path").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                accessToken?.let { connection.setRequestProperty("Authorization", "OAuth $it") }
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                val code = connection.responseCode
                val stream = if (code < 400) connection.inputStream else connection.errorStream
                val text = stream?.bufferedReader()?.use { it.readText() } ?: ""
                if (code < 400) Response(if (text.isBlank()) JSONObject() else JSONObject(text), null)
                else Response(null, IllegalStateException("HTTP $code: $text"))
            } catch (err: Exception) {
                Response(null, err)
            }
            callback?.onCompleted(response)
            return response
        }
    }

    @JvmStatic
    fun newPostRequest(accessToken: String?, path: String, body: JSONObject, callback: ReportCallback?): Request =
        Request(accessToken, path, body, callback)
}
