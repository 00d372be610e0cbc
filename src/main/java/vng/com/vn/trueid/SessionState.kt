/*
 * Holds the data of one verification session in a single process-wide object. Other code, such as
 * ResultParser, writes fields like idType and idTypeName. buildVerificationResult then copies the
 * current fields into a VerificationResult. Every field is a var on the object, so all callers
 * share one copy. reset through session must run before a new session starts, or images, tokens
 * and errors from the last session would appear in the next result.
 */
package vng.com.vn.trueid

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import org.jmrtd.lds.icao.MRZInfo
import vng.com.vn.trueid.models.NFCStatus
import vng.com.vn.trueid.models.NfcInfo
import vng.com.vn.trueid.models.Person
import vng.com.vn.trueid.models.RawImage
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.models.VerificationResult

object SessionState {
    /**
     * The one SessionActions instance; callers go through it to clear or snapshot the shared
     * fields.
     */
    val session = SessionActions()

    var apiResponse: Map<String, Any>? = null
    var verificationResult: VerificationResult? = null
    var mrzInfo: MRZInfo? = null
    var person: Person? = null
    var idTypeName: String = ""
    var idType: Int = 0
    var verified: Boolean = false
    var extraInfo: Map<String, Any>? = null
    var faceImage: Bitmap? = null
    var cardNumber: String? = null
    var cardHolder: String? = null
    var backImage: Bitmap? = null
    var signatureImage: Bitmap? = null
    var cardToken: String? = null
    var error: TrueError? = null
    var nfcInfo: NfcInfo? = null
    var frontImage: Bitmap? = null
    var zoomSessionId: String? = null
    var livenessStrategy: SelfieMode = SelfieMode.Active
    var livenessStatus: Boolean = false
    var qrEID: String? = null
    var qrRawData: String? = null
    var scannedEKYCBack: Person? = null

    var status = SessionStatus.None
    var nfcStatus = NFCStatus.IGNORED.state

    class SessionActions {
        /**
         * Sets every session field back to its starting value and removes the stored ACCESS_TOKEN
         * from both preferences and memory. It then rebuilds systemParams from scratch, which
         * drops any request_id added earlier, so the next token flow through RequestIdFetcher
         * fetches a new one.
         */
        fun reset() {
            faceImage = null
            cardNumber = null
            cardHolder = null
            backImage = null
            signatureImage = null
            cardToken = null
            error = null
            person = null
            setIdTypeName("")
            idType = 0
            status = SessionStatus.None
            verified = false
            extraInfo = null
            SessionState.verificationResult = null
            nfcInfo = null
            mrzInfo = null
            apiResponse = null
            livenessStatus = false
            frontImage = null
            qrEID = null
            qrRawData = null
            scannedEKYCBack = null
            zoomSessionId = null
            nfcStatus = NFCStatus.IGNORED.state

            val editor: SharedPreferences.Editor = Helpers2.getPrefs().edit()
            editor.remove("ACCESS_TOKEN")
            editor.apply()
            editor.commit()
            TrueIdApi.AccessToken.currentToken = null

            // Replacing the whole map, instead of merging into it, is what removes request_id and
            // any other keys added during the session.
            TrueIdApi.helper.systemParams = mapOf(
                "platform" to "android",
                "os_version" to Build.VERSION.SDK_INT.toString(),
                "device_id" to Helpers2.deviceId,
                "app_version" to Helpers2.AppVersion
            )

            Helpers2.logDebug("systemParams:", TrueIdApi.helper.systemParams)
        }

        /** BaseFragment's name for reset, used when the retry limit ends the session. */
        fun clear() = reset()

        fun getError(): TrueError? = error

        /**
         * The shared result is set to null first, so no earlier result remains if building the new
         * one throws. Each call builds a new object from the fields as they are now, then stores
         * it and returns it.
         */
        fun buildVerificationResult(): VerificationResult {
            SessionState.verificationResult = null
            val verificationResult = VerificationResult(
                idInfo = person,
                ekycResult = extraInfo,
                livenessCheck = verified,
                nfcInfo = nfcInfo,
                rawImage = RawImage(faceImage, backImage, signatureImage)
            )
            SessionState.verificationResult = verificationResult
            return verificationResult
        }

        fun setIdTypeName(name: String) {
            idTypeName = name
        }
    }
}
