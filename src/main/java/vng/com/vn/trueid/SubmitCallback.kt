/*
 * Receives the reply of the "complete" request in VerificationStore.submitVerification and hands
 * the JSON to the given callback; a failed request goes to VerificationStore's resultListener.
 */
package vng.com.vn.trueid

import org.json.JSONObject
import vng.com.vn.trueid.models.TrueError

class SubmitCallback(private val callback: (JSONObject) -> Unit) : TrueIdApi.JsonListener {

    fun invoke(json: JSONObject) = onJson(json)

    override fun onJson(json: JSONObject) {
        callback(json)
    }

    override fun onError(error: TrueError) {
        VerificationStore.resultListener.onError(error)
    }
}
