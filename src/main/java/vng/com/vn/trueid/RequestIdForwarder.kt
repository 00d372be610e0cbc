/*
 * Wraps a TokenListener so that a received request id is merged into systemParams before the
 * delegate is notified; errors go straight through.
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.models.TrueError

// Stores the request id in the system params, then hands the delegate an empty token.
class RequestIdForwarder(
    private val delegate: TrueIdApi.TokenListener
) : TrueIdApi.TokenListener {

    override fun onToken(requestID: String) {
        // Adding with + builds a new map, so any existing request_id value is replaced.
        TrueIdApi.helper.systemParams = TrueIdApi.helper.systemParams + mapOf(
            "request_id" to requestID
        )
        delegate.onToken("")
    }

    override fun onError(error: TrueError) {
        delegate.onError(error)
    }
}
