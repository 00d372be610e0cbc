/*
 * Holds a customer's mobile number, account type, account number and name from a QR code, all
 * mutable strings that default to empty.
 */
package vn.bellano.gpaysdkmodule.data.model.qrCode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CustomerAccountInfo : Serializable {
    @SerializedName("mobileNumber")
    var mobileNumber: String = ""
    @SerializedName("accountType")
    var accountType: String = ""
    @SerializedName("accountNumber")
    var accountNumber: String = ""
    @SerializedName("customerName")
    var customerName: String = ""
}
