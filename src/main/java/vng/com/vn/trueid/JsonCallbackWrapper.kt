/*
 * Adapts a JsonListener to a ResponseListener: network errors pass through, and any exception
 * thrown by onJson goes to the same listener as error -1 with the exception's toString text.
 */
package vng.com.vn.trueid

import org.json.JSONObject
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.networks.NetworkClient.ResponseListener

class JsonCallbackWrapper (val listener: TrueIdApi.JsonListener) : ResponseListener {
    override fun onSuccess(jsonObject: JSONObject) {
        try {
            listener.onJson(jsonObject)
        }catch (exp: Exception) {
            exp.printStackTrace()
            listener.onError(TrueError(-1, exp.toString()))
        }
    }

    override fun onError(error: TrueError) {
        listener.onError(error)
    }
}
