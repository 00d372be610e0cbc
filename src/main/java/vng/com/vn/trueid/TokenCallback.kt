/*
 * Turns a token endpoint's JSON reply into a call to a TokenListener, reading the token from the
 * key given at construction when "result" is 1. Any other result code becomes a TrueError, and
 * transport errors are passed straight through.
 */
package vng.com.vn.trueid

import org.json.JSONObject

import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.networks.NetworkClient

class TokenCallback(
    private val tokenKey: String,
    private val callback: TrueIdApi.TokenListener
) : NetworkClient.ResponseListener {
    override fun onSuccess(jsonObject: JSONObject){
        try {
            val errorCode = jsonObject.getInt("result")
            if (errorCode == 1) {
                callback.onToken(jsonObject.getString(tokenKey))
            } else {
                val e = TrueError(errorCode)
                callback.onError(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Missing "result" or token keys land here as code -2 with the exception message.
            callback.onError(TrueError(-2, e.message ?: e.toString()))
        }
    }

    override fun onError(error: TrueError) {
        callback.onError(error)
    }
}
