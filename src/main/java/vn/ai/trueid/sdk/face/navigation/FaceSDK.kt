/*
 * Process-wide entry point of the face liveness SDK. configure stores an SDKConfig and marks the
 * SDK ready, which startFaceAuthen requires before it launches LivenessCameraXActivity and
 * remembers the caller's SDKCallback. The flow later reports through postResultCallback, which
 * completes that callback once per delivery window. Helpers build a Base64 nonce from random
 * bytes, a timestamp and an access token, sign strings with HMAC-SHA256 and report build info. All
 * state lives in this singleton's mutable fields.
 */
package vn.ai.trueid.sdk.face.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.widget.Toast

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import java.security.SecureRandom

import vn.ai.trueid.sdk.face.CameraSettings
import vn.ai.trueid.sdk.face.LivenessConfig
import vn.ai.trueid.sdk.face.present.domain.configs.SDKConfig
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult
import vn.ai.trueid.sdk.face.present.presentation.LivenessCameraXActivity
import vn.ai.trueid.sdk.face.present.presentation.utils.LocaleHelper

object FaceSDK {

    private var isStart = false

    /**
     * Set after a result is delivered so later results are dropped; startFaceAuthen clears it, and
     * so does a timer 1.5 s after each delivery.
     */
    private var isSendCallback = false

    /**
     * Only configure sets this to true, and startFaceAuthen refuses to launch while it is false.
     */
    private var isConfigInit = false

    /**
     * removeAction sets closeSDK, showError and showSuccess back to null.
     */
    var closeSDK: (() -> Unit)? = null
    var showError: ((String) -> Unit)? = null
    var showSuccess: (() -> Unit)? = null
    var timeoutSDK: (() -> Unit)? = null

    @JvmStatic
    fun info(context: Context): String {
        // The asset is checked only at the top level of the assets folder, and its size is read
        // only when it is listed there.
        if (listFilesInAssets(context, "bshield.dat")) {
            getFileSizeInAssets(context, "bshield.dat")
        } else {
            Log.e("vn.ai.trueid.sdk.face", "SDK-SHIELD NOT EXIT")
        }
        // This yields a pipe-separated key:value string, for example
        // BUILD:AND|DEBUGGABLE:true|SDK:1.2.1|API:1 for a debuggable app.
        val infoSDK = "BUILD:AND|DEBUGGABLE:${isDebuggable(context)}|SDK:1.2.1|API:1"
        Log.e("vn.ai.trueid.sdk.face","SDK INFO # ${infoSDK}")

        return infoSDK
    }

    @JvmStatic
    fun infoSDK(): String {
        return "1.2.1-24111811"
    }

    @JvmStatic
    fun configure(context: Context, obj: SDKConfig) {
        try {
            sdkConfig = obj
            isConfigInit = true
        } catch (ex: Exception) {
            ex.printStackTrace()
            isConfigInit = false
        } finally {

            if (sdkConfig != null) {

                Log.e("FaceSDK", "config INIT ${isConfigInit}")
            }
        }
    }

    fun getNonce(accessToken: String): String {
        // An empty or blank token yields an empty string. Any other token must have at least 52
        // characters, or substring throws.
        if ((accessToken.isEmpty()) || accessToken.isBlank()) {

            return ""
        }
        // Nonce layout: 4 random bytes, 8-byte little-endian timestamp, then the token prefix
        val rand = ByteArray(4)
        SecureRandom().nextBytes(rand)
        val bb = ByteBuffer.allocate(8).apply {
            order(ByteOrder.LITTLE_ENDIAN)
            // Multiplying milliseconds by 1,000,000 gives a nanosecond-scale value, which is
            // written in little-endian byte order.
            putLong(System.currentTimeMillis() * 1_000_000L)
        }

        // 13 * 4 = 52 characters, so an ASCII token adds 52 bytes. The total of 4 + 8 + 52 = 64
        // bytes encodes to 88 Base64 characters.
        val subData = accessToken.substring(0, 13 * 4).toByteArray(StandardCharsets.UTF_8)
        return Base64.encodeToString((rand + bb.array() + subData), Base64.NO_WRAP)
    }

