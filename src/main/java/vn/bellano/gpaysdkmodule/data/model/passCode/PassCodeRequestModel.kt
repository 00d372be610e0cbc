/*
 * Request body sending a passcode together with its tenant identifier.
 */
package vn.bellano.gpaysdkmodule.data.model.passCode

import androidx.annotation.Keep

@Keep
data class PassCodeRequestModel(
    var passcode: String,
    var tenantId: String
)
