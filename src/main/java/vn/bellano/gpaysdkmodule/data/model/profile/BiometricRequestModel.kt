/*
 * Request body pairing deviceId with deviceKp; activate defaults to false unless set.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep

@Keep
data class BiometricRequestModel(
    var deviceId: String,
    var deviceKp: String,
    var activate: Boolean = false
)
