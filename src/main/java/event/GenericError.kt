/*
 * The project's own failure helper: when a request brings back no usable answer, loading stops
 * and the screen shows the generic error text.
 */
package event

import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

object GenericError {
    @JvmStatic
    fun show(event: BaseEvent) {
        event.setLoading(false)
        // A null errMessage makes getErrorMessage give the generic "try again later" text.
        event.showError(BaseErrorModel(errMessage = null))
    }
}
