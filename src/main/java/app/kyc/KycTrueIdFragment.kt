/*
 * The TrueID step of the KYC flow. It reads the request id and the eID choice from its arguments,
 * configures the TrueID SDK on the SDK's base URL with the client id and the steps of the chosen document
 * and starts it with the request id; the listener,
 * TaggedDispatcher(this, 4), hands the verification result with requestId and isEid on to the
 * result handling, which uploads it through viewModel.repository. showKycResult shows the KYC
 * result screen for a status.
 */
package app.kyc

import app.cache.FeatureFlags
import app.cache.SdkState
import app.dispatch5.TaggedDispatcher
import passcode.BaseBellaNoFragment
import viewmodel.KycViewModel
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vng.com.vn.trueid.TrueIdApi
import vng.com.vn.trueid.models.ConfigInfo
import vng.com.vn.trueid.navigation.TrueID

class KycTrueIdFragment : BaseBellaNoFragment() {

    val viewModel = KycViewModel()
    var requestId: String = ""
    var isEid: Boolean = true

    override fun setupViews() {
        arguments?.let {
            requestId = it.getString("requestId") ?: ""
            isEid = it.getBoolean("isEid", true)
        }
        viewModel.initialize(this, requireActivity())
        val baseUrl = FeatureFlags.baseUrl()
        // Both sides (the front tells the card's type), then the chip card's code: its QR for the eID choice, its
        // MRZ for the other; then the chip where the device reads NFC, the liveness selfie and the OCR form.
        val nfc = if (requireContext().packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_NFC)) ",\"SCANNFC\"" else ""
        val steps = "[\"FRONT\",\"BACK\",\"${if (isEid) "SCANQR" else "SCANMRZ"}\"$nfc,\"SELFIE\",\"EDITOCR\"]"
        TrueID.configure(requireActivity(), ConfigInfo(baseUrl, "/ekyc/v1.2", baseUrl, "/v1/oauth", SdkState.appName, ""),
            org.json.JSONObject().put("stepVerification", steps).toString())
        log("True ID start request_id $requestId & isEid: $isEid")
        TrueID.start(requireActivity(), TaggedDispatcher(this, 4))
        // After start, which resets the session's parameters: every request carries the host's request id.
        if (requestId.isNotEmpty() && TrueID.isInitListener) TrueIdApi.helper.systemParams = TrueIdApi.helper.systemParams + mapOf("request_id" to requestId)
    }

    fun showKycResult(status: String) {
        (requireActivity() as KycActivity).showResult(status, "", true, true, false)
    }

    override fun releaseResources() {
    }

    override fun refreshData() {
    }
}
