/*
 * Starts a face biometric step chosen by the isMoveEnroll intent flag. When the flag is true, it
 * hands the person data from the intent to FaceEnrollHelper for enrollment. Otherwise it runs
 * AuthenHelper face authentication with the user, wallet, tenant and session values already held
 * in SdkState. initViews reads every extra into the fields before either helper is called.
 * personId feeds both paths: as personId for enrollment and as idToken for authentication.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import app.base.BaseFlowActivity
import app.base.HexByteFormatter
import callback.AuthenCallback
import app.cache.AuthenHelper
import app.cache.FaceEnrollHelper
import app.cache.FeatureFlags
import app.cache.SdkState
import enroll.EnrollCallback
import enums.PartnerType
import org.json.JSONObject
import vn.bellano.gpaysdkmodule.R
import java.security.MessageDigest

class AuthenVJActivity : BaseFlowActivity() {

    /**
     * Each string field defaults to empty when its extra is absent, so the helpers always receive
     * non-null values.
     */
    var personId = ""
    var idNumber = ""
    var eKYCRequestId = ""
    var moveEnroll = false
    var dob = ""

    companion object {
        /**
         * Returns the MD5 digest of the UTF-8 bytes of input, with each of the 16 digest bytes
         * turned to text by HexByteFormatter.FORMATTER and joined with no separator.
         */
        fun md5Hash(input: String): String {
            val messageDigest = MessageDigest.getInstance("MD5")
            val digestBytes = messageDigest.digest(
                input.toByteArray(
                    Charsets.UTF_8
                )
            )
            return digestBytes.joinToString(
                separator = "",
                transform = HexByteFormatter.FORMATTER
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.authen_vj_activity

    override fun initViews() {
        personId = intent.getStringExtra("personId") ?: ""
        idNumber = intent.getStringExtra("idNumber") ?: ""
        eKYCRequestId = intent.getStringExtra("eKYCRequestId") ?: ""
        moveEnroll = intent.getBooleanExtra("isMoveEnroll", false)
        dob = intent.getStringExtra("dob") ?: ""

        // The flag defaults to false, so an intent without isMoveEnroll always takes the
        // authentication branch.
        if (moveEnroll) {
            logFlow("startFaceEnroll VJ:" + "{personId: $personId idNumber: $idNumber eKYCRequestId: $eKYCRequestId dob: $dob}")
            val faceEnrollHelper = FaceEnrollHelper()
            faceEnrollHelper.startFaceEnroll(
                activity = this,
                firstFeatureId = "",
                token = SdkState.cachedUserAgent,
                personId = personId,
                idNumber = idNumber,
                eKYCRequestId = eKYCRequestId,
                dob = dob,
                callback = EnrollCallback()
            )
        } else {
            logFlow("startFaceAuthen VJ:" + "{userId: ${SdkState.userProfile.profileModel.userId} walletId: ${SdkState.userProfile.profileModel.walletId} xTenant: ${SdkState.clientName} requestIDGlobal: ${SdkState.userSessionToken}}")
            val authenHelper = AuthenHelper()
            authenHelper.headers = JSONObject()
            // appCheckId depends on the tenant. BELLANO gets both names as "partnerName
            // (partnerFullName)", MOVIPAY gets only partnerName, and any other tenant gets only
            // partnerFullName. Both branches pass SdkState.cachedUserAgent as the token.
            authenHelper.startFaceAuthen(
                activity = this,
                userId = SdkState.userProfile.profileModel.userId,
                walletId = SdkState.userProfile.profileModel.walletId,
                xTenant = SdkState.clientName,
                requestId = SdkState.userSessionToken,
                appCheckId = if (SdkState.clientName == PartnerType.BELLANO.value) "${FeatureFlags.partnerName} (${FeatureFlags.partnerFullName})"
                else if (SdkState.clientName == PartnerType.MOVIPAY.value) FeatureFlags.partnerName
                else FeatureFlags.partnerFullName,
                token = SdkState.cachedUserAgent,
                idToken = personId,
                callback = AuthenCallback(this, 27)
            )
        }
    }

    override fun observeLiveData() {
    }
}
