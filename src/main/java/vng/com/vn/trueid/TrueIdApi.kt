/*
 * Gets authorization and sends identity requests to the service, then turns OCR replies into
 * Person objects. Every request goes through requestWithToken, which picks one of two modes by
 * whether an access-token endpoint is configured. With one, getAccessToken supplies a bearer token
 * that is cached in memory and in preferences. Without one, a request id is created through
 * createRequest, unless systemParams already holds request_id. The resolved token goes to the
 * inner onToken, which builds the headers, merges systemParams into the body and calls the shared
 * networkClient. All shared state lives in this object: systemParams, the token cache and the
 * client.
 */
package vng.com.vn.trueid

import org.json.JSONObject
import vng.com.vn.trueid.models.Person
import vng.com.vn.trueid.models.ResultValue
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.navigation.TrueID
import vng.com.vn.trueid.networks.NetworkClient
import vng.com.vn.trueid.networks.NetworkClient.ResponseListener
import java.util.Date

object TrueIdApi {

    val helper = RequestHelper()

    /** The object-level form of helper.requestWithToken that the selfie step calls. */
    fun requestWithToken(endPoint: String, params: Map<String, Any?>, cb: NetworkClient.ResponseListener) =
        helper.requestWithToken(endPoint, params, cb)

    /**
     * Has no fields of its own: systemParams is a view onto the outer object's property, so reads
     * and writes here and in TrueIdApi see the same map.
     */
    class RequestHelper {
        var systemParams: Map<String, String>
            get() = TrueIdApi.systemParams
            set(value) {
                TrueIdApi.systemParams = value
            }

        // Returns an empty string rather than null when no request_id has been set.
        fun getRequestId(): String {
            return systemParams.get("request_id") ?: ""
        }

        // Each entry in data_fields is expected to be an object with a value field. A missing or
        // null key gives an empty string, but a key holding a plain string or number makes
        // getJSONObject throw, which requestOcr reports as error -4.
        private fun getStringValue(cardField: JSONObject, strKey: String): String {
            var str = ""
            if (cardField.has(strKey) && !cardField.isNull(strKey)) {
                var infoField = cardField.getJSONObject(strKey)
                str = infoField.optString("value", "")
            }
            return str
        }

        // Same lookup as getStringValue but keeps both code and value; an absent or null key gives
        // a ResultValue of two empty strings.
        private fun getResultValue(cardField: JSONObject, strKey: String): ResultValue {
            var resultValue = ResultValue("", "")
            if (cardField.has(strKey) && !cardField.isNull(strKey)) {
                var infoField = cardField.getJSONObject(strKey)
                resultValue = ResultValue(infoField.optString("code", ""), infoField.optString("value", ""))
            }
            return resultValue
        }

