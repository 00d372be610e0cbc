/*
 * Carries a single raw QR payload string for a parse request.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep

@Keep
data class QrParseRequestModel(
    var qrInfo: String
)
