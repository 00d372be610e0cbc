/*
 * Gson-mapped record of a recently used bank destination. It holds the bank's identity, the
 * account number in paymentNo, the holder name read from the "fullname" key, and a nested
 * BankDetail.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class BankRecentlyModel : Serializable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("bankId")
    var bankId: String = ""

    @SerializedName("bankCode")
    var bankCode: String = ""

    @SerializedName("bankName")
    var bankName: String = ""

    @SerializedName("bankShortName")
    var bankShortName: String = ""

    @SerializedName("urlBank")
    var urlBank: String = ""

    @SerializedName("paymentNo")
    var paymentNo: String = ""

    @SerializedName("fullname")
    var fullName: String = ""

    @SerializedName("bankDetail")
    var bankDetail: BankDetail = BankDetail()

    var transactionAmount: String = ""
}
