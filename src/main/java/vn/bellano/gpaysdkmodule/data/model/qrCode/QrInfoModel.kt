/*
 * Pairs QR payload text, which callers must supply, with an amount that defaults to zero.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep

@Keep
data class QrInfoModel(
    var qrInfo: String,
    var amount: Long = 0
)
