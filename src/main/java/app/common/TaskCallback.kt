/*
 * The face-authentication notice's presenter on the home page's pay tab (kind 4): its confirm
 * starts the face authentication with the user's ids, and a successful answer marks the profile
 * and opens the QR scanner; any other answer shows the authentication error toast.
 */
package app.common

import android.widget.Toast
import app.cache.AuthCallback
import app.cache.SdkState
import app.flow.MultiCallback
import app.home.HomeTabsFragment
import listener.WalletLinkListener
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.bellano.gpaysdkmodule.R

class TaskCallback(private val fragment: HomeTabsFragment, private val kind: Int) : WalletLinkListener, AuthCallback {
    override fun launchWalletSdk() {
        val profile = SdkState.userProfile.profileModel
        MultiCallback(28).startFaceAuth(fragment.requireActivity(), profile.userId, profile.walletId, SdkState.clientName,
            SdkState.userSessionToken, SdkState.cachedUserAgent, SdkState.getDeviceId(fragment.requireContext()), this)
    }

    override fun onAuthenResult(result: AuthenResult, authValue: String?, errorMessage: String) {
        if (result.code == 1) {
            SdkState.userProfile.profileModel.faceAuth = true
            fragment.openQrCode()
        } else {
            Toast.makeText(fragment.context, fragment.context?.getString(R.string.quick_link_authentication_error_message), Toast.LENGTH_SHORT).show()
        }
    }
}
