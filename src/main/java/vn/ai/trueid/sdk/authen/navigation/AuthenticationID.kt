/*
 * Runs a face authentication flow on top of FaceSDK and AuthenClient. configure stores the host's
 * settings and passes its colors to FaceSDK, and startFaceAuthen checks those settings, arms a
 * timeout and opens FaceSDK's capture screen. Each capture with code 1 is sent to the server: a
 * server result of 1 ends the flow with success, and any other outcome shows an error and ends the
 * flow only after more than maxRetry attempts. Every ending cancels the timeout and posts an
 * AuthenResult to the stored listener after a short delay on a main-thread handler. Because all
 * state sits in this object's fields, configure must run first, and each new start replaces the
 * previous listener and images.
 */
package vn.ai.trueid.sdk.authen.navigation

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import org.json.JSONObject
import vn.ai.trueid.sdk.authen.R
import vn.ai.trueid.sdk.authen.models.AuthenInput
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.ai.trueid.sdk.authen.models.SDKConfig
import vn.ai.trueid.sdk.authen.networks.AuthenClient
import vn.ai.trueid.sdk.authen.networks.AuthenError
import vn.ai.trueid.sdk.authen.networks.Helpers
import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.navigation.SDKCallback
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult

object AuthenticationID {

    val TAG = "AuthenticationID"

    /**
     * The listener that receives the single final result. The last server response is kept as the
     * raw response for a capture ending with a non-1 code. The latest capture images are the
     * fallback when an ending's result carries none.
     */
    var callback: AuthenListener? = null
    var curJSONObject: JSONObject? = null
    var curImages: List<String>? = null

    private var sdkConfig: SDKConfig? = null

    /**
     * Fires FaceSDK's timeout hook unless an ending has removed it first.
     */
    private val runTimeOut = Runnable {
        Log.e(TAG, "setUpTimeOut FaceSDK.timeoutSDK")
        FaceSDK.timeoutSDK?.invoke()
    }
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Falls back to a default SDKConfig when configure was never called, so livenessTimeOut and
     * maxRetry still have values.
     */
    internal val SDKConfig: SDKConfig
        get() = sdkConfig ?: SDKConfig()

    /**
     * Reports FaceSDK's own code and message after 500 ms. Unlike closeWithMaxRetry, it does not
     * invoke FaceSDK.closeSDK.
     */
    private fun closeWithErrorCode(faceSDKResult: FaceSDKResult, responseRaw: String?) {
        removeTimeOut()
        handler.postDelayed({
            callback?.onComplete(
                AuthenResult(
                    code = faceSDKResult.code,
                    errorMessage = faceSDKResult.errorMessage,
                    authenResult = responseRaw ?: "",
                    rawImage = faceSDKResult.toFaceImages().ifEmpty { curImages ?: emptyList() }
                )
            )
        }, 500)
    }

    /**
     * Closes FaceSDK and reports the fixed code 305 after 500 ms.
     */
    private fun closeWithMaxRetry(responseRaw: String?, faceSDKResult: FaceSDKResult) {
        removeTimeOut()
        FaceSDK.closeSDK?.invoke()
        handler.postDelayed({
            callback?.onComplete(
                AuthenResult(
                    code = 305,
                    errorMessage = "MAX_RETRY",
                    authenResult = responseRaw ?: "",
                    rawImage = faceSDKResult.toFaceImages().ifEmpty { curImages ?: emptyList() }
                )
            )
        }, 500)
    }

    @JvmStatic
    fun setLanguage(context: Context, language: String) {
        FaceSDK.setLanguage(context, language)
    }

    @JvmStatic
    fun configure(activity: Activity, sdkConfig: SDKConfig) {
        this.sdkConfig = sdkConfig
        Helpers.init(activity)
        FaceSDK.configure(
            activity, vn.ai.trueid.sdk.face.present.domain.configs.SDKConfig(
                primaryColor = sdkConfig.primaryColor,
                secondaryColor = sdkConfig.secondaryColor,
                errorColor = sdkConfig.errorColor,
                textColor = sdkConfig.textColor,
                textButtonColor = sdkConfig.textButtonColor,
                backgroundColor = sdkConfig.backgroundColor,
                closeColor = sdkConfig.closeColor,
            )
        )
    }


    private fun setUpTimeOut(timeOutSeconds: Int) {
        // Adds one extra second to the timeout: 30 seconds gives a delay of 31000 ms.
        handler.postDelayed(runTimeOut, (timeOutSeconds * 1000L) + 1000L)
    }

    private fun removeTimeOut() {
        Log.e(TAG, "removeTimeOut -> FaceSDK")
        handler.removeCallbacksAndMessages(runTimeOut)
        // Passing null clears everything pending on this handler. That includes the timeout and
        // any delayed onComplete already queued.
        handler.removeCallbacksAndMessages(null)
    }

