/*
 * The provider list of the bill-code screen (kind 7): the picked provider becomes the screen's
 * selected one, its row, sample and button are refreshed, and the list closes.
 */
package app.select

import app.bill.fragment.InputInfoBillFragment
import app.dialog.ResultCallback
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel

class ProviderSelectListener(private val fragment: InputInfoBillFragment, private val kind: Int) : ResultCallback {
    override fun onResult(item: Any?) {
        fragment.selectedProvider = item as DetailProviderBillModel
        fragment.bindProviderView()
        fragment.loadBillSample()
        InputInfoBillFragment.updateConfirmButton(fragment)
        fragment.providerDialog?.dismiss()
    }
}
