/*
 * The SDK's own small adapter, told apart by kind: 0 wraps a built content (ContentInfo) for a
 * ChannelFrame; 3 hands a picked source of funds to its SourceOfMoneyDialog; 6 is the presenter of the link-bank dialog a flow activity shows when a request
 * needs a linked bank (confirm opens bank linking, cancel only closes it).
 */
package app.callback2

import app.base.BaseFlowActivity
import app.dialog.ActionDialogListener
import app.dialog.SourceOfMoneyDialog
import payment.adapter.ItemClickListener
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import enums.ActionType

class TaggedAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : ActionDialogListener, ItemClickListener {
    constructor(content: Any) : this(content, 0)

    override fun onConfirm() {
        if (kind == 6) (target as BaseFlowActivity).goToLinkBank(flowEnum = ActionType.Normal.value)
    }

    override fun onCancel() {}

    override fun selectSource(sourceModel: SourceResponseModel) {
        if (kind == 3) (target as SourceOfMoneyDialog).selectSource(sourceModel)
    }
}
