/*
 * The top-up service list's owner (MultiViewAdapter.source): told which active top-up service was
 * chosen.
 */
package topup

import vn.bellano.gpaysdkmodule.data.model.bill.TopupServiceModel

interface ChannelHolder {
    fun onTopupSelected(model: TopupServiceModel)
}
