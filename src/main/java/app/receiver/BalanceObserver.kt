/*
 * Observes two kinds of results for TransferAmountFragment, chosen by the action code. Code 0
 * takes a balance response: it hides the balance spinner, shows and stores the balance, and
 * re-runs amount validation. Any other code takes a fee result: it bundles balance, amount, note,
 * fee and contact and opens a confirmation fragment. Both paths do nothing when the owner's
 * binding is already null.
 */
package app.receiver

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.FeatureFlags
import enums.ResultStatus
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.wallet.FeeModel

class BalanceObserver(private val owner: TransferAmountFragment, private val action: Int) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (action) {
            0 -> {
                // The cast allows null, but the assertion in the when below throws if the response
                // itself is null.
                val responseWrapper = obj as BaseResponse?
                if (this.owner.binding != null) {
                    this.owner.binding!!.header.balanceLoading
                        .setVisibility(View.GONE)
                    when (responseWrapper!!.statusEnum) {
                        ResultStatus.SUCCESS -> {
                            val balanceModel = BalanceModel()
                            val balanceModel2 = responseWrapper.data as BalanceModel?
                            balanceModel.balance = if ((balanceModel2 != null)) balanceModel2.balance else -1
                            owner.showBalance(balanceModel)
                            // Only this branch updates the stored balance, and that value is later
                            // sent on to the confirmation screen.
                            owner.balance = balanceModel.balance
                            owner.validateAmount()
                            owner.setBackgroundState(false)
                            // Returns early; the other branches simply fall through to the end.
                            return
                        }
                        ResultStatus.LOADING -> {
                            owner.setBackgroundState(true)
                        }
                        ResultStatus.ERROR -> {
                            // Sentinel balance for a failed balance request
                            val balanceModel3: BalanceModel = BalanceModel()
                            // The owner's stored balance is left as it was, so a later transfer
                            // still sends the last successful value.
                            balanceModel3.balance = -999999999
                            owner.showBalance(balanceModel3)
                            owner.setBackgroundState(false)
                            owner.validateAmount()
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                // Non-null cast, so a null value delivered here throws.
                val feeData: FeeModel = obj as FeeModel
                if (owner.binding != null) {
                    // The fee sent on includes VAT; for example, a fee of 1100 and VAT of 110 give
                    // 1210.
                    val fee: Int = feeData.fee + feeData.vat
                    val bundle: Bundle = Bundle()
                    bundle.putString("balance", owner.balance.toString())
                    bundle.putString("amount", owner.selectedAmount)
                    // The note is read from the pinInput field's text at the moment the fee
                    // arrives.
                    bundle.putString("note", owner.binding!!.pinInput.text.toString())
                    bundle.putInt("fee", fee)
                    bundle.putSerializable("contactModel", owner.contactModel)
                    // A feature flag decides which confirmation fragment class is shown; both
                    // receive the same arguments.
                    val fragment: Fragment = if (FeatureFlags.useConfirmTransferFragment) {
                        ConfirmTransferFragment()
                    } else {
                        ConfirmTransferFragment2()
                    }
                    fragment.arguments = bundle
                    val fragmentManager: FragmentManager = owner.requireActivity().supportFragmentManager
                    // The transaction uses the activity's fragment manager, so the confirmation
                    // screen is placed in an activity-level container under the tag
                    // "ConfirmTransferFragment".
                    val beginTransaction = fragmentManager.beginTransaction()
                    beginTransaction.replace(2131362253, fragment, null)
                    beginTransaction.addToBackStack("ConfirmTransferFragment")
                    beginTransaction.commitAllowingStateLoss()
                    // Resets the fee result so it is not delivered again
                    owner.transferViewModel.dataLiveData = MutableLiveData()
                    return
                }
            }
        }
    }

}