    private fun getFileSizeInAssets(context: Context, fileName: String): Long {
        val assetManager = context.assets
        // open throws IOException for a missing file. use closes the stream even if available()
        // fails.
        val inputStream: InputStream = assetManager.open(fileName)
        val fileSize = inputStream.use { input ->
            input.available()
        }
        return fileSize.toLong()
    }

    private fun listFilesInAssets(context: Context, fileName: String): Boolean {
        val assetManager = context.assets
        try {
            // list("") returns names at the assets root only, so files in subfolders are never
            // matched.
            val assetFiles = assetManager.list("")
            if (assetFiles != null) {
                for (file in assetFiles) {
                    if (file == fileName) {
                       return true
                    }
                }
            }
        } catch (e: IOException) {
            Log.e("Assets", "Error listing files in assets folder", e)
        }
        return false
    }

    private fun isDebuggable(context: Context): Boolean {
        val appDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        return appDebug
    }

    /**
     * Both the key and the data are UTF-8 encoded. The 32-byte digest always encodes to 44 Base64
     * characters.
     */
    fun signData(data: String, signKey: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        val secretKey =
            SecretKeySpec(signKey.toByteArray(StandardCharsets.UTF_8), "HmacSHA256")
        mac.init(secretKey)

        // Compute the HMAC-SHA256 of the data bytes
        val hash = mac.doFinal(data.toByteArray(StandardCharsets.UTF_8))
        // Return the hash as Base64 without line wrapping
        return Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    @JvmStatic
    fun setLanguage(context: Context, language: String) {
        LocaleHelper.setLocale(context, language)
    }

    @JvmStatic
    fun startFaceAuthen(context: Context, callback: SDKCallback) {
        // This is called only for its logging, and its return value is ignored.
        info(context)
        if (!isConfigInit) {
            Toast.makeText(context, "SDK1.2.1 need be call configure first ", Toast.LENGTH_LONG).show()
            return
        }

        if (!isStart) {
            isStart = true
        } else {
            return
        }

        // Create an instance of the Handler
        val handler = Handler(Looper.getMainLooper())
        // The start flag is cleared on the main thread 1.5 seconds later, or once a result is
        // delivered.
        handler.postDelayed({ isStart = false }, 1500)

        val intent = Intent(context, LivenessCameraXActivity::class.java)
        context.startActivity(intent)
        // The callback is stored and the delivery flag reset each time a launch happens, so the
        // next posted result completes this callback.
        callbackResult = callback
        isSendCallback = false


    }

    internal fun postResultCallback(faceResult: FaceSDKResult) {
        // The first result after a start wins, and results arriving while the flag is set are
        // ignored.
        synchronized(this)  {
            if (!isSendCallback) {

                isSendCallback = true
                isStart = false
                callbackResult?.complete(faceResult)
            }
        }
        // Create an instance of the Handler
        val handler = Handler(Looper.getMainLooper())
        // This runs after every call, so a result arriving more than 1.5 s after a delivery
        // completes the callback again.
        handler.postDelayed({ isSendCallback = false }, 1500)
    }

    internal var livenessConfig: LivenessConfig? = null
    internal val cameraSetting: CameraSettings?
        get() = cameraSettings

    private var cameraSettings : CameraSettings? = null
    internal val config: SDKConfig
        get() = sdkConfig ?: SDKConfig()
    private var sdkConfig: SDKConfig? = null
    private var callbackResult: SDKCallback? = null

    /**
     * Detaches the UI hooks so the SDK no longer calls into them.
     */
    fun removeAction() {
        showSuccess = null
        closeSDK = null
        showError = null
    }

    /** The 1.5 s resets that follow a start and a delivered result, posted on their own (ActionTask kinds 9 and 8). */
    fun resetStart() { isStart = false }
    fun resetSendCallback() { isSendCallback = false }
}
