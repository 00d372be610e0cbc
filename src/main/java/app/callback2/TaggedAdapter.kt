/*
 * The SDK's own small adapter, told apart by kind: 0 wraps a built content (ContentInfo) for a
 * ChannelFrame; 6 is the presenter of the link-bank dialog a flow activity shows when a request
 * needs a linked bank (confirm opens bank linking, cancel only closes it).
 */
package app.callback2

import app.base.BaseFlowActivity
import app.dialog.ActionDialogListener
import enums.ActionType

class TaggedAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : ActionDialogListener {
    constructor(content: Any) : this(content, 0)

    override fun onConfirm() {
        if (kind == 6) (target as BaseFlowActivity).goToLinkBank(flowEnum = ActionType.Normal.value)
    }

    override fun onCancel() {}
}
