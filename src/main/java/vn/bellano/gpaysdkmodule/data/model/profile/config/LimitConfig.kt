/*
 * Groups transaction limits with one LimitTransaction each for CASHIN, CASHOUT, TRANSFER_MONEY and
 * TRANSFER_IBFT; a missing key falls back to a new default LimitTransaction rather than null.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LimitConfig(
    @SerializedName("CASHIN")
    val cashIn: LimitTransaction = LimitTransaction(),
    @SerializedName("CASHOUT")
    val cashOut: LimitTransaction = LimitTransaction(),
    @SerializedName("TRANSFER_MONEY")
    val transferMoney: LimitTransaction = LimitTransaction(),
    @SerializedName("TRANSFER_IBFT")
    val transferIBFT: LimitTransaction = LimitTransaction()
)