        // An exception thrown by the caller's onJson is caught and sent back to the same
        // listener's onError as code -1 with the exception text, so a failing handler gets a
        // second callback.
        fun requestNfcRar(body: Map<String, Any>, listener: JsonListener) {
            requestWithToken(TrueID.configInfo.configEndPoint.nfcrar, body, object: ResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    try {
                        listener.onJson(jsonObject)
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                        listener.onError(TrueError(-1, exp.toString()))
                    }
                }

                override fun onError(error: TrueError) {
                    listener.onError(error)
                }
            })
        }

        // Sends an empty body, so the request carries only the systemParams that requestWithToken
        // merges in. A reply counts as success only when result is 1 and data_fields is present
        // and not null; any other result code is passed on as the error code.
        fun requestOcr(listener: PersonListener) {
            var body = HashMap<String, Any>()
            requestWithToken(TrueID.configInfo.configEndPoint.ocr, body, object: ResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    try {
                        val result = jsonObject.getInt("result")
                        if (result == 1
                            && jsonObject.has("data_fields") && !jsonObject.isNull("data_fields")) {
                            val cardField = jsonObject.getJSONObject("data_fields")
                            val idNumber = getStringValue(cardField, "id_number")
                            val gender = getStringValue(cardField, "gender")
                            // Dates are normalized as they are read, and the expiry step below
                            // checks the normalized issue date for a length of 10.
                            val dateOfBirth = normalizeDate(getStringValue(cardField, "dob"))
                            val name = getStringValue(cardField, "name")
                            val address = getStringValue(cardField, "id_address")
                            val issuedDate = normalizeDate(getStringValue(cardField, "given_date"))
                            val issuedPlace = getStringValue(cardField, "given_place")
                            val origin = getStringValue(cardField, "id_origin")
                            val dueDate = normalizeDate(getStringValue(cardField, "due_date"))

                            // no due date: expiry is the issue date moved 15 years on
                            var expDate = ""
                            // Worked case: with no due date and issuedDate "12/03/2015",
                            // substring(6) gives 2015, and every occurrence of "2015" is replaced
                            // by "2030", giving "12/03/2030". An issue date of any other length
                            // leaves expDate equal to the empty dueDate.
                            if (dueDate.length == 0 && issuedDate.length > 0 && issuedDate.length == 10) {
                                val issuedYear = issuedDate.substring(6).toInt()
                                expDate = (issuedDate + "").replace(issuedYear.toString(), (issuedYear + 15).toString())
                                expDate = normalizeDate(expDate)
                            } else {
                                expDate = dueDate
                            }

                            val originWard = getResultValue(cardField, "id_origin_ward")
                            val originDistrict = getResultValue(cardField, "id_origin_district")
                            val originProvince = getResultValue(cardField, "id_origin_province")

                            val addrProvince = getResultValue(cardField, "id_address_province")
                            val addrDistrict = getResultValue(cardField, "id_address_district")
                            val addrWard = getResultValue(cardField, "id_address_ward")

                            // idType and cardHolder come from SessionState, not from the reply; a
                            // null cardHolder becomes an empty string.
                            val person = Person(idNumber, SessionState.idType, gender, dateOfBirth,
                                name, address, issuedDate, issuedPlace, origin, expDate,
                                originWard, originDistrict, originProvince, addrProvince, addrDistrict, addrWard, SessionState.cardHolder ?: "")

                            listener.onSuccess(person)
                        } else {
                            listener.onError(TrueError(result))
                        }
                    } catch (exp: Exception) {
                        // A missing result field, a non-numeric year or any other parse failure
                        // ends here and is reported as -4, whatever the cause.
                        exp.printStackTrace()
                        listener.onError(TrueError(-4, "Scan FrontOCR failed!"))
                    }
                }

                override fun onError(error: TrueError) {
                    listener.onError(error)
                }
            })
        }

        // Resolves a token first and only then sends the request; a failure in either step ends at
        // the caller's onError.
        fun requestWithToken(url: String, body: Map<String, Any?>, listener: ResponseListener) {
            // responseWrapper is the shared last step for both modes: it builds the headers,
            // merges systemParams into the body and sends the request to url with the caller's
            // listener.
            val responseWrapper = object : TokenListener {
                override fun onError(error: TrueError) {
                    listener.onError(error)
                }

                override fun onToken(token: String) {
                    val sdk = Helpers2.SdkHelper

                    var headers = mapOf(
                        "Content-Type" to "application/json",
                        "Authorization" to String.format("Bearer %s", token),
                        "User-Agent" to sdk.getUserAgent(),
                        "ClientID" to TrueID.configInfo.appId)

                    // Without an access-token endpoint the Authorization header is left out, so
                    // the token passed in only matters in bearer mode.
                    if (TrueID.configInfo.configEndPoint.accesstoken.isEmpty()) {
                        headers = mapOf(
                            "Content-Type" to "application/json",
                            "User-Agent" to sdk.getUserAgent(),
                            "ClientID" to TrueID.configInfo.appId)
                    }
                    // Adding maps with + lets configHeader keys replace defaults of the same name;
                    // for example, a configured Content-Type overrides application/json.
                    if (TrueID.configHeader.length() > 0) {
                        val iterator = TrueID.configHeader.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            val value = TrueID.configHeader.getString(key)
                            val param = mapOf(key to value)
                            headers = headers + param
                        }
                    }

                    // systemParams is put in last, so on a shared key its value wins over the
                    // caller's body value.
                    val newBody = HashMap<String, Any?>()
                    newBody.putAll(body)
                    newBody.putAll(helper.systemParams)

                    networkClient.postJson(url, headers, newBody, listener)
                }
            }

            // The headers built in this branch are used only for createRequest; the final request
            // gets its own set from responseWrapper.
            if (TrueID.configInfo.configEndPoint.accesstoken.isEmpty()) {
                val sdk = Helpers2.SdkHelper
                var headers = mapOf(
                    "Content-Type" to "application/json",
                    "User-Agent" to sdk.getUserAgent(),
                    "ClientID" to TrueID.configInfo.appId)

                if (TrueID.configHeader.length() > 0) {
                    val iterator = TrueID.configHeader.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = TrueID.configHeader.optString(key)
                        val param = mapOf(key to value)
                        headers = headers + param
                    }
                }

                // An existing request_id means no new request is created, and an empty token is
                // passed on.
                if (systemParams.containsKey("request_id")) {
                    responseWrapper.onToken("")
                } else {
                    //create new request.
                    createRequest(headers, object : TokenListener {
                        override fun onToken(token: String) {
                            systemParams = systemParams + ("request_id" to token)
                            responseWrapper.onToken(token)
                        }

                        override fun onError(error: TrueError) {
                            listener.onError(error)
                        }
                    })
                }
            } else {
                getAccessToken(object: TokenListener {
                    override fun onToken(token: String) {
                        responseWrapper.onToken(token)
                    }

                    override fun onError(error: TrueError) {
                        listener.onError(error)
                    }
                })
            }
        }

        // Posts a copy of systemParams to the create-request endpoint. When result is 1,
        // request_id from the reply is reported as the token; any other result becomes a TrueError
        // with that code.
        fun createRequest(headers: Map<String, String>, listener: TokenListener) {
            val param = HashMap<String, String>()
            param.putAll(systemParams)

            val url = TrueID.configInfo.configEndPoint.createrequest
            networkClient.postJson(url, headers, param, object: ResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    try {
                        val result = jsonObject.getInt("result")
                        if (result == 1) {
                            val requestId = jsonObject.getString("request_id")
                            listener.onToken(requestId)
                        } else {
                            listener.onError(TrueError(result))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener.onError(TrueError(-1, e.toString()))
                    }
                }

                override fun onError(error: TrueError) {
                    listener.onError(error)
                }
            })
        }

        // Looks in memory first, then in preferences, and calls the token endpoint only when
        // neither holds a non-empty access token; a non-empty cached token is passed on with no
        // network call.
        fun getAccessToken(listener: TokenListener){
            var token = AccessToken.currentToken
            if (token == null) {
                // With nothing stored, the default is an empty JSON object, which parseJson skips,
                // so accessToken stays empty and the fetch below runs.
                val json = Helpers2.getPrefs().getString("ACCESS_TOKEN", "{}") as String
                token = AccessToken(json)
                AccessToken.currentToken = token
            }
            if (token.accessToken.isEmpty()) {
                val sdk = Helpers2.SdkHelper
                var headers = mapOf(
                    "Content-Type" to "application/json",
                    "Accept" to "application/json",
                    "User-Agent" to sdk.getUserAgent())

                if (TrueID.configHeader.length() > 0) {
                    val iterator = TrueID.configHeader.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = TrueID.configHeader.optString(key)
                        val param = mapOf(key to value)
                        headers = headers + param
                    }
                }

                // Client-credentials grant using the configured app id and secret.
                val body = mapOf(
                    "client_id" to TrueID.configInfo.appId,
                    "client_secret" to TrueID.configInfo.appSecret,
                    "grant_type" to "client_credentials"
                )
                val url = TrueID.configInfo.configEndPoint.accesstoken
                networkClient.postJson(url, headers, body, object: ResponseListener{
                    override fun onSuccess(jsonObject: JSONObject) {
                        try {
                            val token = AccessToken(jsonObject)
                            if (token.accessToken.isEmpty()) {
                                listener.onError(TrueError(-1, "Request token failed"))
                                return
                            }
                            AccessToken.currentToken = token

                            //save into cache.
                            val jsonToken = "{\"access_token\": \"" + token.accessToken + "\",\"refresh_token\":\"" + token.refreshToken + "\",\"expires_at\":\"" + token.expiresAt + "\"}"
                            val editor = Helpers2.getPrefs().edit()
                            editor.putString("ACCESS_TOKEN", jsonToken)
                            editor.apply()
                            editor.commit()

                            listener.onToken(token.accessToken)
                        }catch (exp: Exception){
                            exp.printStackTrace()
                            listener.onError(TrueError(-1, exp.message ?: exp.toString()))
                        }
                    }

                    override fun onError(error: TrueError) {
                        listener.onError(error)
                    }
                })
            } else {
                listener.onToken(token.accessToken)
            }
        }
    }

    /**
     * Holds one token. A parse failure leaves the defaults, an empty token and expiresAt of 0, and
     * getAccessToken treats an empty token as having no token.
     */
    class AccessToken {
        var expiresAt = 0L
        var accessToken = ""
        var refreshToken = ""

        companion object {
            /**
             * Process-wide cache shared by all getAccessToken calls; it is null until first loaded
             * from preferences or fetched.
             */
            internal var currentToken: AccessToken? = null
        }

        constructor(rawString: String) {
            try {
                parseJson(JSONObject(rawString))
            }catch (exp: Exception){
                exp.printStackTrace()
            }
        }
        constructor(json: JSONObject){
            parseJson(json)
        }

        fun parseJson(json: JSONObject) {
            try {
                // An empty object, such as the preferences default, leaves all fields at their
                // defaults.
                if (json.length() == 0) return

                // Fields are assigned in order, so if refresh_token is missing, the exception is
                // caught after accessToken has already been set.
                accessToken = json.getString("access_token")
                refreshToken = json.getString("refresh_token")
                // values up to 10000000 are seconds, larger ones milliseconds
                if (json.has("expires_in")) {
                    val expiresIn = json.getLong("expires_in")
                    // Example: expires_in 3600 is at most 10000000, so it counts as seconds, and
                    // expiresAt becomes now plus 3600000 ms.
                    expiresAt = Date().time + if (expiresIn > 10000000L) expiresIn else expiresIn * 1000
                } else if (json.has("expires_at")) {
                    val value = json.getLong("expires_at")
                    // expires_at is an absolute time, so no current time is added; only the unit
                    // is scaled.
                    expiresAt = (if (value > 10000000L) value else value * 1000)
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
    }

    /**
     * Must be assigned before any request or getRequestId call, because reading a lateinit
     * property earlier throws.
     */
    lateinit var systemParams: Map<String, String>
    /**
     * Created when the object is first accessed, so TrueID.configInfo.domain must already be set
     * at that moment.
     */
    var networkClient = NetworkClient(TrueID.configInfo.domain, JsonConverterFactory())

    interface TokenListener {
        fun onToken(token: String)
        fun onError(error: TrueError)
    }

    interface PersonListener {
        fun onSuccess(person: Person)
        fun onError(error: TrueError)
    }

    interface JsonListener {
        fun onJson(json: JSONObject)
        fun onError(error: TrueError)
    }
}
