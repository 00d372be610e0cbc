/*
 * Routes PayBillFragment LiveData by type. Type 0 passes a non-null list to showBills. Any other
 * type treats the value as a bill detail and opens package selection when packages exist, else the
 * detail screen. Both act only while the binding exists.
 */
package app.bill.fragment

import androidx.lifecycle.Observer
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

class BillInquiryObserver(private val fragment: PayBillFragment, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val billList = t as ArrayList<DetailBillModel>?
                if (fragment.binding != null && billList != null) {
                    fragment.showBills(ArrayList<Any>(billList))
                }
            }
            else -> {
                val billDetail = t as DetailBillModel?
                if (fragment.binding != null) {
                    if (billDetail!!.packageList.isNotEmpty()) {
                        (fragment.requireActivity() as BillActivity).showSelectPackageBill(
                            billDetail
                        )
                    } else {
                        (fragment.requireActivity() as BillActivity).showDetailBill(
                            billDetail
                        )
                    }
                }
            }
        }
    }
}
