/*
 * The event of CustomMethodPayment's source request: loading shows on the picker's balance row and
 * errors go to the screen (fragment) that asked, when it shows events.
 */
package handler

import androidx.fragment.app.Fragment
import event.BaseEvent
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment

class PropertiesHandler(
    private val payment: CustomMethodPayment,
    private val show: Boolean,
    private val event: GPayEvent<*>?,
    private val fragment: Fragment,
) : BaseEvent {
    override fun setLoading(isLoading: Boolean) = payment.setBalanceLoading(isLoading)

    override fun onError(error: BaseErrorModel) {
        payment.setBalanceLoading(false)
        (fragment as? BaseEvent)?.showError(error)
    }
}
