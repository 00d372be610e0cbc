/*
 * Serializable top-up request with token, amount, bank id and card number, plus nullable
 * transaction id, auth mode and auth value.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.random.Random

/**
 * auditNumber defaults to a random number from 1 to 998 followed by the current local time as
 * yyyyMMddHHmmss, so it is 15 to 17 digits long.
 */
@Keep
data class TopupNapasFastRequestModel(
    var token: String = "",
    var amount: Int = 0,
    var auditNumber: String = "${Random.nextInt(1, 999)}${
        SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
    }",
    var bankId: String = "",
    var cardNumber: String = "",
    var transactionId: String? = null,
    var authMode: String? = null,
    var authValue: String? = null
): Serializable
