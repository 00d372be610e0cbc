/*
 * Serializable request model for a Napas top-up; every field is mutable and has a default, and
 * transactionId and the auth fields stay null unless set.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep
import app.cache.SdkState
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.random.Random

/**
 * Defaults are evaluated on each construction: auditNumber is a 14-digit local timestamp plus an
 * unpadded value from 1 to 998, so it is 15–17 characters long, and deviceId reads
 * SdkState.androidId at that moment.
 */
@Keep
data class TopupNapasRequestModel(
    var tokenKey: String = "",
    var amount: Int = 0 ,
    // Current timestamp followed by a random number
    var auditNumber: String = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time) + Random.nextInt(1, 999),
    var tenantId: String ="BELLANO",
    var transactionCode: String = "",
    var cardNumber: String = "",
    var transactionId:String? = null,
    var authMode:String? = null,
    var authValue:String? = null,
    var deviceId : String = SdkState.androidId
) : Serializable
