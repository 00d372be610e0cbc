/*
 * Carries a wallet request whose optional card, bank, OTP, transaction and auth fields stay null
 * unless set. It gets a generated audit number by default.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import app.util.random.RandomUtil

/**
 * The audit timestamp uses the device's default time zone. The numeric prefix is not zero-padded,
 * so the audit number's length varies with it.
 */
@Keep
data class WalletRequestModel(
    var token: String = "",
    var amount: Int = 0,
    // Random prefix followed by the current timestamp
    var auditNumber: String = "${RandomUtil.randInt(1, 999)}${
        SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
    }",
    var cardNumber: String? = null,
    var bankId: String? = null,
    var otp: String? = null,
    var transactionId: String? = null,
    var authMode: String? = null,
    var authValue: String? = null,
) : Serializable
