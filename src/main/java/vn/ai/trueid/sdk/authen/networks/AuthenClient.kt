/*
 * Gets an OAuth-style access token and uses it to send a face authentication request, keeping the
 * token both in memory and in persistent storage through Helpers. callFaceAuthen calls
 * requestToken first. requestToken either reuses the cached AccessToken or posts a
 * client_credentials grant to the token endpoint. The resulting bearer value, possibly empty, then
 * goes into the headers of the authentication POST. AccessToken's companion holds the single
 * shared cache, which loadAccessToken, saveAccessToken and cleanAccessToken read and update; every
 * network call goes through the one shared Client.
 */
package vn.ai.trueid.sdk.authen.networks

import java.util.Date
import org.json.JSONObject
import vn.ai.trueid.sdk.authen.navigation.AuthenticationID
import vn.ai.trueid.sdk.face.navigation.FaceSDK

class AuthenClient {
    /**
     * Token parsed from a token-endpoint response or from the string that toJson wrote earlier;
     * parsing errors are printed and swallowed, so a half-filled object can come out of either
     * constructor.
     */
    internal class AccessToken {
        /**
         * Absolute expiry in epoch milliseconds; stays 0 when neither expiry field is present.
         */
        var expireAt: Long = 0
        var accessToken: String = ""
        var refreshToken: String = ""

        constructor(jsonObject: JSONObject) {
            init(jsonObject)
        }

