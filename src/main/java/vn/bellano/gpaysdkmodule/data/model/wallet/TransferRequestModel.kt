/*
 * Carries the fields of a wallet money-transfer request. Tenant and transaction code get fixed
 * defaults, and an audit number is generated when none is given. Being Serializable, the whole
 * request can be passed between Android components.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import app.util.random.RandomUtil
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel

/**
 * Kept from code shrinking so that reflection-based serialization still finds these property
 * names. Each construction that omits auditNumber computes a new one, while copy() keeps the
 * existing value.
 */
@Keep
data class TransferRequestModel(
    var amount: Int = 0,
    var toUserId: String = "",
    var content: String = "",
    var authMode: String? = null,
    var authValue: String? = null,
    //Store Tenant information
    var tenantId: String = "BELLANO",
    var transactionCode: String = "TRANSFER_MONEY",
    // Random prefix followed by the current timestamp
    var auditNumber: String = "${RandomUtil.randInt(1, 999)}${
        SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
    }",
    var method: MethodPaymentModel? = null
) : Serializable
