/*
 * Reacts to the two LiveData streams of the withdrawal view model on behalf of WithdrawFragment.
 * With kind 0 a FeeModel arrives: the combined fee is stored on the fragment, and a confirmation
 * fragment carrying the amount and fee is pushed. With any other kind a BaseResponse drives the
 * balance spinner, stores the balance and re-validates the submit button. Both branches skip their
 * work when the fragment's binding is null, which is the case after releaseResources has cleared
 * it.
 */
package withdraw

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.FeatureFlags
import app.core.ConfirmPaymentFragment
import app.core.ConfirmTransactionFragment
import enums.ResultStatus
import enums.TransactionType
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.wallet.FeeModel

// 0 observes the withdrawal fee, any other value observes the balance result
class WithdrawObserver : Observer<Any?> {

    val fragment: WithdrawFragment
    val kind: Int

    constructor(fragment: WithdrawFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if anything other than a FeeModel reaches
                // this stream.
                val feeModel = data as FeeModel
                val binding = fragment.binding
                if (binding == null) {
                    return
                }
                // The fee sent on is fee plus VAT. For example, 10000 + 1000 gives 11000 under the
                // "fee" key.
                fragment.fee = feeModel.fee + feeModel.vat
                val bundle = Bundle()
                bundle.putSerializable("typeTransaction", TransactionType.WITHDRAW)
                bundle.putString("amount", fragment.amount)
                bundle.putInt("fee", fragment.fee)

                // The flag only picks which confirmation screen appears, and both get the same
                // bundle.
                val confirmFragment =
                    if (FeatureFlags.useConfirmTransaction) ConfirmTransactionFragment() else ConfirmPaymentFragment()
                confirmFragment.arguments = bundle
                val beginTransaction = fragment.requireActivity()
                    .supportFragmentManager.beginTransaction()
                beginTransaction.replace(2131362253, confirmFragment, null)
                // Adding to the back stack lets Back return to this form instead of leaving the
                // activity.
                beginTransaction.addToBackStack("ConfirmFragment")
                beginTransaction.commit()
            }
            else -> {
                val moneyDataResponse = data as BaseResponse
                val binding = fragment.binding
                if (binding != null) {
                    val balanceLoading = binding.balanceLayout.balanceLoading
                    // The spinner is hidden first and shown again only for
                    // LOADING.
                    balanceLoading!!.setVisibility(View.GONE)
                    when (moneyDataResponse.statusEnum) {
                        ResultStatus.SUCCESS -> {
                            val balanceModel = BalanceModel()
                            val loadedBalance: BalanceModel? =
                                moneyDataResponse.data as BalanceModel?
                            balanceModel.balance = if (loadedBalance == null) -1 else loadedBalance.balance
                            // With needsReload false, onCreateView will not request the balance
                            // again when the view is recreated.
                            fragment.needsReload = false
                            fragment.showBalance(balanceModel)
                            fragment.balance = balanceModel.balance
                            fragment.showHint = false
                            fragment.updateButtonState()
                        }
                        ResultStatus.LOADING -> balanceLoading!!.setVisibility(View.VISIBLE)
                        ResultStatus.ERROR -> {
                            val errorBalance = BalanceModel()
                            // The marker goes through showBalance so that balanceError is set.
                            // needsReload is set to true so the next onCreateView retries the
                            // request.
                            errorBalance.balance = -999999999
                            fragment.balance = errorBalance.balance
                            fragment.showBalance(errorBalance)
                            fragment.showHint = false
                            fragment.needsReload = true
                            fragment.updateButtonState()
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