        /**
         * An empty or malformed string throws inside the try, so every field keeps its default and
         * accessToken is empty rather than the object being null.
         */
        constructor(jsonString: String) {
            try {
                init(JSONObject(jsonString))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun init(obj: JSONObject) {
            try {
                // An empty object leaves all defaults in place.
                if (obj.length() == 0)
                    return

                    // getString throws when the key is missing; because accessToken is assigned
                    // first, a response without refresh_token keeps the access token but leaves
                    // expireAt at 0.
                    accessToken = obj.getString(FIELD_ACCESS_TOKEN)
                refreshToken = obj.getString(FIELD_REFRESH_TOKEN)

                // Small values are taken as seconds, larger ones as milliseconds
                if (obj.has(FIELD_EXPIRES_IN)) {
                    val value = obj.getLong(FIELD_EXPIRES_IN)
                    // For example, expires_in 3600 gives now + 3,600,000 ms, while 86,400,000 is
                    // already above the limit and is added unchanged.
                    expireAt = Date().time + if (value <= 10000000) value * 1000 else value
                } else if (obj.has(FIELD_EXPIRES_AT)) {
                    val value = obj.getLong(FIELD_EXPIRES_AT)
                    expireAt = if (value <= 10000000) value * 1000 else value
                }
                
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun toJson(): String {
            // expires_at is written as a quoted millisecond value; org.json's getLong parses
            // numeric strings, and since that value is above the limit, a reload keeps it as it
            // is.
            return "{\"$FIELD_ACCESS_TOKEN\": \"$accessToken\",\"$FIELD_REFRESH_TOKEN\":\"$refreshToken\",\"$FIELD_EXPIRES_AT\":\"$expireAt\"}"
        }

        val isExpire: Boolean
            get() = false

        companion object {
            private const val FIELD_REFRESH_TOKEN: String = "refresh_token"
            private const val FIELD_ACCESS_TOKEN: String = "access_token"
            private const val FIELD_EXPIRES_IN: String = "expires_in"
            private const val FIELD_EXPIRES_AT: String = "expires_at"

            private const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
            /**
             * In-memory cache shared by load, save and clean, so a stored token is read from
             * Helpers at most once until it is cleaned.
             */
            var currentToken: AccessToken? = null

            /**
             * Once the cache is filled it always holds an object, even when nothing was stored, so
             * callers must test accessToken for emptiness instead of relying on null.
             */
            fun loadAccessToken(): AccessToken? {
                if (currentToken != null)
                    return currentToken
                currentToken = AccessToken(Helpers.loadJsonString(KEY_ACCESS_TOKEN))
                return currentToken
            }

            /**
             * Sets the cache before persisting, so later loads return this instance without
             * reading storage again.
             */
            fun saveAccessToken(token: AccessToken) {
                currentToken = token
                Helpers.saveString(KEY_ACCESS_TOKEN, token.toJson())
            }

            /**
             * Clears both storage and cache, so the next load reads storage again.
             */
            fun cleanAccessToken() {
                Helpers.clean(KEY_ACCESS_TOKEN)
                currentToken = null
            }
        }
    }

    interface StringListener {
        fun fail(error: AuthenError)
        fun success(token: String)
    }

    interface CompleteListener {
        fun fail(error: AuthenError)

        fun success(jsonObject: JSONObject)
    }

    companion object {
        /**
         * Built when the companion is first used, from the domain at that moment; a later change
         * to the domain only takes effect if this var is reassigned.
         */
        var client = Client(AuthenticationID.SDKConfig.domain)

        /**
         * Adapts a raw response: result 1 means success and the value under tokenKey is passed on,
         * any other result goes through AuthenError(Int) to get its message, and parse exceptions
         * are reported as code -2.
         */
        private fun handleStringListener(tokenKey: String, listener: StringListener): Client.RequestListener {
            return object : Client.RequestListener {
                override fun fail(error: AuthenError) {
                    listener.fail(error)
                }

                override fun success(jsonObject: JSONObject) {
                    try {
                        val result = jsonObject.getInt("result")
                        if (result == 1) {
                            val value = jsonObject.getString(tokenKey)
                            listener.success(value)
                        } else {
                            listener.fail(AuthenError(result))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener.fail(AuthenError(-2, e.message ?: e.toString()))
                    }

                }
            }
        }

        /**
         * Posts a refresh_token grant to the same token endpoint and saves the new token to both
         * cache and storage before handing over its access token.
         */
        private fun refreshToken(refreshToken: String, listener: StringListener) {
            val headers = mutableMapOf(
                "Content-Type" to "application/json",
                "Accept" to "application/json",
            )

            val body = mutableMapOf(
                "client_id" to AuthenticationID.SDKConfig.appId,
                "client_secret" to AuthenticationID.SDKConfig.appSecret,
                "grant_type" to "refresh_token",
                "refresh_token" to refreshToken
            )

            client.post(AuthenticationID.SDKConfig.accesstokenEndPoint, headers, body, object : Client.RequestListener {
                override fun fail(error: AuthenError) {
                    listener.fail(error)
                }

                override fun success(jsonObject: JSONObject) {
                    val token = AccessToken(jsonObject)
                    if (token.isExpire) {
                        listener.fail(AuthenError(-2, "Refresh token failed"))
                    } else {
                        AccessToken.saveAccessToken(token)
                        listener.success(token.accessToken)
                    }
                }
            })
        }

        private fun requestToken(listener: StringListener) {
            if (AuthenticationID.SDKConfig.accesstokenEndPoint.isEmpty()) {
                // With no token endpoint configured, an empty token is reported, and
                // callFaceAuthen then sends no Authorization header.
                listener.success("")
            } else {
                val currentToken = AccessToken.loadAccessToken()
                if (currentToken == null || currentToken.accessToken.isEmpty()) {
                    val headers = mutableMapOf(
                        "Content-Type" to "application/json",
                        "Accept" to "application/json",
                        "User-Agent" to Helpers.provideUserAgent()
                    )

                    // Configured headers are copied after the defaults, so a key such as
                    // Content-Type can override them.
                    if (AuthenticationID.SDKConfig.configHeader.length() > 0) {
                        AuthenticationID.SDKConfig.configHeader.keys().forEach { key ->
                            headers[key] = AuthenticationID.SDKConfig.configHeader.optString(key)
                        }
                    }

                    val body = mutableMapOf(
                        "client_id" to AuthenticationID.SDKConfig.appId,
                        "client_secret" to AuthenticationID.SDKConfig.appSecret,
                        "grant_type" to "client_credentials"
                    )

                    client.post(AuthenticationID.SDKConfig.accesstokenEndPoint, headers, body, object : Client.RequestListener {
                        override fun fail(error: AuthenError) {
                            listener.fail(error)
                        }

                        override fun success(jsonObject: JSONObject) {
                            try {
                                // A response missing access_token builds a token with an empty
                                // accessToken, which is reported as a failure and not saved.
                                val token = AccessToken(jsonObject)
                                if (token.accessToken.isEmpty()) {
                                    listener.fail(AuthenError(-1, "Request token failed"))
                                } else if (token.isExpire) {
                                    requestToken(listener)
                                } else {
                                    AccessToken.saveAccessToken(token)
                                    listener.success(token.accessToken)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                listener.fail(AuthenError(-1, e.message ?: e.toString()))
                            }
                        }
                    })
                } else if (currentToken.isExpire) {
                    refreshToken(currentToken.refreshToken, listener)
                } else {
                    // A cached, non-empty token is reused without any network call.
                    listener.success(currentToken.accessToken)
                }
            }
        }

        /**
         * Resolves a token, builds the headers, signs the body when an sdkKey is set, and posts to
         * authenEndPoint; the raw response goes to the listener without its result field being
         * checked.
         */
        fun callFaceAuthen(mapBody: Map<String, Any>, listener: CompleteListener) {
            requestToken(object : StringListener {
                override fun fail(error: AuthenError) {
                    listener.fail(error)
                }

                override fun success(valueToken: String) {
                    val headers = mutableMapOf(
                        "Content-Type" to "application/json",
                        "Accept" to "application/json",
                        "ClientID" to AuthenticationID.SDKConfig.appId,
                        "User-Agent" to Helpers.provideUserAgent(),
                    )

                    if (valueToken.isNotEmpty()) headers["Authorization"] = "Bearer $valueToken"

                    if (AuthenticationID.SDKConfig.configHeader.length() > 0) {
                        AuthenticationID.SDKConfig.configHeader.keys().forEach { key ->
                            headers[key] = AuthenticationID.SDKConfig.configHeader.optString(key)
                        }
                    }

                    // Works on a copy, so adding nonce and signature never changes the caller's
                    // map.
                    val bodyMap = mapBody.toMutableMap()

                    if (AuthenticationID.SDKConfig.sdkKey.isNotEmpty()) {

                        // Precondition: faceImages must be a List<String> with at least two
                        // entries of at least 64 characters each; otherwise the cast, index or
                        // substring throws inside this callback instead of reaching listener.fail.
                        @Suppress("UNCHECKED_CAST")
                        val faceImages: List<String> = (bodyMap["faceImages"] as List<String>)

                        // Sign the nonce together with the first 64 chars of the first two face images
                        val nonce = FaceSDK.getNonce(valueToken)
                        // For example, a 16-character nonce plus two 64-character prefixes gives a
                        // 144-character string to sign.
                        val strSign = nonce + faceImages[0].substring(0, 64) + faceImages[1].substring(0, 64)
                        bodyMap["nonce"] = nonce
                        bodyMap["signature"] = FaceSDK.signData(strSign, AuthenticationID.SDKConfig.sdkKey)
                    }
                    client.post(AuthenticationID.SDKConfig.authenEndPoint, headers, bodyMap, object : Client.RequestListener {
                        override fun fail(error: AuthenError) {
                            listener.fail(error)
                        }

                        override fun success(jsonObject: JSONObject) {
                            listener.success(jsonObject)
                        }
                    })
                }
            })
        }

    }
}
