/*
 * Routes a tap on a provider row from ProviderAdapter. Inactive providers ignore the tap. If the
 * adapter sits in a bottom sheet, the provider goes to that ListDialog's listener and the dialog
 * closes. Otherwise, providers without children open bill input. EXPAND providers toggle their
 * inline child list, LIST providers open a service list, and any other view type opens bill input.
 */
package app.listener

import android.view.View
import app.constant.ProviderViewType as ViewType
import app.dialog.ListDialog
import kotlin.jvm.internal.Ref
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

class ProviderItemClickListener(
    adapter: ProviderAdapter, position: Int, itemDetail: DetailProviderBillModel,
    showExpand: Ref.BooleanRef, holder: ProviderViewHolder
) : View.OnClickListener {
    val position = position
    val itemDetail = itemDetail
    val adapter = adapter
    val showExpand = showExpand
    val holder = holder
    override fun onClick(view: View?) {
        // Reads active from the adapter's current list at the bound position, not from the
        // captured itemDetail.
        if ((adapter.items[position] as DetailProviderBillModel).active) {
            val bottomSheet = adapter.bottomSheet
            if (bottomSheet != null) {
                val dialog = bottomSheet.owner as ListDialog
                dialog.listener.onResult(itemDetail)
                dialog.dismiss()
            } else {
                if (itemDetail.child.isEmpty()) {
                    (adapter.fragment.requireActivity() as BillActivity)
                        .showInputInfoBill(itemDetail)
                } else {
                    if (itemDetail.view == ViewType.EXPAND.value) {
                        // The BooleanRef is shared with the bind that created this listener. The
                        // toggle lasts until the row is rebound, and a rebind starts collapsed
                        // with a new ref.
                        showExpand.element = !showExpand.element
                        ProviderAdapter.setExpanded(holder, showExpand.element)
                    } else if (itemDetail.view == ViewType.LIST.value) {
                        (adapter.fragment.requireActivity() as BillActivity)
                            .showInfoServiceBill(itemDetail.child)
                    } else {
                        (adapter.fragment.requireActivity() as BillActivity)
                            .showInputInfoBill(itemDetail)
                    }
                }
            }
        }
    }
}
