/*
 * The SDK's own face-authentication prompt of the flow router: shown over a profile
 * result when the action needs face authentication the user has not registered. Confirming starts
 * the face enrolment; closing goes on with the profile result as if no prompt had been shown.
 */
package app.flow3

import app.cache.BaseResponse
import app.dialog.CloseListener
import listener.WalletLinkListener

class FaceAuthPromptListener(private val owner: FlowFragment, private val resource: BaseResponse) : WalletLinkListener, CloseListener {
    override fun launchWalletSdk() = owner.openAuthenVj(true)

    override fun onClose() = owner.handleProfileResult(resource)
}
