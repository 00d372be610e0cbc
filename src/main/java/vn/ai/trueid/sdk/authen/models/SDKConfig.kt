/*
 * Holds the settings for one SDK session as an immutable value: service endpoints, the app
 * credentials for getting an access token, retry and liveness limits, UI colors, flow flags, extra
 * request headers and the SDK key. The primary constructor can set every field, and each secondary
 * constructor fills in the fields it leaves out, then delegates to the primary. A different
 * configuration is built with a new instance or with the generated copy.
 */
package vn.ai.trueid.sdk.authen.models

import org.json.JSONObject

/**
 * Being a data class, equals, hashCode, toString, copy and componentN cover all nineteen
 * constructor properties in declaration order, including the JSONObject header.
 */
data class SDKConfig(
    /**
     * Domain of SDK Mobile, useFormat: https://domain.example (default: https://)
     */
    val domain: String = "https://",

    /**
     * Domain of Verify iden (default: empty)
     */
    val authenEndPoint: String = "",

    /**
     * Domain of generate access token (default: empty)
     */
    val accesstokenEndPoint: String = "",

    /**
     * App ID use for generate Access token (default: empty)
     */
    val appId: String = "",

    /**
     * App Secret use for generate Access token (default: empty)
     */
    val appSecret: String = "",

    /**
     * Max retry if error occur (default: 03 times)
     */
    val maxRetry: Int = 3,

    /**
     * Color during scanning mode (default: #1780DE)
     */
    val primaryColor: String = "#1780DE",

    /**
     * Border color during the scan, useFormat: #00ff00 or #0f0 (default: #1780DE)
     */
    val secondaryColor: String = "#1780DE",

    /**
     * Color text error (default: #FF0000)
     */
    val errorColor: String = "#FF0000",

    /**
     * Color icon close (default: #000000)
     */
    val closeColor: String = "#000000",

    /**
     * Color text (default: #000000)
     */
    val textColor: String = "#000000",

    /**
     * Color text button (default: #000000)
     */
    val textButtonColor: String = "#000000",

    /**
     * Background color (default: #FFFFFF)
     */
    val backgroundColor: String = "#FFFFFF",

    /**
     * Timeout of call API liveness (default: 90)
     */
    val livenessTimeOut: Int = 90,

    /**
     * Liveness action detect by server (default: true)
     */
    val isLivenessConfirmed: Boolean = true,

    /**
     * Process OCR and face verification immediately after approving it. (default: false)
     */
    val isAutoProcess: Boolean = false,

    /**
     * Show icon close and allow close with back key. (default: true)
     */
    val isCancelable: Boolean = true,

    /**
     * Header of calling api OCR and Face verification eKyC. (default: JSONObject())
     */
    val configHeader: JSONObject = JSONObject(),

    /**
     * SDK key (default: empty)
     */
    val sdkKey: String = ""
) {
    /**
     * Passes seventeen positional arguments, so it can only bind to the primary constructor, and
     * configHeader and sdkKey take their defaults of an empty JSONObject and "". The colors, the
     * 90 liveness timeout and the flags are repeated here as literals, so changing a primary
     * default does not change them.
     */
    constructor(
        domain: String,
        authenEndPoint: String = "",
        accesstokenEndPoint: String = "",
        appId: String = "",
        appSecret: String = ""
    ) : this(
        domain, authenEndPoint, accesstokenEndPoint, appId, appSecret, 3, "#1780DE", "#1780DE", "#FF0000",
        "#000000", "#000000", "#000000", "#FFFFFF", 90, true, false, true
    )

    /**
     * The required maxRetry comes after four defaulted parameters, so a caller that skips those
     * must pass maxRetry by name. The values it forwards match the primary defaults except for
     * maxRetry.
     */
    constructor(
        domain: String,
        authenEndPoint: String = "",
        accesstokenEndPoint: String = "",
        appId: String = "",
        appSecret: String = "",
        maxRetry: Int
    ) : this(
        domain, authenEndPoint, accesstokenEndPoint, appId, appSecret, maxRetry, "#1780DE", "#1780DE", "#FF0000",
        "#000000", "#000000", "#000000", "#FFFFFF", 90, true, false, true
    )

    /**
     * Forwards eighteen arguments, so only sdkKey takes the primary default and is always "".
     */
    constructor(
        domain: String,
        authenEndPoint: String = "",
        accesstokenEndPoint: String = "",
        appId: String = "",
        appSecret: String = "",
        maxRetry: Int,
        configHeader: JSONObject = JSONObject()
    ) : this(
        domain, authenEndPoint, accesstokenEndPoint, appId, appSecret, maxRetry, "#1780DE", "#1780DE", "#FF0000",
        "#000000", "#000000", "#000000", "#FFFFFF", 90, true, false, true, configHeader
    )

    /**
     * With a custom primaryColor, for example, the result still has livenessTimeOut 90,
     * isLivenessConfirmed true, isAutoProcess false, isCancelable true and sdkKey "". Only the
     * primary constructor or copy can change those fields.
     */
    constructor(
        domain: String,
        authenEndPoint: String = "",
        accesstokenEndPoint: String = "",
        appId: String = "",
        appSecret: String = "",
        maxRetry: Int,
        primaryColor: String = "#1780DE",
        secondaryColor: String = "#1780DE",
        errorColor: String = "#FF0000",
        closeColor: String = "#000000",
        textColor: String = "#000000",
        textButtonColor: String = "#000000",
        backgroundColor: String = "#FFFFFF",
        configHeader: JSONObject = JSONObject()
    ) : this(
        domain, authenEndPoint, accesstokenEndPoint, appId, appSecret, maxRetry, primaryColor, secondaryColor,
        errorColor, closeColor, textColor, textButtonColor, backgroundColor, 90, true, false, true, configHeader
    )
}
