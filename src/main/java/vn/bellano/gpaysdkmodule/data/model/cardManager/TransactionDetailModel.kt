/*
 * Holds one transaction's details, which Gson fills from the JSON keys named by each
 * @SerializedName. Every field has a default, so a key missing from the response leaves that
 * default in place instead of null. Amount, fee, last balance and VAT are whole Int values, and
 * txnDate is kept as the text received.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class TransactionDetailModel {
    @SerializedName("amount")
    var amount: Int = 0

    @SerializedName("fee")
    var fee: Int = 0

    @SerializedName("lastBalance")
    var lastBalance: Int = 0

    @SerializedName("vat")
    var vat: Int = 0

    @SerializedName("transactionCode")
    var transactionCode: String = ""

    /**
     * Defaults to the four-letter text "null" rather than an empty string, so a missing id reads
     * as that word; bankId below does the same.
     */
    @SerializedName("id")
    var id: String = "null"

    @SerializedName("serviceCode")
    var serviceCode: String = ""

    @SerializedName("fromUserId")
    var fromUserId: String = ""

    @SerializedName("fromCustomerName")
    var fromCustomerName: String = ""

    @SerializedName("toUserId")
    var toUserId: String = ""

    @SerializedName("toCustomerName")
    var toCustomerName: String = ""

    @SerializedName("txnDate")
    var txnDate: String = ""

    @SerializedName("errMessage")
    var errMessage: String = ""

    @SerializedName("content")
    var content: String = ""

    @SerializedName("resCode")
    var resCode: String = ""

    @SerializedName("bankId")
    var bankId: String = "null"

    @SerializedName("cardNumber")
    var cardNumber: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("merchantName")
    var merchantName: String = ""

}
