/*
 * Reacts to observed values for a bill detail fragment, with the constructor's mode setting how
 * each value is read. Mode 0 takes the value as a bill detail, appends it to SdkState.networkList
 * and hands it to the hosting BillActivity to display. Any other mode takes a provider list and
 * copies the title of the provider whose id matches the bill's providerId into the bill, then
 * rebinds the bill info. Both paths do nothing once the fragment's binding is null.
 */
package app.bill.fragment

import androidx.lifecycle.Observer
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

class BillObserver(val fragment: BillDetailFragment, val mode: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                val res = it as DetailBillModel
                if (fragment.binding != null) {
                    SdkState.networkList.add(res)
                    val instance = fragment.requireActivity() as BillActivity
                    instance.showDetailBill(res)
                }
            }
            else -> {
                val arrayList = it as ArrayList<DetailProviderBillModel>
                if (fragment.binding != null) {
                    // Top-level providers are checked before their children, so a parent with the
                    // matching id wins over a child with the same id.
                    loop@ for (i in 0 until arrayList.size) {
                        if (fragment.detailBill.providerId == arrayList[i].id) {
                            fragment.detailBill.title = arrayList[i].title
                            break@loop
                        }
                        // A provider's children are searched only after its own id has failed to
                        // match.
                        if (arrayList[i].child.isNotEmpty()) {
                            var found = false
                            for (j in 0 until arrayList[i].child.size) {
                                if (fragment.detailBill.providerId == arrayList[i].child[j].id) {
                                    fragment.detailBill.title = arrayList[i].child[j].title
                                    found = true
                                    break
                                }
                            }
                            // a title found among the children ends the search
                            if (found) break@loop
                        }
                    }
                    // This runs even when no id matched, and the title then keeps whatever value
                    // it already had.
                    fragment.bindBillInfo()
                }
            }
        }
    }
}
