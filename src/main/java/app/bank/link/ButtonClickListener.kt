/*
 * Handles clicks for LinkBankFragment, with kind choosing the action. Kind 0 hides the soft
 * keyboard, kind 1 builds an HDBank link request from the form and sends it, and any other value
 * calls R on the activity's fragment manager. It reads the fragment's binding with !!, so it
 * assumes the view still exists.
 */
package app.bank.link

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.cache.DispatchHolder
import app.http.logging.ServiceLocator
import app.network.callback.BankLinkCallback
import viewmodel.anyData
import viewmodel.enqueueAny
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.cardManager.HDBankLinkBankRequestModel

class ButtonClickListener(val owner: LinkBankFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                // The keyboard is hidden only when some view has focus, because that view's window
                // token is needed; the !! below relies on this check.
                if (owner.requireActivity().currentFocus != null) {
                    val context = owner.requireContext()
                    val currentView = owner.requireActivity().currentFocus!!
                    val imm = context.getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(currentView.windowToken, 0)
                }
            }
            1 -> {
                owner.log("onPress button link bank")
                // The expiry text is sent only while bankLinkView is visible, with slashes
                // removed, e.g. "ab/cd" becomes "abcd". Otherwise the request carries null.
                val completeTransactionId: String? = if (owner.binding!!.linkBankView.visibility == View.VISIBLE) {
                    owner.binding!!.edBankAccount.text.toString().replace("/", "")
                } else {
                    null
                }
                val viewModel = owner.linkBankViewModel
                // Spaces are stripped from the note text, e.g. "1234 5678" becomes "12345678",
                // while the account and name texts are sent as typed.
                val request = HDBankLinkBankRequestModel(
                    owner.binding!!.edNote.text.toString().replace(" ", ""),
                    owner.binding!!.edAmount.text.toString(),
                    owner.binding!!.edUserName.text.toString(),
                    owner.bank.bankId,
                    owner.bank.bankShortName,
                    completeTransactionId
                )
                // The request is sent only when i_2.w0 accepts the view model's throttle.
                // Otherwise the click does nothing beyond the log line above.
                if (i_2.w0(viewModel.activity, 6)) {
                    // sends the HDBank link request; the result is posted to requestLinkHDBank
                    val requestLinkHDBank = viewModel.transferLiveData.anyData<Any?>()
                    val repository = DispatchHolder(owner, 0)
                    // Loading is switched on before the call is queued. enqueue returns at once,
                    // and LinkBankCallback receives the outcome later.
                    owner.setBackgroundState(true)
                    ServiceLocator.getLinkBankService().linkBankV2(request).enqueueAny(BankLinkCallback(repository, requestLinkHDBank, 1))
                }

            }
            else -> {
                owner.requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

}
