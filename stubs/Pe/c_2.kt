/*
 * Stands in for the social SDK's batch-body serializer (outside code, not rebuilt): collects each
 * parameter as key=value (url-encoded) into the given list. Written from
 * app.inapp2.InAppParser.serializeRequests.
 */
package Pe

import java.net.URLEncoder
import l4.A_2

class c_2(private val values: ArrayList<String>) : A_2 {
    override fun a(key: String, value: String) {
        values.add(String.format(java.util.Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
    }
}
