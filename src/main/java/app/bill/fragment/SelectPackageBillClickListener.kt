/*
 * Handles clicks on SelectPackageBillFragment by action code. Code 0 copies the selected package
 * and its amount into the fragment's detailBillModel and opens the bill detail in BillActivity, 1
 * opens the package dialog, and any other code goes back.
 */
package app.bill.fragment

import android.view.View
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

class SelectPackageBillClickListener(
    private val fragment: SelectPackageBillFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fun getBillDetail(data: DetailBillModel) {
            val owner = fragment
            // Throws if the view was already released, since binding is then null.
            val binding = owner.binding!!
            owner.log("${binding.button.text}onPress button ")
            owner.detailBillModel.totalAmount = owner.selectedPackage.amount
            owner.detailBillModel.packageSelect = owner.selectedPackage
            (owner.requireActivity() as BillActivity).showDetailBill(data)
        }

        fun openPopupPack() {
            val owner = fragment
            // Skips show when the dialog is already open.
            if (!owner.dialogSelectPack.isShowing) {
                owner.dialogSelectPack.show()
            }
        }

        when (action) {
            0 -> {
                getBillDetail(fragment.detailBillModel)
            }
            1 -> {
                openPopupPack()
            }
            else -> {
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
