/*
 * The TrueID step of the KYC flow. It reads the request id and the eID choice from its arguments,
 * configures the TrueID SDK on the SDK's base URL with the client id and starts it; the listener,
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
        TrueID.configure(requireActivity(), ConfigInfo(baseUrl, "/ekyc/v1.2", baseUrl, "/v1/oauth", SdkState.appName, ""))
        log("True ID start request_id $requestId & isEid: $isEid")
        TrueID.start(requireActivity(), TaggedDispatcher(this, 4))
    }

    fun showKycResult(status: String) {
        (requireActivity() as KycActivity).showResult(status, "", true, true, false)
    }

    override fun releaseResources() {
    }

    override fun refreshData() {
    }
}
