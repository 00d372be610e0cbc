/*
 * Holds one required authCode; unlike the sibling models, it has no default.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep

@Keep
data class RegisterBiometricResponseModel(

        var authCode : String
)
