/*
 * Handles the selfie upload response for SelfieActiveFragment. A result of 1 shows the SDK success
 * state, decodes the first captured face into SessionState.signatureImage and advances the flow
 * after 500 ms. Any other result, or a network error, shows an error in the SDK. Only when the
 * fragment's registerRetry returns true is the timeout cleared and the SDK closed; otherwise the
 * SDK stays open and the timeout stays armed.
 */
package vng.com.vn.trueid

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64

import org.json.JSONObject

import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult

import vng.com.vn.trueid.models.TrueError

class SelfieUploadCallback(
    private val faceSDKResult: FaceSDKResult,
    private val fragment: SelfieActiveFragment
) : TrueIdApi.JsonListener {
    override fun onError(error: TrueError) {
        // The network error message is shown no matter which error was passed in.
        FaceSDK.showError?.invoke(TrueError.NetworkError.message)
        if (fragment.registerRetry()) {
            fragment.removeTimeout()
            FaceSDK.closeSDK?.invoke()
        }
    }

    override fun onJson(jsonObject: JSONObject) {
        val result = jsonObject.getInt("result")
        if (result == 1) {
            FaceSDK.showSuccess?.invoke()
            val base64Image =
                faceSDKResult.getFirstFace().substring(faceSDKResult.getFirstFace().indexOf(",") + 1)
            val decodedString = Base64.decode(base64Image, Base64.DEFAULT)
            val bitmapFromBase64 =
                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            SessionState.signatureImage = bitmapFromBase64
            SessionState.livenessStatus = true

            // Posted on a separate main-looper handler, so the removeTimeout that follows, which
            // clears only the fragment's handler, does not cancel this step change.
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.viewModel.nextStep()
            }, 500)
            fragment.removeTimeout()
        } else {
            //Hiển thị thông báo cho người dùng ra 1 dialog
            FaceSDK.showError?.invoke(TrueError(64).message)
            if (fragment.registerRetry()) {
                fragment.removeTimeout()
                FaceSDK.closeSDK?.invoke()
            }
        }
    }

}
