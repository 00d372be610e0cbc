/*
 * Routes the three MyBillFragment LiveData streams by type. Type 0 handles a success flag, type 1
 * a bill detail and any other value a full list. Every branch but the list branch acts only while
 * the fragment's binding exists, which stops work after the view is gone.
 */
package app.bill.fragment

import androidx.lifecycle.Observer
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

class MyBillObserver(private val fragment: MyBillFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val success = t as Boolean?
                if (fragment.binding != null && success!!) {
                    // After a success, selectedBill is dropped from the shared SdkState.billList
                    // and the adapter is refreshed from that same list.
                    SdkState.billList.remove(fragment.selectedBill)
                    fragment.billAdapter.setItems(
                        ArrayList<Any?>(SdkState.billList)
                    )
                }
            }
            1 -> {
                val billDetail = t as DetailBillModel?
                if (fragment.binding != null && billDetail != null && billDetail.orderId.isNotEmpty()) {
                    // The cache is rewritten only when the amount changed. Every entry whose
                    // orderId matches is replaced. For example, a cached amount of 100000 against
                    // a fresh 120000 swaps in the new detail and refreshes the adapter.
                    if (billDetail.amount != fragment.selectedBill.amount) {
                        SdkState.billList.count().let {
                            if (it > 0) {
                                for (i in 0 until it) {
                                    if (SdkState.billList[i].orderId == fragment.selectedBill.orderId) {
                                        SdkState.billList[i] = billDetail
                                    }
                                }
                            }
                        }
                        fragment.billAdapter.setItems(
                            ArrayList<Any?>(SdkState.billList)
                        )
                    }
                    // Bills that carry packages go to package selection and the rest go straight
                    // to the detail screen. Both paths cast the host to BillActivity.
                    if (billDetail.packageList.isNotEmpty()) {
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
            else -> {
                // The fetched list is also kept in SdkState.billList, which the delete, refresh
                // and cache paths read.
                SdkState.billList = ArrayList(t as ArrayList<DetailBillModel>)
                fragment.billAdapter.setItems(
                    ArrayList<Any?>(t as ArrayList<DetailBillModel>)
                )
            }
        }
    }
}
