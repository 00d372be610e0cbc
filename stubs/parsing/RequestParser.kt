/*
 * Stands in for the marketing SDK bridge's request parser (not served): a request's account meta is its
 * "accountMeta" object's "appId".
 */
package parsing

import org.json.JSONObject
import requests.RequestMeta

object RequestParser {
    @JvmStatic
    fun parseMeta(json: JSONObject): RequestMeta = RequestMeta(json.getJSONObject("accountMeta").getString("appId"))
}
