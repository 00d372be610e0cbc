/*
 * Pairs an account number with a bank id, both mutable and mapped by Gson.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class VirtualAccount (
    @SerializedName("accNo")
    var accNo: String = "",
    @SerializedName("bankId")
    var bankId: String = ""
)
