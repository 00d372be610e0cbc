/*
 * Turns an ID-card check response into either a token or an error for the delegate. When result is
 * 1, any id_type is recorded in SessionState and then id_card_token is passed on. Any other result
 * value becomes TrueError(result). An exception during parsing becomes TrueError(-2) with the
 * exception's message.
 */
package vng.com.vn.trueid

import org.json.JSONObject
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.navigation.TrueID
import vng.com.vn.trueid.networks.NetworkClient

class ResultParser(
    private val delegate: TrueIdApi.TokenListener
) : NetworkClient.ResponseListener {

    override fun onSuccess(jsonObject: JSONObject) {
        try {
            val result = jsonObject.getInt("result")
            // Missing or null attributes or id_type is not an error; the token is still delivered.
            if (result == 1) {
                if (jsonObject.has("attributes") && !jsonObject.isNull("attributes")) {
                    val attributes = jsonObject.getJSONObject("attributes")
                    if (attributes.has("id_type") && !attributes.isNull("id_type")) {
                        val jsonIdType = attributes.getJSONObject("id_type")
                        with(SessionState.session) {
                            SessionState.idType = jsonIdType.getInt("type")
                            setIdTypeName(jsonIdType.getString("name"))
                            // For type 5, the name from the server is overwritten with "CCCD",
                            // because this runs after the server name is set.
                            if (jsonIdType.getInt("type") == 5) {
                                setIdTypeName("CCCD")
                            }

                            // Without the skip-NFC option, ID types below 5 are rejected
                            if (!TrueID.isShowSkipNFC && jsonIdType.getInt("type") < 5) {
                                delegate.onError(
                                    TrueError(
                                        10
                                    )
                                )
                                return
                            }
                        }
                    }
                }
                // If id_card_token is absent, getString throws, and the catch reports error -2.
                delegate.onToken(jsonObject.getString("id_card_token"))

            } else {
                delegate.onError(TrueError(result))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            delegate.onError(TrueError(-2, e.message ?: e.toString()))
        }
    }

    override fun onError(error: TrueError) {
        delegate.onError(error)
    }
}
