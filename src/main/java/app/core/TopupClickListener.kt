/*
 * Handles clicks on TopupFragment controls, with the kind picking the action. Kinds 0 and 1 hide
 * the soft keyboard, 2 opens MyQrFragment, 3 loads data when no balance is held, and 4 asks the
 * CASHIN fee, whose answer opens the confirm screen, or shows the balance error. 5 goes back, and
 * any other kind clears the entered amount and refreshes the confirm button.
 */
package app.core

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.payment.confirm.MyQrFragment
import io.sentry.hints.i_2

class TopupClickListener(
    val owner: TopupFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val context = owner.requireContext()
                val activity = owner.requireActivity()
                val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
                // With no focused view there is no window token, so the keyboard is left as it is.
                if (activity.currentFocus != null) {
                    val windowToken = activity.currentFocus!!.windowToken
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                    inputMethodManager.hideSoftInputFromInputMethod(activity.currentFocus!!.windowToken, 0)
                }
            }
            1 -> {
                val context = owner.requireContext()
                val activity = owner.requireActivity()
                val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
                if (activity.currentFocus != null) {
                    val windowToken = activity.currentFocus!!.windowToken
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                    inputMethodManager.hideSoftInputFromInputMethod(activity.currentFocus!!.windowToken, 0)
                }
            }
            2 -> {
                owner.log("--> onPress image QR start open myQR")
                val myQrFragment = MyQrFragment()
                val supportFragmentManager = owner.requireActivity().supportFragmentManager
                // Builds a MyQrFragment and hands it, the container id and the name
                // "topupQRFragment" to a transaction on the activity's support fragment manager.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(2131362253, myQrFragment, null)
                transaction.addToBackStack("topupQRFragment")
                transaction.commit()
            }
            3 -> {
                // Only runs when the fragment holds no balance, and the fetched data is delivered
                // into resultLiveData.
                if (!owner.hasBalance) {
                    val viewModel = owner.topupViewModel
                    if (i_2.w0(viewModel.fragment, 6)) {
                        val data = viewModel.resultLiveData
                        viewModel.repository.getBalance(data, null)
                    }
                }
            }
            4 -> if (!owner.balanceUnavailable) {
                val viewModel = owner.topupViewModel
                val amount = owner.amount
                if (i_2.w0(viewModel.fragment, 6)) {
                    // The amount is passed as the raw string held by the fragment, and the fee is
                    // posted to dataLiveData.
                    viewModel.walletUseCase.getFee(amount, "CASHIN", viewModel.dataLiveData)
                }
            } else {
                owner.log("--> onPressButton topup show dialog balanceError")
                owner.showBalanceError()
            }
            5 -> owner.requireActivity().onBackPressed()
            else -> {
                // Clears the input text, owner.amount and the adapter's selection before
                // updateConfirmButton runs, so the button reflects the empty amount.
                val binding = owner.binding!!
                binding.imgLogo.visibility = View.INVISIBLE
                binding.subTitleLabel.visibility = View.INVISIBLE
                binding.balanceEdit.setText("")
                owner.amount = ""
                owner.amountAdapter.selectValue("")
                owner.updateConfirmButton()
            }
        }
    }
}
