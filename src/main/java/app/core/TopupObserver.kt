/*
 * Reacts to the two LiveData streams of the top-up screen, with kind choosing the branch. Kind 0
 * takes a fee result, stores fee plus VAT on the fragment and opens a confirm screen whose
 * arguments carry the transaction type, amount and fee. Any other kind takes a balance response
 * and updates the fragment's loading and balance state, then rechecks the confirm button. Both
 * branches do nothing once the fragment's binding is null.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.FeatureFlags
import enums.ResultStatus
import enums.TransactionType
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.wallet.FeeModel

/**
 * The code only matches kind against 0, so every other value casts the incoming value to
 * BaseResponse.
 */
class TopupObserver(val fragment: TopupFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                val model = value as FeeModel
                val fragment = this.fragment
                if (fragment.binding != null) {
                    val fee = model.fee
                    // The stored fee is the sum, so fee 1000 and vat 100 give 1100, and that total
                    // is what goes into the bundle.
                    fragment.fee = model.vat + fee
                    val bundle = Bundle()
                    bundle.putSerializable("typeTransaction", TransactionType.TOPUP)
                    bundle.putString("amount", fragment.amount)
                    bundle.putInt("fee", fragment.fee)
                    // FeatureFlags.useNewConfirm picks which confirm fragment receives the same
                    // bundle.
                    val confirmFragment: Fragment = if (FeatureFlags.useNewConfirm) {
                        ConfirmTransactionFragment()
                    } else {
                        ConfirmPaymentFragment()
                    }
                    confirmFragment.arguments = bundle
                    val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.flBaseSingle, confirmFragment, null)
                    transaction.addToBackStack("ConfirmFragment")
                    transaction.commit()
                    // reset so the fee result is not delivered again
                    fragment.topupViewModel.dataLiveData = MutableLiveData()
                }
            }
            else -> {
                val result = value as BaseResponse
                val fragment = this.fragment
                val binding = fragment.binding
                if (binding != null) {
                    binding.walletBinding.progressBar.visibility = View.GONE
                    when (result.statusEnum) {
                        ResultStatus.SUCCESS -> {
                            val model = BalanceModel()
                            val data = result.data as BalanceModel?
                            model.balance = data?.balance ?: -1
                            fragment.hasBalance = true
                            fragment.showBalance(model)
                            // Clearing balanceLoading before updateConfirmButton lets the amount
                            // limits alone decide the button state.
                            fragment.balanceLoading = false
                            fragment.updateConfirmButton()
                        }
                        ResultStatus.LOADING -> {
                            // While loading, updateConfirmButton disables the button unless the
                            // balance is already marked unavailable.
                            fragment.balanceLoading = true
                            fragment.updateConfirmButton()
                            fragment.binding!!.walletBinding.progressBar.visibility = View.VISIBLE
                        }
                        ResultStatus.ERROR -> {
                            fragment.balanceLoading = false
                            // An error still sets hasBalance, so showBalance picks the visible
                            // icon next to the unavailable text.
                            fragment.hasBalance = true
                            val model = BalanceModel()
                            // marks the balance as unavailable
                            model.balance = -999999999
                            fragment.showBalance(model)
                            fragment.updateConfirmButton()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
