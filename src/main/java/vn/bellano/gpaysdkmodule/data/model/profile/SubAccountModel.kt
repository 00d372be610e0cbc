/*
 * Holds one sub-account entry read through Gson; every field has a default, so missing JSON keys
 * leave empty strings or zero.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubAccountModel(
    @SerializedName("accountNo")
    val accountNo: String = "",
    @SerializedName("balance")
    val balance: Int = 0,
    @SerializedName("lock")
    val lock: Int = 0,
    @SerializedName("tenantId")
    val tenantId: String = "",
)
