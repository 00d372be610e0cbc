/*
 * Handles updates for the owner fragment, picking the handling by action, and skips them once its
 * binding is null.
 */
package app.bank.link

import androidx.lifecycle.Observer
import vn.bellano.gpaysdkmodule.data.model.cardManager.DirectLinkBankResponseModel

class CardLinkObserver(
        val owner: LinkBankFragment, val action: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (action) {
            0 -> if (owner.binding != null && it != null) {
                val data = it as DirectLinkBankResponseModel
                // Saved on the owner first, then passed to the OTP dialog when the response asks
                // for one.
                owner.requestId = data.cardId

                if (data.isNeedOtp)
                    owner.showOtpDialog(owner.requestId, "")
                else
                    owner.showResult(true)

            }
            else -> if (owner.binding != null) {
                // Only true shows a result; false leaves the screen unchanged.
                if (it as Boolean)
                    owner.showResult(it)
            }
        }
    }

}
