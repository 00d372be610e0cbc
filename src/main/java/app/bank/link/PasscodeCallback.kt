/*
 * Answers the passcode dialog: closing it finishes the fragment's activity, and an entered
 * passcode goes to the view model's repository, cast to AuthOperation, together with
 * createPasscodeLiveData, only when i_2.w0 returns true for the view model's context and 6.
 */
package app.bank.link

import app.dialog.Acceptor
import app.dialog.PassCodeListener
import io.sentry.hints.i_2

   class PasscodeCallback(private val owner : LinkBankListFragment): Acceptor, PassCodeListener{
       override fun onClose() {
           owner.requireActivity().finish()
       }

       override fun onPasscodeEntered(passcode: String) {
           owner.log("call api create passcode")
           val viewModel = owner.linkBankViewModel
           if (i_2.w0(viewModel.activity, 6)) {
               viewModel.authOperation.createPasscode(viewModel.errorLiveData, passcode)
           }
       }

   }
