/*
 * The callback of a passcode dialog opened by a screen, kind naming the screen: 5 the card-link
 * screen's create-passcode dialog, whose entered passcode is sent to be created, with the result
 * (true on success) going to the screen's requestLinkNapasResult. The dialog's close and back
 * events need nothing from the screen.
 */
package app.listener

import app.bank.link.LinkBankNapasFragment
import app.dialog.ConfirmPayBinding
import auth.AuthOperation
import io.sentry.hints.i_2

class DialogCloseHandler(private val target: Any?, private val kind: Int) : ConfirmPayBinding {
    override fun onEvent(value: String) {
        if (value == "CLOSE_DIALOG" || value == "BACK_DIALOG") return
        when (kind) {
            5 -> {
                val fragment = target as LinkBankNapasFragment
                fragment.log("call api create passcode")
                val viewModel = fragment.linkBankNapasViewModel
                if (i_2.w0(viewModel.activity, 6)) {
                    fragment.setLoading(true)
                    AuthOperation(fragment, 17).createPasscode(viewModel.requestLinkNapasResult, value)
                }
            }
        }
    }
}
