/*
 * Handles clicks for LinkBankNapasFragment. Action 0 pops the activity's back stack; any other value
 * builds a link request from the fragment's card, name and account fields and enqueues it on the
 * card-manager API. It reads fragment.binding with `!!`, so it must only fire while the fragment's
 * view exists.
 */
package app.bank.link

import android.view.View
import repository.WalletRepository
import api.CardManagerApi
import event.BaseEvent
import io.sentry.hints.AppUtils
import app.network.callback.ResultCallback
import auth.AuthOperation
import viewmodel.anyData
import viewmodel.enqueueAny
import vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel

internal class LinkClickListener(
    private val fragment: LinkBankNapasFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.requireActivity().supportFragmentManager.popBackStack()
            else -> {
                fragment.log("onPress request link bank with bankId: " + fragment.bankId)
                val viewModel = fragment.linkBankNapasViewModel
                val requestId = AppUtils.buildRequestId()
                // Card input "9704 0000 1234" becomes "970400001234" because all spaces are
                // removed; the name loses every slash, and the account is only trimmed.
                val cardNumber = fragment.binding!!.noteEdit.text.toString().replace(" ", "")
                val nameValue = fragment.binding!!.nameEdit.text.toString().replace("/", "")
                val accountValue = fragment.binding!!.accountEdit.text.toString().trim()
                val request = LinkMerchantHostedRequestModel(
                    requestId,
                    cardNumber,
                    nameValue,
                    accountValue,
                    fragment.bankId,
                    DetailsRequestLinkBank(fragment.bankShortName)
                )
                // The request is built before the network check, but with no network it is never
                // sent and no loading state appears.
                if (AppUtils.isNetworkAvailable(viewModel.fragmentActivity, 6)) {
                    val listLinkBank = viewModel.linkBankLiveData
                    val repository = viewModel.repository as WalletRepository
                    (repository.eventHandler as BaseEvent).setBackgroundState(true)
                    (repository.cardManagerApi as CardManagerApi).linkMerchantHosted(request)
                        .enqueueAny(ResultCallback(AuthOperation(fragment, 0), listLinkBank.anyData(), 1))
                }
            }
        }
    }
}
