/*
 * The project's own failure helper under this name (not Tink's): when a request brings back no
 * usable answer, loading stops and the screen shows the generic error text.
 */
package com.google.crypto.tink.shaded.protobuf

import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

object u0 {
    @JvmStatic
    fun C(event: BaseEvent) {
        event.setLoading(false)
        // A null errMessage makes getErrorMessage give the generic "try again later" text.
        event.showError(BaseErrorModel(errMessage = null))
    }
}
