/*
 * Pairs a bank code with an account number, both empty by default and mutable after creation.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AccountInfo : Serializable {
    @SerializedName("bankCode")
    var bankCode: String = ""
    @SerializedName("accountNumber")
    var accountNumber: String = ""
}
