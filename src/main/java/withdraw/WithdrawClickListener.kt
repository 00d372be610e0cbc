/*
 * Handles every click on the withdrawal screen with one listener class, choosing the behaviour
 * from the integer code given at construction. Each instance reads and writes the shared state of
 * its WithdrawFragment (amount, balanceError, binding, amountAdapter), so the fragment's view must
 * already exist when a click arrives. Submission checks balanceError first, then the network, then
 * hands the amount to the view model.
 */
package withdraw

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import constants.TransactionCategory
import io.sentry.hints.AppUtils
import vn.bellano.gpaysdkmodule.R

// 0 and 1 hide the keyboard, 2 submits the withdrawal, 3 closes the screen, any other value clears the amount
class WithdrawClickListener : View.OnClickListener {

    val fragment: WithdrawFragment
    val action: Int

    constructor(fragment: WithdrawFragment, action: Int) {
        this.fragment = fragment
        this.action = action
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val context = fragment.requireContext()
                val activity = fragment.requireActivity()
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Without a focused view there is no window token to pass, so the keyboard is left
                // as it is.
                if (activity.currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.getWindowToken(), 0)
                    inputMethodManager.hideSoftInputFromInputMethod(activity.currentFocus!!.getWindowToken(), 0)
                }
            }
            1 -> {
                val context = fragment.requireContext()
                val activity = fragment.requireActivity()
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (activity.currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.getWindowToken(), 0)
                    inputMethodManager.hideSoftInputFromInputMethod(activity.currentFocus!!.getWindowToken(), 0)
                }
            }
            2 -> {
                // showBalance sets balanceError when the balance failed to load, and
                // updateButtonState then keeps the button enabled, so a tap shows the balance error
                // instead of submitting.
                if (fragment.balanceError) {
                    fragment.log(
                        "--> " + "onPress button withdraw show dialog balance error"
                    )
                    fragment.showErrorDialog(AppUtils.getStringRes(fragment.requireContext(), R.string.balance_unavailable, true))
                } else {
                    fragment.log("--> " + "onPress button withdraw")
                    val withdrawViewModel = fragment.withdrawViewModel
                    val amount = fragment.amount
                    val transactionCode = TransactionCategory.CASH_OUT.transCode
                    // If checkNetwork returns false, the tap does nothing more.
                    if (AppUtils.checkNetwork(withdrawViewModel.fragment, 6)) {
                        val withdrawDataModel = withdrawViewModel.dataLiveData
                        val payServiceRelationUseCase = withdrawViewModel.walletUseCase
                        // dataLiveData is passed as the target, and WithdrawObserver with kind 0
                        // observes that same LiveData for a FeeModel.
                        payServiceRelationUseCase.getFee(amount, transactionCode, withdrawDataModel)
                    }
                }
            }
            3 -> {
                fragment.requireActivity().finish()
            }
            else -> {
                // The avatar and subtitle turn INVISIBLE, so they keep their space. The
                // field, fragment.amount and the preset selection are cleared together so they
                // stay in agreement. An empty amount then validates as 0.
                val binding = fragment.binding!!
                binding.avatar!!.setVisibility(View.INVISIBLE)
                binding.subtitleView!!.setVisibility(View.INVISIBLE)
                binding.edAmount!!.setText("")
                fragment.amount = ""
                fragment.amountAdapter.selectValue("")
                fragment.updateButtonState()
            }
        }
    }
}
