/*
 * Carries a device identifier and token for a biometric activation request.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep

@Keep
data class BiometricActiveRequestModel(
    var deviceId: String,
    var token: String
)