    private fun resetValue() {
        curImages = null
        callback = null
        curJSONObject = null
    }

    @JvmStatic
    fun startFaceAuthen(context: Context, input: AuthenInput, listener: AuthenListener) {
        var count = 0
        // With a missing or invalid config, only a dialog is shown and the listener is never
        // called.
        if (sdkConfig == null || !validConfig(sdkConfig!!)) {
            AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialog)).apply {
                setMessage(R.string.true_need_configure)
                setCancelable(true)
            }.show()
            return
        }

        resetValue()
        // The timeout is armed before capture starts, so it also covers the time spent on server
        // calls.
        setUpTimeOut(SDKConfig.livenessTimeOut)

        var faceAuthSDK = FaceSDK

        // Reset Access Token
        AuthenClient.AccessToken.cleanAccessToken()

        this.callback = listener
        faceAuthSDK.startFaceAuthen(context, object : SDKCallback {
            override fun complete(faceSDKResult: FaceSDKResult) {
                Helpers.errorLog("validConfig : faceSDKResult - ${faceSDKResult.toMap()}")

                // Counts every capture result, so with maxRetry 3 the fourth failed attempt ends
                // the flow.
                count++
                curImages = faceSDKResult.toFaceImages()

                if (faceSDKResult.code == 1) {
                    val faceImages = faceSDKResult.toFaceImages()
                    val params = mapOf(
                        "faceImages" to faceImages,
                        "transId" to input.transId,
                        "personId" to input.personId
                    )

                    AuthenClient.callFaceAuthen(params, object : AuthenClient.CompleteListener {
                        override fun fail(error: AuthenError) {
                            // Server error codes of 400 or above are shown as the generic network
                            // error message.
                            FaceSDK.showError?.invoke(if (error.code >= 400) AuthenError.networkError.message else error.message)
                            if (count > SDKConfig.maxRetry) {
                                closeWithMaxRetry(error.toString(), faceSDKResult)
                            }
                        }

                        override fun success(responseObject: JSONObject) {
                            try {
                                val result = responseObject.getInt("result")
                                if (result == 1) {
                                    val responseRaw = responseObject.toString()
                                    closeSuccess(responseRaw, faceSDKResult)
                                } else {
                                    // Maps a non-success server result to an AuthenError built
                                    // from result plus one, and shows its message.
                                    val error = AuthenError(result + 1)
                                    FaceSDK.showError?.invoke(error.message)
                                    if (count > SDKConfig.maxRetry) {
                                        closeWithMaxRetry(
                                            responseObject.toString(),
                                            faceSDKResult
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // If the response has no integer "result", nothing is shown and
                                // the flow stays open. The finally block still stores the
                                // response.
                                e.printStackTrace()
                            } finally {
                                curJSONObject = responseObject
                            }
                        }
                    })

                } else {
                    // Any non-1 capture code ends the flow at once. The raw response comes from
                    // the last server reply, or is empty.
                    closeWithErrorCode(faceSDKResult, curJSONObject?.toString() ?: "")
                }
            }
        })
    }

    /**
     * Shows FaceSDK's success state, then reports code 1 after 650 ms with this attempt's images
     * and no fallback.
     */
    private fun closeSuccess(responseRaw: String, faceSDKResult: FaceSDKResult) {
        removeTimeOut()
        FaceSDK.showSuccess?.invoke()
        handler.postDelayed({
            callback?.onComplete(
                AuthenResult(
                    code = 1,
                    errorMessage = "",
                    authenResult = responseRaw,
                    rawImage = faceSDKResult.toFaceImages()
                )
            )
        }, 650)
    }

    /**
     * Requires a non-blank appId, a valid domain URL, and a valid URL for domain and
     * authenEndPoint joined with no separator between them.
     */
    private fun validConfig(sdkConfig: SDKConfig): Boolean {
        if (sdkConfig.appId.isEmpty() || sdkConfig.appId.isBlank()) {
            Helpers.errorLog("validConfig : appId - ")
            return false
        } else if (sdkConfig.domain.isEmpty() || sdkConfig.domain.isBlank()
            || !sdkConfig.domain.isValidUrl()
        ) {
            Helpers.errorLog("validConfig : domain - ${sdkConfig.domain}")
            return false
        } else if ((sdkConfig.domain + sdkConfig.authenEndPoint).isEmpty()
            || (sdkConfig.domain + sdkConfig.authenEndPoint).isBlank()
            || !(sdkConfig.domain + sdkConfig.authenEndPoint).isValidUrl()
        ) {
            Helpers.errorLog("validConfig : authenEndPoint - ${sdkConfig.authenEndPoint}")
            return false
        }
        return true
    }

    fun String.isValidUrl(): Boolean {
        // Delegates to URLUtil.isValidUrl, which checks the scheme prefix of the string rather
        // than whether the host can be reached.
        return URLUtil.isValidUrl(this)
    }
}
