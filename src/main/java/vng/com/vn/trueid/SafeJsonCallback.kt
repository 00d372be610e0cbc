/*
 * Adapts a JsonListener to a ResponseListener: network errors pass straight through, and an
 * exception thrown inside onJson is caught and reported to the same listener as error -3 with its
 * message.
 */
package vng.com.vn.trueid

import org.json.JSONObject
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.networks.NetworkClient.ResponseListener

class SafeJsonCallback(val callback: TrueIdApi.JsonListener) : ResponseListener {
    override fun onSuccess(jsonObject: JSONObject) {
        try {
            callback.onJson(jsonObject)
        }catch (exp: Exception) {
            exp.printStackTrace()
            callback.onError(TrueError(-3, exp.message ?: exp.toString()))
        }
    }

    override fun onError(error: TrueError) {
        callback.onError(error)
    }
}
