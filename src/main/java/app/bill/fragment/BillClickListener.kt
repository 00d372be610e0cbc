/*
 * Handles clicks on the bill detail screen, with the constructor's mode choosing the behaviour.
 * Mode 0 pops the activity's back stack and nothing else. Any other mode handles the
 * main button. It logs the button text and the bill's amount and provider state, then takes one of
 * three paths from totalAmount and providerActive. A positive amount with an active provider opens
 * a confirm payment fragment that carries the bill. An inactive provider scans the back stack for
 * "myBillFragment" or "payBillFragment" to choose where to return. Every other case pops the back stack.
 */
package app.bill.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.cache.FeatureFlags
import app.payment.confirm.ConfirmPaymentFragment
import app.payment.confirm.ConfirmPaymentFragment2
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

class BillClickListener(val fragment: BillDetailFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
            else -> {
                // The binding must be non-null here, or the !! throws before anything is logged.
                fragment.binding!!.button.let {
                    fragment.log("onPress button " + it.text)
                }
                fragment.log("totalAmount: ${fragment.detailBill.totalAmount} providerActive: ${fragment.detailBill.providerActive}")
                when {
                    // Both conditions are needed. For example, totalAmount 0 with an active
                    // provider skips this branch and the next one, and ends in the final else.
                    fragment.detailBill.totalAmount > 0 && fragment.detailBill.providerActive -> {
                        val activity = fragment.requireActivity() as BillActivity
                        val bill: DetailBillModel = fragment.detailBill
                        activity.logFlowWithSpan("go to confirm bill")
                        // The feature flag picks only the fragment class, and both classes get the
                        // same argument bundle.
                        var targetFragment = if (FeatureFlags.useConfirmPaymentFragment) ConfirmPaymentFragment() else ConfirmPaymentFragment2() as Fragment
                        val b = Bundle()
                        // The bill travels as a Serializable under the key "detailBillModel", and
                        // the target fragment finds it there.
                        b.putSerializable("detailBillModel", bill)
                        targetFragment.arguments = b
                        activity.supportFragmentManager.beginTransaction().apply {
                            replace(fragment.id, targetFragment, null) // the detail screen's own container (BillActivity's)
                            addToBackStack("confirmPaymentNewFragment")
                        }.commit()
                    }
                    // This path depends only on the provider being inactive, whatever the amount.
                    !fragment.detailBill.providerActive -> {
                        var providerActive = false
                        var providerActive2 = false
                        for (i in 0 until fragment.requireActivity().supportFragmentManager.backStackEntryCount) {
                            // back stack entry at position i
                            val manager = fragment.requireActivity().supportFragmentManager
                            // Both flags are only ever set to true, so the order of entries does
                            // not change the outcome.
                            if (manager.getBackStackEntryAt(i).name == "payBillFragment") {
                                providerActive = true
                            } else if (manager.getBackStackEntryAt(i).name == "myBillFragment") {
                                providerActive2 = true
                            }
                        }
                        // "myBillFragment" is preferred when both names are on the stack. When
                        // neither is found, the activity is finished instead.
                        if (providerActive2) {
                            fragment.log("go back to my bill fragment")
                            fragment.requireActivity().supportFragmentManager.popBackStack("myBillFragment", 0)
                        } else if (providerActive) {
                            fragment.log("go back to payBillFragment")
                            fragment.requireActivity().supportFragmentManager.popBackStack("payBillFragment", 0)
                        } else {
                            fragment.requireActivity().finish()
                        }
                    }
                    else -> {
                        // This is reached only when the provider is active but totalAmount is 0 or
                        // less.
                        fragment.requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
