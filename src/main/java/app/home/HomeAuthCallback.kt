/*
 * Runs face authentication before a home page action and, on success, continues to that action.
 * launchWalletSdk passes the user's ids, session token and user agent to
 * MultiCallback(28).startFaceAuth. It also passes a new HomeAuthCallback with the same action, so
 * the outcome returns to onAuthenResult.
 */
package app.home

import android.widget.Toast
import app.cache.AuthCallback
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.PartnerType
import listener.WalletLinkListener
import app.flow.MultiCallback
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.home.OtherServiceModel

class HomeAuthCallback(
    private val fragment: HomePageFragment,
    private val actionName: String,
    private val otherService: OtherServiceModel?
) : AuthCallback, WalletLinkListener {

    override fun launchWalletSdk() {
        MultiCallback(28).startFaceAuth(
            fragment.requireActivity(),
            SdkState.userProfile.profileModel.userId,
            SdkState.userProfile.profileModel.walletId,
            SdkState.clientName,
            SdkState.userSessionToken,
            SdkState.cachedUserAgent,
            when (SdkState.clientName) {
                // One partner type gets name and code, e.g. brandName "Shop" and brandCode "S1"
                // give "Shop (S1)". Another gets brandName alone, and any other client gets
                // brandCode.
                PartnerType.BELLANO.value -> "${FeatureFlags.partnerName} (${FeatureFlags.partnerFullName})"
                PartnerType.MOVIPAY.value -> FeatureFlags.partnerName
                else -> FeatureFlags.partnerFullName
            },
            HomeAuthCallback(fragment, actionName, otherService)
        )
    }

    override fun onAuthenResult(result: AuthenResult, imagePath: String?, uuid: String) {
        // Only result code 1 counts as success: it sets faceAuth on the shared profile before
        // navigating. Any other code shows the auth_error toast and stays on the page.
        if (result.code == 1) {
            SdkState.userProfile.profileModel.faceAuth = true
            fragment.navigateToService(actionName, otherService)
        } else {
            Toast.makeText(fragment.context, fragment.context?.getString(R.string.quick_link_authentication_error_message), Toast.LENGTH_SHORT).show()
        }
    }
}
