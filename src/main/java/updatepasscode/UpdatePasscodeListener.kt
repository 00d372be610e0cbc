/*
 * Receives the loading state and errors of a passcode confirmation sent for an
 * UpdatePasscodeFragment and shows them on that fragment.
 */
package updatepasscode

import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class UpdatePasscodeListener(private val fragment: UpdatePasscodeFragment) : BaseEvent {
    override fun onLoadingChanged(isLoading: Boolean) = fragment.setLoading(isLoading, false)

    override fun onErrorResponse(error: BaseErrorModel) = fragment.onError(error)
}
