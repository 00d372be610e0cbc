/*
 * Wraps a TokenListener so that an access token is passed on only once systemParams holds a
 * request_id. If the id is already there, the token goes straight to the delegate. Otherwise it
 * builds headers from the token and the TrueID config, and asks TrueIdApi.helper.createRequest for
 * an id. TokenRequestCallback then stores that id and forwards the original token.
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.navigation.TrueID

class RequestIdFetcher(
    private val delegate: TrueIdApi.TokenListener
) : TrueIdApi.TokenListener {

    override fun onToken(valueToken: String) {
        if (TrueIdApi.helper.systemParams.containsKey("request_id")) {
            delegate.onToken(valueToken)
        } else {
            Helpers2.logDebug("call api get request_id")
            // Entries from configHeader are put after the fixed entries, so a configured key such
            // as Content-Type overrides the default value.
            val headers = buildMap {
                put("Content-Type", "application/json")
                put("Authorization", "Bearer $valueToken")
                put("User-Agent", Helpers2.getUserAgent())
                put("ClientID", TrueID.configInfo.appId)
                if (TrueID.configHeader.length() > 0) {
                    val keys: Iterator<String> = TrueID.configHeader.keys()
                    while (keys.hasNext()) {
                        val key: String = keys.next()
                        val value: String = TrueID.configHeader.optString(key)
                        put(key, value)
                    }
                }
            }

            TrueIdApi.helper.createRequest(headers, TokenRequestCallback(delegate, valueToken))
        }
    }

    override fun onError(error: TrueError) {
        delegate.onError(error)
    }

    private class TokenRequestCallback(
        private val delegate: TrueIdApi.TokenListener,
        private val token: String
    ) : TrueIdApi.TokenListener {

        override fun onToken(requestID: String) {
            TrueIdApi.helper.systemParams = TrueIdApi.helper.systemParams + mapOf(
                "request_id" to requestID
            )
            // Sends the access token captured when the request was made, not the request id just
            // stored.
            delegate.onToken(token)
        }

        override fun onError(error: TrueError) {
            delegate.onError(error)
        }
    }
}
