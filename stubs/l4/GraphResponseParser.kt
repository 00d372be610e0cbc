/*
 * Stands in for the social SDK's graph response parser (outside code, not rebuilt): turns the
 * HTTP answer to a request batch into one response per request, or one error response per
 * request. Written from app.inapp2.InAppParser.executeBatch.
 */
package l4

import java.io.InputStream
import java.net.HttpURLConnection
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

object GraphResponseParser {
    /** One request's outcome: the parsed JSON body, or the error. */
    data class Response(val request: C_2?, val connection: HttpURLConnection?, val body: Any?, val error: n_2?)

    /** Parses the stream: an array answers a batch entry by entry, anything else the only request. */
    @JvmStatic
    fun m(stream: InputStream?, connection: HttpURLConnection?, requests: List<*>): ArrayList<Response> {
        val text = stream?.bufferedReader()?.use { it.readText() } ?: throw n_2("could not read the response")
        val parsed = JSONTokener(text).nextValue()
        val result = ArrayList<Response>()
        if (parsed is JSONArray && requests.size > 1) {
            for (index in 0 until parsed.length()) {
                val entry = parsed.opt(index)
                val body = (entry as? JSONObject)?.optString("body")?.let { JSONTokener(it).nextValue() } ?: entry
                result.add(Response(requests.getOrNull(index) as C_2?, connection, body, null))
            }
        } else {
            result.add(Response(requests.firstOrNull() as C_2?, connection, parsed, null))
        }
        return result
    }

    /** One error response per request. */
    @JvmStatic
    fun j(requests: List<*>, connection: HttpURLConnection?, error: n_2): ArrayList<Response> =
        requests.mapTo(ArrayList()) { Response(it as C_2?, connection, null, error) }
}
