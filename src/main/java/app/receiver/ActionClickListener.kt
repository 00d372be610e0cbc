/*
 * Handles clicks for controls on TransferAmountFragment, and the action code passed to the
 * constructor picks what a click does. Codes 0 and 1 hide the soft keyboard, 2 navigates back, and
 * 3 clears the entered amount. Any other code acts as the transfer button: it either shows the
 * balance error when the owner has flagged one, or requests the transfer fee. The
 * fee result is posted into the view model's dataLiveData.
 */
package app.receiver

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import vn.bellano.gpaysdkmodule.R
import io.sentry.hints.i_2

class ActionClickListener(
    private val owner: TransferAmountFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val inputMethodManager = owner.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val activity: Activity = owner.requireActivity()
                // With no focused view, there is no window token to use, so nothing is hidden;
                // codes 0 and 1 behave the same.
                if (activity.currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                        activity.currentFocus!!.windowToken, 0
                    )
                    inputMethodManager.hideSoftInputFromInputMethod(
                        activity.currentFocus!!.windowToken, 0
                    )
                }
            }
            1 -> {
                val inputMethodManager = owner.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val activity: Activity = owner.requireActivity()
                if (activity.currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                        activity.currentFocus!!.windowToken, 0
                    )
                    inputMethodManager.hideSoftInputFromInputMethod(
                        activity.currentFocus!!.windowToken, 0
                    )
                }
            }
            2 -> owner.requireActivity().onBackPressed()
            3 -> {
                // Clears the entered amount and re-validates
                val binding = owner.binding!!
                binding.logoImage.visibility = View.INVISIBLE
                binding.footerText.visibility = View.INVISIBLE
                binding.amountInput.setText("")
                // The amount is set to an empty string rather than null, so the non-null assertion
                // in the transfer branch still holds after a clear.
                owner.selectedAmount = ""
                owner.amountAdapter.selectValue("")
                owner.validateAmount()
            }
            else -> if (owner.balanceError) {
                owner.log("onPress button transfer show dialog balance error")
                owner.showErrorDialog(i_2.c0(owner.requireContext(), R.string.balance_unavailable, true))
            } else {
                owner.log("onPress button transfer call api fee")
                val viewModel = owner.transferViewModel
                // Throws if no amount was ever set on the owner.
                val amount: String = owner.selectedAmount!!
                // The fee is requested only when this check passes; otherwise the click does
                // nothing.
                if (i_2.w0(viewModel.fragment, 6)) {
                    val data = viewModel.dataLiveData
                    viewModel.walletUseCase.getFee(amount, "TRANSFER_MONEY", data)
                }
            }
        }
    }

}
