/*
 * Card ID, bank ID and OTP for an HDBank verification request.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep

@Keep
data class HDBankVerifyOtpRequestModel(
    var cardId: String,
    var bankId: String,
    var otp: String,
)
