/*
 * The project's own failure helper under this name (not Tink's): when a request brings back no
 * usable answer, loading stops and the screen shows the generic error text.
 * c: whether the device can authenticate with biometrics now.
 */
package com.google.crypto.tink.shaded.protobuf

import android.content.Context
import androidx.biometric.BiometricManager
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

object u0 {
    @JvmStatic
    fun C(event: BaseEvent) {
        event.setLoading(false)
        // A null errMessage makes getErrorMessage give the generic "try again later" text.
        event.showError(BaseErrorModel(errMessage = null))
    }

    // members for entry2
    /** The device can authenticate now with the accepted authenticators (255); 0 is success. */
    @JvmStatic
    fun c(context: Context): Boolean = BiometricManager.from(context).canAuthenticate(255) == 0
}
